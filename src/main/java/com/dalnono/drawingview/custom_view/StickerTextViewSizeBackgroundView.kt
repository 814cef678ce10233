package com.dalnono.drawingview.custom_view

import app.drawing.config.view.SizeView

internal class StickerTextViewSizeBackgroundView(
    private val stickerTextView: StickerTextView
) : () -> SizeView {
    override fun invoke(): SizeView {
        // Creates a new view per call, bound to the sticker view's context.
        return SizeView(stickerTextView.context)
    }
}
