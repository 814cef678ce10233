/*
 * Returns a new Canvas with no bitmap attached on each call; textCanvasFactory is shared.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Canvas

internal class StickerTextViewTextCanvas : () -> Canvas {
    override fun invoke(): Canvas {
        return Canvas()
    }

    companion object {
        internal val textCanvasFactory = StickerTextViewTextCanvas()
    }
}
