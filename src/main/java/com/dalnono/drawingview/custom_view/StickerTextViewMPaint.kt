/*
 * Creates a new default Paint on each call through the shared mPaintFactory instance.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Paint

internal class StickerTextViewMPaint : () -> Paint {
    override fun invoke(): Paint {
        return Paint()
    }

    companion object {
        internal val mPaintFactory = StickerTextViewMPaint()
    }
}
