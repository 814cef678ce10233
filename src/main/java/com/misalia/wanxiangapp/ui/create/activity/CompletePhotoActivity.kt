/*
 * Plugs photo settings into the shared works-info base activity, differing from the illustration
 * screen only in its photo list class and default category "55".
 */
package com.misalia.wanxiangapp.ui.create.activity

import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity

/**
 * Description: 完善照片信息
 */
class CompletePhotoActivity : BaseCompleteWorksInfoActivity() {

    override fun getLaunchClass(): Class<*> {
        return CreatePhotoListActivity::class.java
    }

    override fun getHomeClass(): Class<*> {
        return UpLoadImageListActivity::class.java
    }

    override fun getDefaultCateId(): String {
        return "55"
    }

    override fun getCoverSize(): Array<Int> {
        return arrayOf(3, 4)
    }

    /**
     * No photo-specific preparation is done here.
     */
    override fun onPrepare() {}
}
