/*
 * Lists the user's emoticon download history with the same pack rows and paging as the other
 * emoticon screens. It is fed by its own EmoticonViewModel instance.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.viewModels
import app.ui.binding.EmoticonDownloadHistoryBinding
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel

/**
 * The user's emoticon download history, page by page; a pack no longer on the device is downloaded
 * again from its row.
 */
class EmoticonHistoryActivity : BaseActivity() {
    private lateinit var binding: EmoticonDownloadHistoryBinding
    private val viewModel: EmoticonViewModel by viewModels()

    override fun useCustomContent() = true

    override fun setupCustomContent() {
        binding = EmoticonDownloadHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.setEmoticonViewModel(viewModel)
        binding.recyclerEmoticonHistory.showPacks(binding.smartHistoryRefresh, viewModel, this)
    }

    /**
     * The history is loaded only once, at start, for the signed-in uid; unlike EmoticonActivity,
     * this passes 0 as the first argument and does not reload in onResume.
     */
    override fun initData() = viewModel.loadDownloadHistory(0, AppClient.uid)
}
