/*
 * Returns LoginManager.screenHeightDp minus 388, so 700 gives 312.
 */
package com.misalia.wanxiangapp.util

object PhoneNumberOffsetBottomY : () -> Float {
    override fun invoke(): Float {
        return LoginManager.screenHeightDp - 388
    }
}
