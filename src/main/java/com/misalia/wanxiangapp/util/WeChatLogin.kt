/*
 * Sends WeChat profile fields from the auth map to the login service as type 0. A parsed result
 * goes to LoginManager.loginSuccess, and a failed request or parse becomes a toast on the
 * listener's activity.
 */
package com.misalia.wanxiangapp.util

import app.util.ext.showToast
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.entitiy.LoginResult
import com.misalia.wanxiangapp.net.RetrofitManager

/**
 * 将[map]中接收到的登录信息发送到服务器，成功后交给[LoginManager.loginSuccess]处理
 */
internal suspend fun weChatLogin(map: Map<String, String>, listener: LoginManager.CustomUMAuthListener) {
    // Keys missing from the map are passed as null.
    try {
        //向服务器发送验证请求，登录类型0为微信
        val loginResult: LoginResult = RetrofitManager.loginService().login(
            map["openid"],
            map["uid"],
            map["gender"],
            map["name"],
            map["city"],
            map["iconurl"],
            0
        ).handleResult()
        LoginManager.loginSuccess(listener.activity, loginResult)
    } catch (e: Exception) {
        val result = e.toErrorResult()
        // Code "0" shows the server's message, or an empty toast if that message is null. Every
        // other code shows a generic hint.
        if (result.code == "0") {
            listener.activity.showToast(result.mes ?: "")
        } else {
            listener.activity.showToast("登录失败，请尝试其他方式登录")
        }
    }
}
