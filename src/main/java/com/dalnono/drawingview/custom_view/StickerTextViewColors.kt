/*
 * Reads the colorsArray integer array from the view's resources on each call, and throws if the
 * view's context is null.
 */
package com.dalnono.drawingview.custom_view

import com.misalia.wanxiangapp.R

internal class StickerTextViewColors(
    private val stickerTextView: StickerTextView
) : () -> IntArray {
    override fun invoke(): IntArray {
        return stickerTextView.context!!.resources.getIntArray(R.array.colorsArray)
    }
}
