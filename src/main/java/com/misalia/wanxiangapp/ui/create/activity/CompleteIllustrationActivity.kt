/*
 * Plugs illustration settings into the shared works-info base activity: the illustration list and
 * image-upload screens, default category "56" and the cover size pair 3 and 4.
 */
package com.misalia.wanxiangapp.ui.create.activity

import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity

/**
 * Description: 完善绘画信息
 */
class CompleteIllustrationActivity : BaseCompleteWorksInfoActivity() {

    override fun getLaunchClass(): Class<*> {
        return CreateIllustrationListActivity::class.java
    }

    override fun getHomeClass(): Class<*> {
        return UpLoadImageListActivity::class.java
    }

    override fun getDefaultCateId(): String {
        return "56"
    }

    override fun getCoverSize(): Array<Int> {
        return arrayOf(3, 4)
    }

    /**
     * No illustration-specific preparation; everything else is inherited.
     */
    override fun onPrepare() {}
}
