/*
 * Plugs video settings into the shared works-info base activity: the video list and video preview
 * screens, default category "4" and the cover size pair 16 and 9.
 */
package com.misalia.wanxiangapp.ui.create.activity

import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity

/**
 * Description: 完善视频信息
 */
class CompleteVideoActivity : BaseCompleteWorksInfoActivity() {

    override fun getLaunchClass(): Class<*> {
        return CreateVideoListActivity::class.java
    }

    override fun getHomeClass(): Class<*> {
        return PreViewVideoActivity::class.java
    }

    override fun getDefaultCateId(): String {
        return "4"
    }

    override fun getCoverSize(): Array<Int> {
        return arrayOf(16, 9)
    }

    /**
     * No video-specific preparation is done here.
     */
    override fun onPrepare() {}
}
