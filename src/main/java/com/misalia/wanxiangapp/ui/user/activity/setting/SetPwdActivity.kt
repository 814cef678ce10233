/*
 * Lets a signed-in user change their password. onSaveClick reads the current, new and confirmation
 * fields and runs them through validateInputs, which stops at the first bad value. Only when every
 * check passes does it send all three values to the API. A successful change sends the user to the
 * login screen, and a failure shows a toast. A separate button opens the forgot-password screen
 * instead.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting

import android.view.View
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.user.activity.login.ForgetPasswordActivity
import com.misalia.wanxiangapp.ui.user.activity.login.LoginActivity
import com.misalia.wanxiangapp.util.LoginManager
import app.ui.base.BaseViewBindActivity
import com.misalia.wanxiangapp.request.ResultHandler
import app.ui.binding.SetPwdBinding
import app.util.ext.isStrongPassword
import app.util.ext.showToast
import app.util.ext.showToastRes

class SetPwdActivity : BaseViewBindActivity<SetPwdBinding>() {
    override fun getLayoutId2(): Int {
        return R.layout.activity_set_pwd
    }

    protected override fun onPrepare() {
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun createBinding(): SetPwdBinding {
        return SetPwdBinding.inflate(layoutInflater)
    }

    protected override fun initListener() {
        binding.toolbar.setBackOnClickListener { finish() }

        // Both handlers ignore the clicked view, which is passed along only to match the listener
        // signature.
        binding.btnSure.setOnClickListener { v: View? ->
            onSaveClick(v)
        }

        binding.btnForgetPwd.setOnClickListener { v: View? ->
            onForgetPasswordClick(v)
        }
    }

    private fun onSaveClick(view: View?) {
        // Leading and trailing spaces are trimmed before validation and sending, so " abc1 " is
        // checked and submitted as "abc1".
        val oldPwd = binding.etOldPwd.text.toString().trim()
        val newPwd = binding.etNewPwd.text.toString().trim()
        val reNewPwd = binding.etReNewPwd.text.toString().trim()
        // validateInputs shows its own toast on failure, so this early return is silent.
        if (!validateInputs(oldPwd, newPwd, reNewPwd)) {
            return
        }
        // The confirmation value is sent along with the new password even though it has already
        // been checked as equal.
        val call = RetrofitManager.getApiService().changePassword(
            oldPwd, newPwd, reNewPwd
        )
        call.subscribe(RetrofitManager.createObserver(object : ResultHandler.Callback<String>() {
            // The returned data string is not used.
            override fun onSuccess(data: String) {
                showToast(this@SetPwdActivity, "修改成功,需要重新登录")
                // The new password ends the session, so the user is routed to LoginActivity
                // through LoginManager.
                LoginManager.navigateToActivity(
                    this@SetPwdActivity,
                    LoginActivity::class.java
                )
            }

            override fun onError(msg: String) {
                // The server's error message in msg is not shown, only a fixed failure toast.
                showToast(this@SetPwdActivity, "修改失败")
            }
        }))
    }

    private fun onForgetPasswordClick(view: View?) {
        jumpToActivity(ForgetPasswordActivity::class.java)
    }

    /**
     * The checks run in order and return at the first failure, so only one toast appears. For
     * example, old "abc1" and new "abc1" fail the same-as-current check (if "abc1" passes the
     * strength check) before the confirmation field is ever looked at.
     */
    private fun validateInputs(oldPwd: String, newPwd: String, reNewPwd: String): Boolean {
        if (oldPwd.isEmpty()) {
            showToast(this, "请输入当前密码")
            return false
        }
        if (newPwd.isEmpty()) {
            showToast(this, "请输入新密码")
            return false
        }
        if (!newPwd.isStrongPassword()) {
            showToastRes(this, R.string.password_error_tip)
            return false
        }
        if (oldPwd == newPwd) {
            showToast(this, "新密码不能与当前密码相同")
            return false
        }
        if (reNewPwd.isEmpty()) {
            showToast(this, "请输入确认密码")
            return false
        }
        if (newPwd != reNewPwd) {
            showToast(this, "两次密码输入不一致")
            return false
        }
        return true
    }
}
