/*
 * Resets a password by SMS. sendSmsCode with "forget_password" requires a registered number. The
 * confirm button checks phone, code and password strength in that order, then calls forgetPassword
 * inside request.
 */
package com.misalia.wanxiangapp.ui.user.activity.login

import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityForgetPwdBinding
import app.util.ext.getTrimmedText
import app.util.ext.isStrongPassword
import app.util.ext.showToast
import com.misalia.wanxiangapp.net.RetrofitManager

/**
 * 忘记密码：已注册的手机号凭短信验证码设置新密码，成功后回到登录
 */
class ForgetPasswordActivity : BaseViewBindActivity<ActivityForgetPwdBinding>() {

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvGetCode.setOnClickListener { sendSmsCode(binding.etAccount.getTrimmedText(), "forget_password") }
        binding.btnSure.setOnClickListener { onSureClick() }
    }

    override fun initData() {
    }

    private fun onSureClick() {
        val tel = binding.etAccount.getTrimmedText()
        val code = binding.etCode.getTrimmedText()
        val password = binding.etPassword.getTrimmedText()
        // Phone and code are checked before the password, so only the first problem is reported.
        if (!checkPhoneAndCode(tel, code)) return
        if (!password.isStrongPassword()) {
            showToast("密码必须包含大小写字母和数字，长度不少于8位")
            return
        }
        request {
            // The success toast and finish happen only after handleResult returns normally; any
            // exception goes to request's toast.
            RetrofitManager.getApiService().forgetPassword(tel, code, password).handleResult()
            showToast("密码已重置，请重新登录")
            finish()
        }
    }
}
