/*
 * Shows a work's description, creation time and a preview of its comments, sharing
 * WorksDetailsViewModel and CommentViewModel with the host activity. initView sets up the comment
 * list with sticky section headers, starts watching details and loads comments for the episode
 * chosen in onCreate. Each non-null details value fills the text views and calls observeData,
 * which subscribes to the comment, input, scroll and success streams. Item clicks must set
 * replyPosition before the input and reply-success observers read it.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx
import app.extensions.getThemeColor
import app.common.main.ui.decoration.StickyHeaderDecoration
import app.ui.dialog.DialogBuilder
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.ui.common.adapter.CommentAdapter
import com.misalia.wanxiangapp.ui.common.viewmodel.CommentViewModel
import com.misalia.wanxiangapp.ui.home.activity.BaseWorksDetailsActivity
import com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel

class WorksDetailsFragment : BaseFragment() {

    private var shortStory = false
    /**
     * Adapter index of the last clicked comment; -1 means none, and reply text is then dropped.
     */
    internal var replyPosition: Int = -1
    /**
     * Used both as the sticky header height and as the scroll offset past that header.
     */
    private val selectionHeight = 40.dpToPx()
    /**
     * Passed to loadComments and postComment; onCreate sets "1" for short stories and "0"
     * otherwise.
     */
    private var episode = "0"

    internal val commentAdapter: CommentAdapter by lazy {
        CommentAdapter()
    }

    private val viewModel: WorksDetailsViewModel by activityViewModels()
    internal val commentViewModel: CommentViewModel by activityViewModels()

    // 删除评论对话框
    private val delCommentDialog: AlertDialog by lazy {
        DialogBuilder(requireContext())
            .setTitle("提示")
            .setMessage("删除此评论")
            .setNegativeButton("取消")
            .setPositiveButton("删除", DeleteReplyListener(this))
            .build()
    }

    private fun observeData() {
        // Details can emit many times, and each emission calls here; without this guard every
        // emission would add another set of observers and send each input several times.
        if (commentViewModel.commentList.hasActiveObservers()) {
            return
        }
        // 评论列表变化
        commentViewModel.commentList.observe(this) { comments ->
            commentAdapter.submitList(comments)
        }
        // 用户发送评论内容
        viewModel.inputText.observe(this) { text ->
            if (AppClient.isLoggedIn()) {
                if (viewModel.isReplyMode()) {
                    if (replyPosition != -1) {
                        // Looks up the comment the user clicked, so replyPosition must still match
                        // the current list.
                        val id = commentAdapter.currentList[replyPosition].id
                        commentViewModel.reply(text, id)
                    }
                } else {
                    // 用户发表评论
                    commentViewModel.postComment(text, episode = episode)
                }
            }
        }
        // 滚动到评论列表指定位置
        commentViewModel.scrollTarget.observe(this) { comment ->
            val listView = requireView().findViewById<RecyclerView>(R.id.rvComment)
            // In hot mode the all-comments section starts at index hotCount, so the scroll target
            // is that child's top plus the header height.
            if (commentViewModel.isHotMode()) {
                // Only scrolls when more than hotCount child views exist; with hotCount 3 there
                // must be at least 4.
                if (listView.childCount > commentViewModel.hotCount()) {
                    val scrollY = listView.getChildAt(commentViewModel.hotCount()).top + selectionHeight
                    requireView().findViewById<NestedScrollView>(R.id.scrollView).smoothScrollTo(0, scrollY)
                }
            } else {
                val scroll = requireView().findViewById<NestedScrollView>(R.id.scrollView)
                listView.getChildAt(0)?.let { scroll.smoothScrollTo(0, it.top) }
            }
        }
        // 回复评论成功
        commentViewModel.replySuccess.observe(this) { success ->
            if (success) {
                // Passes a payload so the adapter can refresh just the reply count of that row.
                commentAdapter.notifyItemChanged(replyPosition, CommentAdapter.UPDATE_REPLY_COUNT)
            }
        }
        // 发布评论成功
        commentViewModel.commentPosted.observe(this) { success ->
            if (success) {
                // A new comment goes to the top of the all-comments section, which is index
                // hotCount in hot mode and 0 otherwise.
                if (commentViewModel.isHotMode()) {
                    if (commentAdapter.itemCount > commentViewModel.hotCount()) {
                        commentAdapter.notifyItemInserted(commentViewModel.hotCount())
                    }
                } else {
                    commentAdapter.notifyItemInserted(0)
                }
            }
        }
    }

    private fun observeDetails() {
        viewModel.details.observe(this) { details ->
            if (details != null) {
                requireView().findViewById<TextView>(R.id.tvDesc).text = details.desc
                requireView().findViewById<TextView>(R.id.tvCreateTime).text = details.createTime
                // The count is set here so that the header titles show the total.
                commentViewModel.setCommentCount(details.comment)
                // The show-all link appears only above 10 comments, so 11 shows it and 10 does
                // not.
                if (details.comment > 10) {
                    requireView().findViewById<TextView>(R.id.tvAllComment).apply {
                        visibility = View.VISIBLE
                        setOnClickListener { view ->
                            (activity as? BaseWorksDetailsActivity)?.showAllComments()
                        }
                    }
                }
                // Subscribes only after details exist, so the comment count is already set when
                // the list renders.
                observeData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 172) {
            if (resultCode == Activity.RESULT_OK) {
                // Returns early when no data comes back, leaving the counts untouched.
                val commentCount = data?.getIntExtra("comment_count", 0) ?: return
                commentAdapter.updateReplyCount(commentCount)
                // Uses the adapter's own replyPosition, not this fragment's field.
                commentViewModel.setPosition(commentAdapter.replyPosition)
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_works_details, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shortStory = it.getBoolean("literature_type", false)
            episode = if (shortStory) "1" else "0"
        }
    }

    override fun initListener() {
        // Clicking your own comment offers deletion; clicking anyone else's puts their name into
        // replyInput.
        commentAdapter.onItemClickListener = { position ->
            replyPosition = position
            val comment = commentAdapter.currentList[position]
            if (comment.uid == AppClient.userId()) {
                delCommentDialog.show()
            } else {
                viewModel.replyInput.value = comment.userName
            }
        }
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rvComment).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvComment).adapter = commentAdapter
        // Row 0 gets the first section title, and row hotCount gets the all-comments title only in
        // hot mode. With hotCount 5, headers appear above rows 0 and 5.
        val decoration = StickyHeaderDecoration { position: Int ->
            when (position) {
                0 -> if (commentViewModel.isHotMode()) "热门评论" else "全部评论(${commentViewModel.totalCount.value ?: 0})"
                commentViewModel.hotCount() -> if (commentViewModel.isHotMode()) "全部评论(${commentViewModel.totalCount.value ?: 0})" else null
                else -> null
            }
        }.apply {
            setHeaderColor(requireContext().getThemeColor(R.attr.colorSurface))
            setSticky(true)
            setHeaderHeight(selectionHeight)
        }
        requireView().findViewById<RecyclerView>(R.id.rvComment).addItemDecoration(decoration)
        // 监听作品详情变化，加载评论列表
        observeDetails()
        // Loads before details arrive; observeData later receives the latest list value when it
        // subscribes.
        commentViewModel.loadComments(episode)
    }

    override fun onPrepare() {
    }

    companion object Factory {

        /**
         * Stores the flag under the key that onCreate reads.
         */
        fun newInstance(shortStory: Boolean): WorksDetailsFragment {
            return WorksDetailsFragment().apply {
                arguments = bundleOf("literature_type" to shortStory)
            }
        }
    }
}
