/*
 * A logout callback that accepts an optional reason and ignores it.
 */
package com.misalia.wanxiangapp.util

/**
 * 退出登录前清理数据时使用的回调，不做任何处理
 */
object ClearDataBeforeLogout : (String?) -> Unit {
    override fun invoke(reason: String?) {

    }
}
