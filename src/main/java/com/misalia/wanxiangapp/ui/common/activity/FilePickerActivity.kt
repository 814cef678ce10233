/*
 * Screen showing a tab strip over a pager with a single tab, labelled 文档, that holds a
 * DocumentFragment. The label array and fragment array are handed to CartoonPagerAdapter in the
 * same order, and the tabs are then bound to the pager.
 */
package com.misalia.wanxiangapp.ui.common.activity

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.CartoonPagerAdapter
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.common.fragment.DocumentFragment
import kotlinx.android.synthetic.main.activity_file_picker.*

class FilePickerActivity : BaseActivity() {

    private val tabName = arrayOf("文档")
    // The fragment is created once, when the activity is constructed, and is reused by the
    // adapter.
    private val fragments = arrayOf(DocumentFragment.newInstance())

    override fun initView() {
        this.viewPager.adapter = CartoonPagerAdapter(supportFragmentManager, fragments, tabName)
        tabs.setupWithViewPager(viewPager)
    }

    override fun getLayoutId(): Int = R.layout.activity_file_picker

    override fun initListener() {

    }
}
