/*
 * Decodes the sticker_delete_new drawable into a new Bitmap on every call, using the owning view's
 * resources; decodeResource returns null if decoding fails.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.misalia.wanxiangapp.R

internal class StickerTextViewDeleteLeftTopBitmap(
    private val stickerTextView: StickerTextView
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return BitmapFactory.decodeResource(
            stickerTextView.resources,
            R.drawable.sticker_delete_new
        )
    }
}
