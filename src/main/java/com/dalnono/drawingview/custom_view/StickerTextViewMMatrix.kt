/*
 * Creates a new identity Matrix on each call; mMatrixFactory is the one shared factory.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Matrix

internal class StickerTextViewMMatrix : () -> Matrix {
    override fun invoke(): Matrix {
        return Matrix()
    }

    companion object {
        internal val mMatrixFactory = StickerTextViewMMatrix()
    }
}
