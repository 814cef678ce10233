/*
 * Supplies an elevation of 4 dp, converted to pixels, as a Float.
 */
package com.misalia.wanxiangapp.ui.message.activity

import app.iap.DisplayUtils

internal object ForumAppbarElevation : Function0<Float> {
    public override fun invoke(): Float {
        return DisplayUtils.dp2px(4).toFloat()
    }
}
