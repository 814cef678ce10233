/*
 * Factory that returns a new empty Rect on each call; deleteRectFactory is one shared instance.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Rect

internal class StickerTextViewDeleteRect : () -> Rect {
    override fun invoke(): Rect {
        return Rect()
    }

    companion object {
        internal val deleteRectFactory = StickerTextViewDeleteRect()
    }
}
