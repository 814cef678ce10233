/*
 * Shows another user's header from UserHomeViewModel's userInfo above a one-tab pager that holds
 * UserInfoFragment. The activity only starts the load. The header is redrawn on every value the
 * view model posts, and values without a user are skipped.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.glide.ImageLoader
import app.ui.base.BaseViewBindActivity
import app.ui.binding.UserHomeBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.TabPagerAdapter
import com.misalia.wanxiangapp.ui.user.fragment.UserInfoFragment
import com.misalia.wanxiangapp.ui.user.viewmodel.UserHomeViewModel

/**
 * Another user's home page (extra user_uuid): the user's name, avatar and background above the
 * profile page (UserInfoFragment), which follows, rewards and adds the user as a friend.
 */
class UserHomeActivity : BaseViewBindActivity<UserHomeBinding>() {

    private val viewModel: UserHomeViewModel by viewModels()

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A single page titled 资料, so the tab strip shows one tab.
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager, arrayOf(UserInfoFragment.createInstance()), arrayOf("资料"))
        binding.tabs.setupWithViewPager(binding.viewPager)
        viewModel.userInfo.observe(this) { info ->
            val user = info.user ?: return@observe
            binding.tvUserName.text = user.nickname.orEmpty()
            binding.userIconView.setData(user)
            binding.vipIcon.isVisible = user.isVip
            val background = user.backgroundCover.orEmpty()
            // Only a cover starting with "http" is loaded, with the default background as
            // placeholder and on error. An empty or other cover shows the default background
            // directly.
            if (background.startsWith("http")) {
                ImageLoader.getManager(this).load(background).placeholder(R.drawable.default_user_bg)
                    .error(R.drawable.default_user_bg).dontAnimate().into(binding.userBg)
            } else {
                binding.userBg.setImageResource(R.drawable.default_user_bg)
            }
        }
    }

    override fun initData() = viewModel.load()
}
