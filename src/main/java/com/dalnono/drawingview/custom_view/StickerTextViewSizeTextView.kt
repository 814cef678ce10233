package com.dalnono.drawingview.custom_view

import app.drawing.config.view.SizeView

internal class StickerTextViewSizeTextView(
    private val stickerTextView: StickerTextView
) : () -> SizeView {
    override fun invoke(): SizeView {
        // Built like the background view, but always a separate instance.
        return SizeView(stickerTextView.context)
    }
}
