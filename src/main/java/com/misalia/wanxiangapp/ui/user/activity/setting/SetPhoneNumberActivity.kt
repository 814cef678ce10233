/*
 * Binds or replaces the account's phone number. The code button sends an SMS for the modify_tel
 * purpose, and only to a number that is not registered. Confirming checks the inputs, submits the
 * number and code, copies the number into the locally stored user and returns it to the caller.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting

import android.content.Intent
import app.ui.base.BaseViewBindActivity
import app.ui.binding.SetPhoneNumberBinding
import app.util.ext.getTrimmedText
import app.util.ext.showToast
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.user.activity.login.checkPhoneAndCode
import com.misalia.wanxiangapp.ui.user.activity.login.request
import com.misalia.wanxiangapp.ui.user.activity.login.sendSmsCode

/**
 * 绑定或更换手机号：未注册的新号码凭短信验证码绑定到当前账号，返回 resultCode 1 与 "phoneNumber"
 */
class SetPhoneNumberActivity : BaseViewBindActivity<SetPhoneNumberBinding>() {

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        // The caller says through HAS_PHONE whether a number is already bound; only the tip text
        // differs.
        binding.tvTip.text = if (intent.getBooleanExtra(AccountActivity.HAS_PHONE, false))
            "更换后请用新手机号登录" else "绑定后可用手机号登录"
        binding.tvGetCode.setOnClickListener {
            sendSmsCode(binding.etPhone.getTrimmedText(), "modify_tel", registered = false)
        }
        binding.btnSure.setOnClickListener { onSureClick() }
    }

    override fun initData() {
    }

    private fun onSureClick() {
        val tel = binding.etPhone.getTrimmedText()
        val code = binding.etCode.getTrimmedText()
        if (!checkPhoneAndCode(tel, code)) return
        request {
            // The local copy is changed only after this call returns.
            RetrofitManager.getApiService().modifyTel(tel, code).handleResult()
            val userDao = AppDataBase.getInstance().userDao()
            // If no local user matches the logged-in uid, only the server side changes.
            userDao.findByUuidSuspend(AppClient.getUid())?.let {
                it.tel = tel
                userDao.insertSuspend(it)
            }
            showToast("绑定成功")
            // Result code 1 with the new number under "phoneNumber" lets the caller show it
            // without loading again.
            setResult(1, Intent().putExtra("phoneNumber", tel))
            finish()
        }
    }
}
