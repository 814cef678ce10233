/*
 * Factory of new empty Rect objects: each call allocates one, and resizeRectFactory is shared.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Rect

internal class StickerTextViewResizeRect : () -> Rect {
    override fun invoke(): Rect {
        return Rect()
    }

    companion object {
        internal val resizeRectFactory = StickerTextViewResizeRect()
    }
}
