/*
 * Each call creates a new DecelerateInterpolator with factor 1f, the same curve as the no-argument
 * default.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.view.animation.DecelerateInterpolator

object DecelerateInterpolatorFactory : () -> DecelerateInterpolator {
    override fun invoke(): DecelerateInterpolator = DecelerateInterpolator(1f)
}
