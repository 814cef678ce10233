/*
 * Builds a two-tab screen, subsidy projects and the user's own records, with fragments paged in a
 * ViewPager. The TabLayout is linked to the pager so tabs and swipes stay in step. The title bar
 * is set up first through TitleBarHelper.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import app.ui.create.fragment.SubsidizeRecordFragment
import app.util.TitleBarHelper
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.create.fragment.SubsidizeProjectFragment

/**
 *  资助
 */
class SubsidizeActivity : BaseActivity() {
    override fun onPrepare() {}

    override fun getLayoutId2()= R.layout.activity_subsidize

    override fun onContentReady() {}

    override fun initData() {}

    override fun initViews() {
        TitleBarHelper(this,"资助").setUp()
       // Fragments and titles are matched by position, so the two arrays must keep the same length
       // and order.
       val adapter= TabPagerAdapter(
           supportFragmentManager, arrayOf(
               SubsidizeProjectFragment.newInstance(),
              SubsidizeRecordFragment.newInstance()
           ), arrayOf(
               "资助项目","我的记录"
           )
       )
        findViewById<ViewPager>(R.id.viewPager).adapter=adapter
        // setupWithViewPager takes the tab labels from the adapter's page titles.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
    }

}
