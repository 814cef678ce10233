/*
 * Each call builds a new AccelerateInterpolator whose factor 3f starts slower and ends faster than
 * the default factor 1.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.view.animation.AccelerateInterpolator

object AccelerateInterpolatorFactory : () -> AccelerateInterpolator {

    override fun invoke(): AccelerateInterpolator = AccelerateInterpolator(3f)
}
