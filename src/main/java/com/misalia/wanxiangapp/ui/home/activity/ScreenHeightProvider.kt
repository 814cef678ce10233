/*
 * Yields the screen height from DisplayUtils, read again on every invocation.
 */
package com.misalia.wanxiangapp.ui.home.activity

import app.iap.DisplayUtils

object ScreenHeightProvider : () -> Int {
    override fun invoke(): Int = DisplayUtils.getScreenHeight()
}
