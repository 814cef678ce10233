package com.misalia.wanxiangapp.ui.user.activity

import app.extensions.dpToPx
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Each call builds a new model, so callers never share one instance.
 */
object ShapeAppearanceModelProvider : () -> ShapeAppearanceModel {
    // Shape with all corners rounded by 10dp
    override fun invoke(): ShapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(10.dpToPx().toFloat()).build()
}
