package com.misalia.wanxiangapp.ui.message.activity

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.widget.AppToolbar

class SystemNoticeActivity : BaseActivity() {

    override fun getLayoutId2(): Int {
        return R.layout.activity_system_notice
    }

    override fun initViews() {

    }

    override fun initData() {
        // This screen sets up nothing beyond the toolbar back action, which closes it.
        findViewById<AppToolbar>(R.id.toolbar)
            .setBackOnClickListener { finish() }
    }

    override fun onPrepare() {
    }
}
