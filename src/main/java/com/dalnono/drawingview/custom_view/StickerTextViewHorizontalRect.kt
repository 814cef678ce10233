/*
 * Factory that yields a new empty Rect per call; horizontalRectFactory is the single shared
 * instance.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Rect

internal class StickerTextViewHorizontalRect : () -> Rect {
    override fun invoke(): Rect {
        return Rect()
    }

    companion object {
        internal val horizontalRectFactory = StickerTextViewHorizontalRect()
    }
}
