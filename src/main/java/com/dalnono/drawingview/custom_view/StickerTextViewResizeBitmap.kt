/*
 * Decodes the sticker_rotate_new drawable into a new Bitmap on each call, using the owning view's
 * resources, or returns null if decoding fails.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.misalia.wanxiangapp.R

internal class StickerTextViewResizeBitmap(
    private val stickerTextView: StickerTextView
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return BitmapFactory.decodeResource(
            stickerTextView.resources,
            R.drawable.sticker_rotate_new
        )
    }
}
