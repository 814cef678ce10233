/*
 * Computes the screen height minus the status bar height in pixels, divided by density to get dp.
 * For example, 2400 and 100 px at density 2.5 gives 920.
 */
package com.misalia.wanxiangapp.util

import app.iap.DisplayUtils
import com.misalia.wanxiangapp.AppClient

object ScreenHeightDp : () -> Float {
    override fun invoke(): Float {
        val dpUtils = DisplayUtils
        val context = AppClient.context
        return (dpUtils.getScreenHeight(context) - dpUtils.getStatusBarHeight(context)) / context.resources.displayMetrics.density
    }
}
