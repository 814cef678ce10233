/*
 * Signs in with an SMS code. The code button calls sendSmsCode with purpose "login", which
 * requires the number to be registered. The login button validates phone and code, calls
 * loginBySms inside request, hands the result to LoginManager.loginSuccess, then finishes.
 */
package com.misalia.wanxiangapp.ui.user.activity.login

import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityCodeLoginBinding
import app.util.ext.getTrimmedText
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.util.LoginManager

/**
 * 短信验证码登录：已注册的手机号获取验证码后登录，成功后经 LoginManager 完成登录并关闭
 */
class CodeLoginActivity : BaseViewBindActivity<ActivityCodeLoginBinding>() {

    private val repository = UserRepository.getInstance()

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.getCodeText.setOnClickListener { sendSmsCode(binding.phoneInput.getTrimmedText(), "login") }
        binding.loginButton.setOnClickListener { onLoginClick() }
        binding.registerText.setOnClickListener { jumpToActivity(RegisterActivity::class.java) }
    }

    override fun initData() {
    }

    private fun onLoginClick() {
        val tel = binding.phoneInput.getTrimmedText()
        val code = binding.codeInput.getTrimmedText()
        // Stops at the first invalid field; that check has already shown its toast.
        if (!checkPhoneAndCode(tel, code)) return
        request {
            // finish runs only if loginSuccess returns normally. Exceptions go to request's toast
            // and the screen stays open.
            LoginManager.loginSuccess(this, repository.loginBySms(tel, code).handleResult())
            finish()
        }
    }
}
