/*
 * Hosts two tabs of literature works, serial (release type 0) and short (1), in a view pager with
 * a tab strip. The fragments are built once and kept, so a new intent can push its extras to the
 * tab that matches its release_type.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import android.view.View
import app.ui.binding.CreateLiteratureListBinding
import com.misalia.wanxiangapp.adapter.TitleFragmentPagerAdapter
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.create.fragment.LiteratureWorksListFragment

/**
 * 作品管理:文学列表(连载 + 短篇), each tab a LiteratureWorksListFragment of its release type.
 */
class CreateLiteratureListActivity : BaseActivity() {

    /**
     * Titles follow the order of fragments: index 0 serial, index 1 short.
     */
    private val tabNames = arrayOf("连载", "短篇")

    private val fragments by lazy {
        arrayOf(LiteratureWorksListFragment.newInstance(0), LiteratureWorksListFragment.newInstance(1))
    }

    private lateinit var binding: CreateLiteratureListBinding

    override fun useCustomContent(): Boolean = true

    override fun setupCustomContent() {
        binding = CreateLiteratureListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** A release or a change that finished sends its extras to the tab of its release type. */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.let {
            // Any release type other than 1, including a missing one, goes to the serial tab.
            fragments[if (it.getInt("release_type", 0) == 1) 1 else 0].updateArguments(it)
        }
    }

    override fun initData() {
        binding.toolbar.setBackOnClickListener { finish() }
    }

    override fun initViews() {
        binding.flTabs.visibility = View.GONE
        binding.viewPager.adapter = TitleFragmentPagerAdapter(supportFragmentManager, fragments, tabNames)
        binding.tabs.setupWithViewPager(binding.viewPager)
    }
}
