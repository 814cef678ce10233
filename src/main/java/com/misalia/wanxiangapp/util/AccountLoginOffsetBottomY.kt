/*
 * Supplies, as a Float function, LoginManager.loginBtnOffsetBottomY minus 40, read fresh on each
 * call.
 */
package com.misalia.wanxiangapp.util

/**
 * 计算AccountLoginBtn距离底部的距离
 */
internal object AccountLoginOffsetBottomY : () -> Float {
    override fun invoke(): Float {
        return computeAccountBottomY()
    }

    fun AccountLoginOffsetBottomY.computeAccountBottomY(): Float {
        // For example, 300 gives 260.
        return LoginManager.loginBtnOffsetBottomY - 40
    }
}
