/*
 * Shows the subsidy details screen from its layout. Only a title bar with an empty title is set
 * up; no data is loaded.
 */
package com.misalia.wanxiangapp.ui.create.activity

import app.util.TitleBarHelper
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity

/**
 *  资助详情
 */
class SubsidizeInfoActivity:BaseActivity() {
    override fun onPrepare() {}

    override fun getLayoutId2()= R.layout.activity_subsidize_info

    override fun onContentReady() {}

    override fun initData() {}

    override fun initViews() {
        TitleBarHelper(this,"").setUp()
    }
}
