/*
 * Configures the shared works-list screen for academic entries by supplying the item target
 * screen, the toolbar with a create action, category "5", and the preference, data and delete
 * keys.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View
import com.misalia.wanxiangapp.util.TitleBar

class CreateAcademicListActivity : CreateWorksListActivity() {

    override fun itemJumpToActivity(): Class<*> {
        return CreateAcademicActivity::class.java
    }

    override fun initToolbar() {
        TitleBar(this, "我的学术")
            .setAction("新建", View.OnClickListener { startTargetActivity(CreateAcademicActivity::class.java) })
    }


    override fun getCateId() = "5"

    override fun getSpHasWorksKey() = "sp_has_academy"

    override fun getDataKey() = "academy"

    override fun getDelCateUrl() = "academy_delete"

    /**
     * Left empty, so this screen adds no create-button handling of its own.
     */
    override fun initCreateBtn() {

    }

}
