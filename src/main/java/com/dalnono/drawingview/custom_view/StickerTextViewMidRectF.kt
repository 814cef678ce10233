/*
 * Returns a new PointF at (0, 0) on every call; midRectFFactory is the shared instance.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.PointF

internal class StickerTextViewMidRectF : () -> PointF {
    override fun invoke(): PointF {
        return PointF()
    }

    companion object {
        internal val midRectFFactory = StickerTextViewMidRectF()
    }
}
