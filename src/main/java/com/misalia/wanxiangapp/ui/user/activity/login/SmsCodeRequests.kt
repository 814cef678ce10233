/*
 * Shared helpers for the sign-in screens, written as extensions on AppCompatActivity. request runs
 * a suspend block in lifecycleScope and turns exceptions into toasts. checkPhoneAndCode validates
 * the two fields. sendSmsCode checks registration with checkTel before asking for a code.
 */
package com.misalia.wanxiangapp.ui.user.activity.login

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.ext.isPhoneNumber
import app.util.ext.showToast
import com.misalia.wanxiangapp.net.AppNetCodeException
import com.misalia.wanxiangapp.repository.UserRepository
import kotlinx.coroutines.launch

/**
 * 在界面的协程里请求，失败时提示服务器返回的说明
 */
fun AppCompatActivity.request(block: suspend () -> Unit) {
    lifecycleScope.launch {
        try {
            block()
        } catch (e: Exception) {
            // Every exception from the block ends here. AppNetCodeException shows its message;
            // anything else shows "请求失败".
            showToast(if (e is AppNetCodeException) e.message.orEmpty() else "请求失败")
        }
    }
}

/**
 * 手机号与验证码是否填好，不对时提示哪一项
 */
fun AppCompatActivity.checkPhoneAndCode(tel: String, code: String): Boolean {
    // The phone is checked first. A bad phone with an empty code only reports the phone.
    when {
        !tel.isPhoneNumber() -> showToast("请输入正确的手机号")
        code.isEmpty() -> showToast("请输入验证码")
        else -> return true
    }
    return false
}

/**
 * 给手机号发送验证码，canal 为用途；registered 为该号码须已注册（登录、找回密码）还是须未注册（绑定新号码）
 */
fun AppCompatActivity.sendSmsCode(tel: String, canal: String, registered: Boolean = true) {
    if (!tel.isPhoneNumber()) {
        showToast("请输入正确的手机号")
        return
    }
    val repository = UserRepository.getInstance()
    request {
        // check_tel 成功表示已注册，"190" 表示未注册
        val isRegistered = repository.checkTel(tel).code != "190"
        // With registered = true and code "190", the toast says the number is not registered and
        // no code is sent.
        if (isRegistered != registered) {
            showToast(if (registered) "此手机号未注册" else "此手机号已注册")
        } else {
            repository.sendSmsCode(tel, canal).handleResult()
            showToast("验证码已发送")
        }
    }
}
