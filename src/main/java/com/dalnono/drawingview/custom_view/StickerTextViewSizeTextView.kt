/*
 * Creates a new StrokeTextView from the StickerTextView's context on every call and never reuses
 * one.
 */
package com.dalnono.drawingview.custom_view

import app.drawing.config.view.StrokeTextView

internal class StickerTextViewSizeTextView(
    private val stickerTextView: StickerTextView
) : () -> StrokeTextView {
    override fun invoke(): StrokeTextView {
        return StrokeTextView(stickerTextView.context)
    }
}
