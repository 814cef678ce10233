/*
 * Shows a two-tab pager with a comic list and an anime list under a toolbar whose action opens the
 * anime creation screen. The "type" extra must be read before initView builds the pager, because
 * it decides which tab starts selected. The create button opens the drawing list. The first visit
 * also writes a "sp_has_cartoon" preference flag.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.fragment.app.Fragment
import android.view.View
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.CartoonPagerAdapter
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.create.fragment.AnimeListFragment
import com.misalia.wanxiangapp.ui.create.fragment.ComicListFragment
import com.misalia.wanxiangapp.util.PreferenceHelper
import com.misalia.wanxiangapp.util.TitleBar
import kotlinx.android.synthetic.main.activity_create_anime_list.*

class CreateAnimeListActivity : BaseActivity() {

    companion object {

        const val TYPE = "type"
    }

    // 0 keeps the comic tab. Only 1 selects the anime tab, and any other value behaves like 0.
    private var type = 0
    private val tabNames = arrayOf("漫画", "动画")
    // Order must match tabNames: position 0 is comics and position 1 is anime.
    private val fragments = arrayOf<Fragment>(
        ComicListFragment.newInstance(),
        AnimeListFragment.newInstance()
    )

    override fun getLayoutId() = R.layout.activity_create_anime_list

    override fun initData() {
        intent.extras?.let {
            type = it.getInt(TYPE, 0)
        }
    }

    override fun initView() {

        TitleBar(this, "我的动漫")
            .setAction("新建", View.OnClickListener { startTargetActivity(CreateAnimeActivity::class.java) })

        viewPager.adapter = CartoonPagerAdapter(supportFragmentManager, fragments, tabNames)
        // This must come after setting the adapter so the tabs reflect the pager's pages.
        tabs.setupWithViewPager(viewPager)

        // Type 1 opens on the second tab
        if (type == 1) {
            tabs.getTabAt(1)?.select()
        }

        val helper = PreferenceHelper.getInstance(this)
        // The flag is written only once. Later visits find the key and leave it as it is.
        if (!helper.hasKey("sp_has_cartoon")) {
            helper.put("sp_has_cartoon", true)
        }
    }

    override fun initListener() {
        btnCreate.setOnClickListener { startTargetActivity(DrawListActivity::class.java) }
    }
}
