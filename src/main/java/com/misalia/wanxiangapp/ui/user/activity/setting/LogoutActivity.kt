/*
 * Shows the account-closing screen: cancel and the toolbar's back both just close it, while
 * submitting opens the customer service screen and then closes this one.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting

import app.ui.base.BaseViewBindActivity
import app.ui.binding.LogoutBinding
import com.misalia.wanxiangapp.ui.user.activity.CustomerServiceActivity

/**
 * 注销账号：接口里没有注销的请求，提交后交给客服办理，取消则返回
 */
class LogoutActivity : BaseViewBindActivity<LogoutBinding>() {

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener {
            jumpToActivity(CustomerServiceActivity::class.java)
            // Finishing after the jump means returning from customer service skips this screen.
            finish()
        }
    }

    override fun initData() {
    }
}
