/*
 * Supplies LoginManager.readPhoneNumberOffsetBottomY minus 68 as a Float, read fresh on each call.
 */
package com.misalia.wanxiangapp.util

/**
 * 计算LoginBtn距离底部的距离
 */
internal object LoginBtnOffsetBottomY : () -> Float {
    override fun invoke(): Float {
        return computeLoginButtonY()
    }

    fun LoginBtnOffsetBottomY.computeLoginButtonY(): Float {
        // For example, 400 gives 332.
        return LoginManager.readPhoneNumberOffsetBottomY - 48 - 20
    }
}
