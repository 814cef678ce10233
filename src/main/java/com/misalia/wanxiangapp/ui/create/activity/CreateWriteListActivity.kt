/*
 * Writing-works list screen that plugs category "3", the literature data and preference keys and
 * the delete endpoint into the base list activity. The toolbar's 新建 button opens
 * CreateWriteActivity, while btnCreate opens TextEditActivity.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View
import android.widget.LinearLayout

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.util.TitleBar

class CreateWriteListActivity: CreateWorksListActivity() {

    override fun itemJumpToActivity(): Class<*> {
        return CreateWriteActivity::class.java
    }

    override fun initToolbar() {
        TitleBar(this, "我的写作").setRightButton(txt = "新建",onClickListen = View.OnClickListener {
                 launchActivity(CreateWriteActivity::class.java)
            })
    }

    override fun initListener() {
        super.initListener()
        findViewById<LinearLayout>(R.id.btnCreate).setOnClickListener {
            launchActivity(TextEditActivity::class.java)
        }
    }

    override fun getCateId(): String {
        return "3"
    }

    override fun getSpHasWorksKey(): String = "sp_has_literature"

    override fun getDataKey(): String = "literature"

    /**
     * Empty, so no create-button setup runs from this hook; btnCreate gets its click handler in
     * initListener instead.
     */
    override fun initCreateBtn() {
    }

    override fun getDelCateUrl(): String = "literature_delete"
}
