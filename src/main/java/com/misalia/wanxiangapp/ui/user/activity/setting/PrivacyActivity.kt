/*
 * Hosts the privacy switches through data binding: the layout reads and writes PrivacyViewModel
 * directly, and initData asks it to load the current values.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting

import androidx.activity.viewModels
import app.ui.base.BaseBindingActivity
import app.ui.binding.PrivacyBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.user.activity.setting.viewmodel.PrivacyViewModel

/**
 * 隐私设置：观看历史、关注、粉丝、地区是否对他人公开，开关绑定到 PrivacyViewModel
 */
class PrivacyActivity : BaseBindingActivity<PrivacyBinding>() {

    private val viewModel: PrivacyViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_privacy

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        binding.viewModel = viewModel
        // Gives the binding a lifecycle, so lifecycle-aware values in the view model can update
        // the layout.
        binding.lifecycleOwner = this
    }

    override fun initData() {
        viewModel.getData()
    }
}
