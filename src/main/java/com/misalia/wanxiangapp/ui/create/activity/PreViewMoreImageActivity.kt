/*
 * Loads a work's details by works_id in the background and shows its content images in a
 * two-column staggered grid. The adapter holds the images list itself, so filling that list and
 * calling notifyDataSetChanged is all it takes to show them.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityMoreImagePreviewBinding
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import com.misalia.wanxiangapp.ui.create.adapater.MoreImagePreViewAdapter
import kotlinx.coroutines.launch

/** The images of a released photo or illustration work. */
class PreViewMoreImageActivity : BaseViewBindActivity<ActivityMoreImagePreviewBinding>() {

    companion object {
        fun buildArgs(worksId: String, cateId: String, approvalStatus: Int) =
            bundleOf("works_id" to worksId, "cate_id" to cateId, "approval_status" to approvalStatus)
    }

    private val images = arrayListOf<String>()

    private val adapter by lazy { MoreImagePreViewAdapter(this, images) }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rv.adapter = adapter
    }

    override fun initData() {
        // Without works_id nothing is loaded and the grid stays empty.
        val worksId = intent.getStringExtra("works_id") ?: return
        lifecycleScope.launch {
            // A failed load becomes null and leaves the grid empty without a message; false is
            // passed through to loadWorksDetails as is.
            val works = runCatching { CreateWorksRepository.getInstance().loadWorksDetails(worksId, false) }.getOrNull()
            works?.contentPaths?.let { images.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
