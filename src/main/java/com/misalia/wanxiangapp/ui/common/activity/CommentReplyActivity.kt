/*
 * The activity copies CommentReplyPageDataDispose's LiveData list into the list the adapter holds.
 * Tapping a reply sets replyTo, so the next send targets that reply. After a send succeeds, the
 * activity counts it on the header and reloads from the first page. finish() hands the count back
 * as the result.
 */
package com.misalia.wanxiangapp.ui.common.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityCommentReplyBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.repository.CommonRepository
import com.misalia.wanxiangapp.ui.common.adapter.CommentTwoAdapter
import com.misalia.wanxiangapp.ui.common.viewmodel.CommentReplyPageDataDispose
import kotlinx.coroutines.launch

/**
 * The replies to a comment ("header_comment"), page by page; a reply is sent to the comment, or to
 * the reply tapped. The count of replies goes back to the comment list under "comment_count".
 */
class CommentReplyActivity : BaseViewBindActivity<ActivityCommentReplyBinding>() {
    /**
     * A required extra: a missing header_comment throws on first use.
     */
    private val header by lazy { intent.getParcelableExtra<Comment>("header_comment")!! }
    /**
     * The adapter holds this very list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val replies = ArrayList<Comment>()
    private val adapter by lazy { CommentTwoAdapter(this, replies) }
    private val pages = CommentReplyPageDataDispose()
    /**
     * "0" is the target sent until a reply is tapped. It is not reset after sending, so later
     * sends keep the last target.
     */
    private var replyTo = "0"

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        binding.replyCommentsList.layoutManager = LinearLayoutManager(this)
        binding.replyCommentsList.adapter = adapter
        pages.liveDataList.observe(this) {
            replies.clear()
            replies.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        // Only load-more is wired. Each call fetches whatever page number pages holds at that
        // moment.
        binding.replyRefresh.setOnLoadMoreListener { load() }
        adapter.onItemClickListener = { position ->
            replyTo = replies[position].id
            binding.commentView.editOperatorName.hint = "@" + replies[position].userName
        }
        binding.commentView.btnSendComment.setOnClickListener {
            val text = binding.commentView.editOperatorName.text?.toString()?.trim()
            if (!text.isNullOrEmpty()) send(text)
        }
    }

    override fun initData() = load()

    private fun load() {
        lifecycleScope.launch {
            try {
                // The page goes to pages, whose liveDataList observer in initViews redraws the
                // list.
                pages.dispose(CommonRepository.getInstance().getReplyComments(header.id, pages.page))
            } catch (e: Exception) {
                showToast(e.message ?: "")
            }
            // Runs after success and failure alike, so the footer always stops loading. Once pages
            // reports no more data, load-more is turned off.
            binding.replyRefresh.finishLoadMore()
            if (!pages.hasMoreData()) binding.replyRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    private fun send(text: String) {
        lifecycleScope.launch {
            try {
                CommonRepository.getInstance().sendReply(text, header.id, replyTo).handleResult()
                // Counted here rather than read back from the server; finish() returns this
                // number.
                header.replyNumbers += 1
                binding.commentView.editOperatorName.setText("")
                // Reset before load so the refreshed list starts again from the first page and
                // shows the new reply.
                pages.resetPage()
                load()
            } catch (e: Exception) {
                showToast(e.message ?: "")
            }
        }
    }

    /**
     * setResult comes before super.finish so the count reaches the caller, whether the toolbar or
     * the back key closes the screen.
     */
    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra("comment_count", header.replyNumbers))
        super.finish()
    }
}
