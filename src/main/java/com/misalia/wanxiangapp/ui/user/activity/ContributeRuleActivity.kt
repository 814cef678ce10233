/*
 * Static rules page whose only behaviour is wiring the toolbar's back control to close the
 * activity.
 */
package com.misalia.wanxiangapp.ui.user.activity

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.widget.AppToolbar

class ContributeRuleActivity : BaseActivity() {
    override fun getLayoutId2(): Int {
        return R.layout.activity_contribute_rule
    }

    override fun initViews() {

    }

    override fun initData() {
        findViewById<AppToolbar>(R.id.toolbar)
            .setBackOnClickListener { finish() }
    }
}
