/*
 * Creates a new default TextPaint on each call; textPaintFactory holds the one shared factory
 * instance.
 */
package com.dalnono.drawingview.custom_view

import android.text.TextPaint

internal class StickerTextViewTextPaint : () -> TextPaint {
    override fun invoke(): TextPaint {
        return TextPaint()
    }

    companion object {
        internal val textPaintFactory = StickerTextViewTextPaint()
    }
}
