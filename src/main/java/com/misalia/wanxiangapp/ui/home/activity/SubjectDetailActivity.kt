/*
 * Fetches a subject's items by subject_id and shows their images in a vertical list, with request
 * errors shown as toasts.
 */
package com.misalia.wanxiangapp.ui.home.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.SubjectDetailBinding2
import app.util.ext.getStringExtra
import app.util.ext.showToast
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.adapter.SubjectMoreImageAdapter
import kotlinx.coroutines.launch

/**
 * A subject's detail (extras subject_id, title_name): its pictures one under another.
 */
class SubjectDetailActivity : BaseViewBindActivity<SubjectDetailBinding2>() {

    override fun initViews() {
        binding.toolbar.title = getStringExtra("title_name")
        binding.toolbar.setBackOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        lifecycleScope.launch {
            try {
                // A missing subject id is sent as 0.
                val result = HomeRepository.getInstance().getMatchDetails(intent.getLongExtra("subject_id", 0))
                if (result.isSuccess) {
                    // Items without a content path are dropped. The adapter takes a mutable list.
                    val pictures = result.info.orEmpty().mapNotNull { it.contentPath }.toMutableList()
                    binding.recyclerView.adapter = SubjectMoreImageAdapter(this@SubjectDetailActivity, pictures)
                } else showToast(result.mes.orEmpty())
            } catch (e: Exception) {
                showToast(e.toErrorResult().mes.orEmpty())
            }
        }
    }
}
