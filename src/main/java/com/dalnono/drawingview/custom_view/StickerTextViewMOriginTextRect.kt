/*
 * Returns a new empty Rect, with all sides zero, per call; mOriginTextRectFactory is shared.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Rect

internal class StickerTextViewMOriginTextRect : () -> Rect {
    override fun invoke(): Rect {
        return Rect()
    }

    companion object {
        internal val mOriginTextRectFactory = StickerTextViewMOriginTextRect()
    }
}
