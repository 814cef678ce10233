package com.dalnono.drawingview.custom_view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.drawing.config.AppDefaults

internal class StickerTextViewResizeBitmap(
    private val stickerTextView: StickerTextView
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        // Decodes again on every call; null if the resource isn't a decodable bitmap.
        return BitmapFactory.decodeResource(
            stickerTextView.resources,
            AppDefaults.Drawables.resize
        )
    }
}
