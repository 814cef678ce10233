/*
 * Returns the DisplayMetrics of the owning StickerTextView's resources each time it is invoked.
 */
package com.dalnono.drawingview.custom_view

import android.util.DisplayMetrics

internal class StickerTextViewDm(
    private val stickerTextView: StickerTextView
) : () -> DisplayMetrics? {
    override fun invoke(): DisplayMetrics? {
        return stickerTextView.resources.displayMetrics
    }
}
