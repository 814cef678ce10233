/*
 * Shows a picture work and its comments in a single list. MoreImageViewModel fetches the work
 * through the url path, and each result rebuilds a ConcatAdapter with the pictures first and the
 * shared comment adapter after them. CommentViewModel is given the category and the work id before
 * any comment call, then loads and posts comments.
 */
package com.misalia.wanxiangapp.ui.home.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.MoreImageInfoBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.ui.common.adapter.CommentAdapter
import com.misalia.wanxiangapp.ui.common.viewmodel.CommentViewModel
import com.misalia.wanxiangapp.ui.home.adapter.SubjectMoreImageAdapter
import com.misalia.wanxiangapp.ui.home.viewmodel.MoreImageViewModel

/**
 * A photography work (wx link 55: works_id): its name and its pictures one under another, then its
 * comments (more through lookMoreComment); the comment bar posts one.
 */
open class PhotographyDetailsActivity : BaseViewBindActivity<MoreImageInfoBinding>() {
    /**
     * Subclasses override these two values to reuse the screen for another category.
     */
    protected open val cateId = "55"
    protected open val url = "photography"
    private val uuid by lazy { intent.getStringExtra("works_id") ?: intent.data?.getQueryParameter("works_id") ?: "" }
    private val viewModel: MoreImageViewModel by viewModels { MoreImageViewModel.ViewModelFactory(uuid, cateId) }
    private val commentViewModel: CommentViewModel by viewModels()
    private val commentAdapter = CommentAdapter()

    override fun inflateBinding() = MoreImageInfoBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The comment target has to be set before loadComments or postComment uses it.
        commentViewModel.cateId = cateId
        commentViewModel.resourceId = uuid
        binding.lookMoreComment.setOnClickListener { commentViewModel.loadComments("0") }
        val input = binding.bottomCommentView.binding.commentInputLayout
        input.btnSendComment.setOnClickListener {
            val text = input.editOperatorName.text?.toString()?.trim()
            // Blank input is not posted, but the field is cleared either way.
            if (!text.isNullOrEmpty()) commentViewModel.postComment(text)
            input.editOperatorName.setText("")
        }
    }

    override fun initData() {
        viewModel.worksContent.observe(this) {
            binding.toolbar.title = it.name
            // Each result replaces the adapter. The same comment adapter is reused, so comments
            // already loaded stay.
            binding.rvContent.adapter = ConcatAdapter(SubjectMoreImageAdapter(this, it.contentPaths ?: arrayListOf()), commentAdapter)
        }
        commentViewModel.commentList.observe(this) { commentAdapter.submitList(it) }
        // Only tells the adapter that a row was inserted at the top.
        commentViewModel.commentPosted.observe(this) { commentAdapter.notifyItemInserted(0) }
        commentViewModel.loadComments("0")
        viewModel.noData.observe(this) { if (it) showToast("作品不存在") }
        viewModel.result.observe(this) { showToast(it.mes ?: "加载失败") }
        viewModel.getWorksContent(url)
    }
}
