/*
 * Shows the signed-in user's header and that user's emoticon packs, with links to the emoticon
 * shop and to the download history. The header comes straight from the intent extras. The packs
 * come from this screen's own EmoticonViewModel through showPacks, which also hands the refresh
 * layout's pull and load-more to the view model. The list is requested from onResume rather than
 * initData, which is left empty.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.viewModels
import app.ui.binding.ActivityEmoticonBinding
import app.util.ext.startActivity
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel

/**
 * The user's emoticon packs, opened from the user tab's emoticon row (extras user_icon, user_name and
 * user_sign for the header): the packs the user has, the download history and the emoticon shop.
 */
class EmoticonActivity : BaseActivity() {
    private lateinit var binding: ActivityEmoticonBinding
    private val viewModel: EmoticonViewModel by viewModels()

    override fun useCustomContent() = true

    override fun setupCustomContent() {
        binding = ActivityEmoticonBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
        binding.emotionBack.setOnClickListener { finish() }
        binding.tvTitle.text = "我的表情"
        binding.tvRight.text = "表情商店"
        binding.tvRight.setOnClickListener { startActivity(EmoticonSearchActivity::class.java) }
        binding.tvDownload.text = "下载记录"
        binding.tvDownload.setOnClickListener { startActivity(EmoticonHistoryActivity::class.java) }
        // The three header extras are shown exactly as passed; nothing on this screen fetches the
        // user again.
        Glide.with(this).load(intent.getStringExtra("user_icon")).into(binding.imgUserIcon)
        binding.tvUserName.text = intent.getStringExtra("user_name")
        binding.tvUserSign.text = intent.getStringExtra("user_sign")
        // showPacks sets this list's layout manager and adapter, so it needs the binding that
        // setupCustomContent inflated.
        binding.userEmotionRecy.showPacks(binding.smartRefreshStick, viewModel, this)
    }

    override fun initData() {}

    // again on each return, as a pack downloaded in the shop is the user's then
    override fun onResume() {
        super.onResume()
        viewModel.loadDownloadHistory(1, AppClient.uid)
    }
}
