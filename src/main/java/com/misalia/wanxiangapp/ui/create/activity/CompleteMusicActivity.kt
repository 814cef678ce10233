/*
 * Plugs music settings into the shared works-info base activity: the music list and music preview
 * screens, default category "2" and the cover size pair 100 and 101.
 */
package com.misalia.wanxiangapp.ui.create.activity

import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity

/**
 * Description: 完善音乐信息
 */
class CompleteMusicActivity : BaseCompleteWorksInfoActivity() {

    override fun getLaunchClass(): Class<*> {
        return CreateMusicListActivity::class.java
    }

    override fun getHomeClass(): Class<*> {
        return PreViewMusicActivity::class.java
    }

    override fun getDefaultCateId(): String {
        return "2"
    }

    override fun getCoverSize(): Array<Int> {
        return arrayOf(100, 101)
    }

    /**
     * No music-specific preparation is done here.
     */
    override fun onPrepare() {}
}
