/*
 * Logs the result of a JPush IM login under the LoginManager tag; neither branch changes any state
 * or rethrows.
 */
package com.misalia.wanxiangapp.util

import android.util.Log
import cn.jpush.im.api.BasicCallback

/**
 * 极光登录回调
 */
internal class JPushLoginCallback : BasicCallback() {
    /**
     * responseMessage提示信息
     * responseCode状态码，返回0为成功，其他为失败
     */
    override fun gotResult(responseCode: Int, responseMessage: String) {
        if (responseCode == 0) {
            Log.i("LoginManager", "gotResult: 极光登录成功")
        } else {
            // Any nonzero code is a failure and is logged with its message.
            Log.i("LoginManager", "responseCode=$responseCode,responseMessage=$responseMessage")
        }
    }
}
