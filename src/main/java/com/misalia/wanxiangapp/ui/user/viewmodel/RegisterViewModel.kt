/*
 * Handles user sign-up by email or phone for the UI, calling the user API in coroutines and
 * posting each outcome as a Result to LiveData that observers watch. getSmsCode checks the number
 * first and only requests a registration code when the check returns code 190. The registration
 * methods rewrite the message of a failed result from its server code before publishing it on
 * registerResult.
 */
package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.RetrofitManager
import kotlinx.coroutines.launch

class RegisterViewModel : BaseViewModel() {

    private val _registerResult = MutableLiveData<Result<JsonElement>>()
    val registerResult: LiveData<Result<JsonElement>> = _registerResult

    private val _smsCode = MutableLiveData<Result<JsonElement>>()
    val smsCode: LiveData<Result<JsonElement>> = _smsCode

    /**
     * Overwrites mes in place on the same Result that is then posted; codes 149 and 147 get the
     * same text, and any unlisted code such as "500" becomes "注册失败[500]".
     */
    private fun mapErrorMessage(result: Result<JsonElement>) {
        result.mes = when (result.code) {
            "180" -> "电话格式不正确"
            "181" -> "手机号已注册"
            "188" -> "2次输入密码不正确"
            "185" -> "密码过于简单"
            "189" -> "密码长度不正确"
            "149" -> "邮件已注册"
            "147" -> "邮件已注册"
            "193" -> "服务器维护中"
            "192" -> "短信验证码不正确"
            "447" -> "短信验证码已失效"
            else -> "注册失败[${result.code}]"
        }
    }

    fun getSmsCode(tel: String) {
        // Every branch and the catch below post a value, so smsCode observers get a Result even
        // when a call throws.
        viewModelScope.launch {
            try {
                val api = RetrofitManager.getUserApi()
                val result = api.requestSmsCode(tel)
                // A successful lookup means the number is taken; only code 190 lets the registration code be sent
                if (result.isSuccess) {
                    _smsCode.value = Result("0", "此手机号已注册", null)
                } else if (result.code == "190") {
                    val r = api.requestSmsCodeForType(tel, "registration")
                    _smsCode.value = r
                } else {
                    _smsCode.value = Result("0", "发送失败[${result.code}]", null)
                }
            } catch (e: Exception) {
                _smsCode.value = Result("0", "发送失败", null)
            }
        }
    }

    fun registerByEmail(email: String, password: String) {
        launchRequest {
            val result =
                RetrofitManager.getUserApi().register(null, email, password, password, null)
            if (!result.isSuccess) {
                mapErrorMessage(result)
            }
            _registerResult.value = result
        }
    }

    fun registerByTel(tel: String, password: String, smsCode: String) {
        launchRequest {
            val result =
                RetrofitManager.getUserApi().register(tel, null, password, password, smsCode = smsCode)
            if (!result.isSuccess) {
                mapErrorMessage(result)
            }
            _registerResult.value = result
        }
    }
}
