package com.misalia.wanxiangapp.util

import com.mob.secverify.datatype.VerifyResult
import com.misalia.wanxiangapp.entitiy.LoginResult
import com.misalia.wanxiangapp.net.RetrofitManager

/**
 * 将[verifyResult]中接收到的一键登录信息发送到服务器，并返回服务器的登录结果
 */
internal suspend fun verifyLogin(verifyResult: VerifyResult): LoginResult {
    //向服务器发送一键登录验证请求
    return RetrofitManager.loginService().secVerifyLogin(
        verifyResult.opToken,
        verifyResult.token,
        verifyResult.operator
    ).handleResult()
}
