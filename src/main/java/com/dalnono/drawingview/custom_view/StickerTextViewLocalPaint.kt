/*
 * Creates a new default Paint on every call; localPaintFactory is a shared factory instance.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Paint

internal class StickerTextViewLocalPaint : () -> Paint {
    override fun invoke(): Paint {
        return Paint()
    }

    companion object {
        internal val localPaintFactory = StickerTextViewLocalPaint()
    }
}
