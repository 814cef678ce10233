package com.misalia.wanxiangapp.ui.message.activity

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.message.fragment.SystemNoticeFragment
import com.misalia.widget.AppToolbar

/** The system notices on a screen of their own: the message tab's system tab under a toolbar. */
class SystemNoticeActivity : BaseActivity() {

    override fun getLayoutId2(): Int {
        return R.layout.activity_system_notice
    }

    override fun initViews() {
        if (supportFragmentManager.findFragmentById(R.id.flContent) == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContent, SystemNoticeFragment()).commitNow()
        }
    }

    override fun initData() {
        findViewById<AppToolbar>(R.id.toolbar)
            .setBackOnClickListener { finish() }
    }

    override fun onPrepare() {
    }
}
