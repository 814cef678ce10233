package com.dalnono.drawingview.custom_view

import app.drawing.config.AppDefaults

internal class StickerTextViewColors(
    private val stickerTextView: StickerTextView
) : () -> IntArray {
    override fun invoke(): IntArray {
        // Rereads the color array on every call; throws if context is null.
        return stickerTextView.context!!.resources.getIntArray(AppDefaults.Colors.colorsArray)
    }
}
