/*
 * Password sign-in by phone number or email. The screen also links to code login, password reset
 * and registration, and offers third-party sign-in through UMShareAPI. Both sign-in paths require
 * the protocol checkbox. The password path decides from isEmail which argument carries the account
 * and which login type to send, runs the request on Dispatchers.IO, and passes the result to
 * LoginManager.loginSuccess before finishing. Activity results are forwarded to
 * LoginManager.handleActivityResult for the third-party flow.
 */
package com.misalia.wanxiangapp.ui.user.activity.login

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewBindActivity
import app.ui.binding.LoginBinding
import app.util.ext.isEmail
import app.util.ext.showToast
import com.misalia.wanxiangapp.custom.dialog.LoadDialog
import com.misalia.wanxiangapp.net.AppNetCodeException
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.util.LoginManager
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账号密码登录：手机号或邮箱加密码，成功后经 LoginManager 完成登录并关闭；
 * 另可转到验证码登录、忘记密码、注册，或用微信、QQ、微博登录
 */
class LoginActivity : BaseViewBindActivity<LoginBinding>() {

    override fun initViews() {
        binding.loginBack.setOnClickListener { finish() }
        binding.btnLogin.setOnClickListener { onLoginClick() }
        binding.btnCodeLogin.setOnClickListener { jumpToActivity(CodeLoginActivity::class.java) }
        binding.btnForgetPwd.setOnClickListener { jumpToActivity(ForgetPasswordActivity::class.java) }
        binding.tvRegister.setOnClickListener { jumpToActivity(RegisterActivity::class.java) }
        binding.tvWeixinLogin.setOnClickListener { onPlatformClick(SHARE_MEDIA.WEIXIN) }
        binding.tvQqLogin.setOnClickListener { onPlatformClick(SHARE_MEDIA.QQ) }
        binding.tvSinaLogin.setOnClickListener { onPlatformClick(SHARE_MEDIA.SINA) }
    }

    /**
     * 第三方授权拿到用户资料后，由 LoginManager 的回调登录
     */
    private fun onPlatformClick(platform: SHARE_MEDIA) {
        if (!binding.ckProtocol.isChecked) {
            showToast("请阅读并勾选下方协议")
            return
        }
        // The dialog goes to CustomUMAuthListener; nothing in this method dismisses it.
        val loadDialog = LoadDialog(this)
        loadDialog.show()
        UMShareAPI.get(this).getPlatformInfo(this, platform, LoginManager.CustomUMAuthListener(this, loadDialog))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The platform authorization returns here, so this forwarding must stay after super.
        LoginManager.handleActivityResult(this, requestCode, resultCode, data)
    }

    override fun initData() {
    }

    private fun onLoginClick() {
        // Both values are trimmed, so "  abc " is sent as "abc", and a field of only spaces counts
        // as empty.
        val account = binding.etAccount.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        if (account.isEmpty()) {
            showToast("请输入账号")
            return
        }
        if (password.isEmpty()) {
            showToast("请输入密码")
            return
        }
        if (!binding.ckProtocol.isChecked) {
            showToast("请阅读并勾选下方协议")
            return
        }
        val isEmail = account.isEmail()
        // Blocks repeated taps while the request runs. The finally block restores it on every
        // outcome.
        binding.btnLogin.isClickable = false
        lifecycleScope.launch {
            try {
                // The request and handleResult run on the IO dispatcher; the code after it resumes
                // on the main thread.
                val result = withContext(Dispatchers.IO) {
                    UserRepository.getInstance().login(
                        if (isEmail) null else account,
                        if (isEmail) account else null,
                        password,
                        if (isEmail) 1 else 0
                    ).handleResult()
                }
                LoginManager.loginSuccess(this@LoginActivity, result)
                finish()
            } catch (e: Exception) {
                // An AppNetCodeException shows the server's message, possibly empty. Any other
                // exception shows the generic text.
                showToast(if (e is AppNetCodeException) e.message.orEmpty() else "登录失败")
            } finally {
                binding.btnLogin.isClickable = true
            }
        }
    }
}
