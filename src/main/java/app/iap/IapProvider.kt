/*
 * Lazily built singleton whose createLoginManagerExt returns a new LoginManagerExtImpl on each
 * call.
 */
package app.iap

import com.misalia.wanxiangapp.util.LoginManagerExtImpl

/**
 * 渠道相关功能的入口；本渠道没有额外的登录方式
 */
class IapProvider private constructor() {

    fun createLoginManagerExt() = LoginManagerExtImpl()

    companion object {
        val instance: IapProvider by lazy { IapProvider() }
    }
}
