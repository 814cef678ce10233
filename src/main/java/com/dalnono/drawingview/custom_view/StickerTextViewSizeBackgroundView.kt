/*
 * Creates a new StrokeTextView bound to the owning StickerTextView's context each time it is
 * invoked.
 */
package com.dalnono.drawingview.custom_view

import app.drawing.config.view.StrokeTextView

internal class StickerTextViewSizeBackgroundView(
    private val stickerTextView: StickerTextView
) : () -> StrokeTextView {
    override fun invoke(): StrokeTextView {
        return StrokeTextView(stickerTextView.context)
    }
}
