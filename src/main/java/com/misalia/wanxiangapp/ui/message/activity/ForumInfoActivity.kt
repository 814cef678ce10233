/*
 * Loads one post and its comments and keeps the screen in step with them. Comments, the total
 * count and posting go through the CommentViewModel, which initViews sets to cate "7" and the post
 * id before anything loads; the activity observes its list and count. initData then fetches the
 * post itself into forum. The like, more and red-packet buttons read forum, and it stays null if
 * the fetch fails, so those buttons then do nothing. The player made for a video is released in
 * onDestroy.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ForumInfoBinding
import app.ui.binding.ForumVideoBinding
import app.ui.dialog.DialogBuilder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.repository.MessageRepository
import com.misalia.wanxiangapp.ui.common.viewmodel.CommentViewModel
import com.misalia.wanxiangapp.ui.message.dialog.OpenRedPacketDialog
import com.misalia.wanxiangapp.util.DateUtil
import com.misalia.wanxiangapp.util.LoginManager
import kotlinx.coroutines.launch

/**
 * A forum post (extra forum_id, read through read_forum) with its comments (cate 7), page by page:
 * the comment bar posts one, a tap on one's own comment deletes it, the bar's thumb likes the post,
 * the more button opens the post's operate dialog; a post's video is in the player of its video place.
 * The comment count goes back as comment_count.
 */
class ForumInfoActivity : BaseActivity() {

    companion object {
        /**
         * Gives code outside the class the index of the last tapped comment, -1 until a comment is
         * tapped.
         */
        fun getSelectedPosition(activity: ForumInfoActivity) = activity.selectedPosition

        fun getViewModel(activity: ForumInfoActivity) = activity.viewModel
    }

    private lateinit var binding: ForumInfoBinding
    /**
     * Created lazily on first use, through ViewModelLazy with a store and a factory built from
     * this activity.
     */
    private val viewModel: CommentViewModel by ViewModelLazy(CommentViewModel::class, ForumViewModelStore(this), ForumViewModelFactory(this))
    private val commentAdapter by lazy(ForumCommentAdapterFactory)
    private val appbarElevation by lazy(ForumAppbarElevation)
    /**
     * Index into commentAdapter.currentList of the comment tapped last; it is set before the
     * delete dialog shows.
     */
    private var selectedPosition = -1
    private var forum: Forum? = null
    private var player: ExoPlayer? = null

    /**
     * Built once and reused for every own comment that is tapped; its delete button acts through
     * DeleteCommentClick.
     */
    private val delCommentDialog: AlertDialog by lazy {
        DialogBuilder(this).setTitle("提示").setMessage("删除此评论").setNegativeButton("取消")
            .setPositiveButton("删除", DeleteCommentClick(this)).build()
    }

    override fun getLayoutId2() = R.layout.activity_forum_info

    override fun onContentReady() {
        // The layout from getLayoutId2 is the first child of the content frame, so the binding
        // attaches to that view instead of inflating a second copy.
        binding = ForumInfoBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun initViews() {
        viewModel.cateId = "7"
        // A missing forum_id gives 0, which is sent as the string "0".
        viewModel.resourceId = intent.getIntExtra("forum_id", 0).toString()
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = commentAdapter
        // The app bar lifts only while the content is scrolled: any y above 0 gives
        // appbarElevation, and back at the top the elevation is 0.
        binding.nestedScroll.setOnScrollChangeListener { _: View, _: Int, y: Int, _: Int, _: Int ->
            binding.appbar.elevation = if (y > 0) appbarElevation else 0f
        }
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Load-more and the look-more button both ask the view model for more comments with the
        // same argument "0".
        binding.swipeRefresh.setOnLoadMoreListener { viewModel.loadComments("0") }
        binding.lookMoreComment.setOnClickListener { viewModel.loadComments("0") }
        // Every tap records the index, but only a comment whose uid equals the signed-in user's id
        // opens the delete dialog.
        commentAdapter.onItemClickListener = { position ->
            selectedPosition = position
            if (commentAdapter.currentList[position].uid == AppClient.userId()) delCommentDialog.show()
        }
        val input = binding.bottomCommentView.binding.commentInputLayout
        input.btnSendComment.setOnClickListener {
            // A signed-out user is sent to verification, and the typed text stays in the box.
            if (!AppClient.isLogin()) {
                LoginManager.startVerify(this)
                return@setOnClickListener
            }
            // The text is trimmed, and null becomes empty. The box is cleared right after the
            // request, whatever its result.
            viewModel.postComment(input.editOperatorName.text?.toString()?.trim().orEmpty())
            input.editOperatorName.setText("")
        }
        val thumb = binding.bottomCommentView.binding.commentToolLayout.thumbsUp
        thumb.setOnClickListener {
            val forum = forum ?: return@setOnClickListener
            if (!AppClient.isLogin()) {
                // The toggle checked itself on the click, so it is unchecked again before going to
                // verification.
                thumb.isChecked = false
                LoginManager.startVerify(this)
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // The local counts change only when the request reports success. showLike runs
                // either way, so the thumb always shows the stored state. With likeNumber 4 and a
                // successful like, it shows 5 and is disabled.
                if (MessageRepository.getInstance().forumLike(forum.id)) {
                    forum.like = 1
                    forum.likeNumber += 1
                }
                showLike(forum)
            }
        }
        binding.btnRedEnvelope.setOnClickListener { forum?.let { OpenRedPacketDialog(this).showWithPacketId(it.packet) } }
        binding.imgMore.setOnClickListener {
            val forum = forum ?: return@setOnClickListener
            // When the dialog calls delForumListener with true, this screen finishes.
            ForumOperateDialogFactory().apply { delForumListener = { if (it) finish() } }.show(supportFragmentManager, "operate", forum)
        }
    }

    override fun initData() {
        viewModel.commentList.observe(this) { commentAdapter.submitList(it) }
        viewModel.totalCount.observe(this) {
            binding.bottomCommentView.binding.commentToolLayout.tvComment.text = it.toString()
            binding.tvDivider.text = "全部评论($it)"
            // Every new total goes into the result, so however the screen is left, the caller gets
            // the latest count under comment_count with RESULT_OK.
            setResult(RESULT_OK, Intent().putExtra("comment_count", it))
        }
        lifecycleScope.launch {
            // A thrown error and a null result both end the coroutine here and leave forum null.
            val forum = try {
                MessageRepository.getInstance().getForumInfo(viewModel.resourceId)
            } catch (e: Exception) {
                null
            } ?: return@launch
            this@ForumInfoActivity.forum = forum
            // The author's signature line is used to show the post time. A missing or non-numeric
            // createTime is formatted from 0.
            forum.author?.signature = DateUtil.format(forum.createTime?.toLongOrNull() ?: 0)
            binding.userView.setData(forum.author)
            // Once the post is set on forumView, a String tag on its video place is taken as the
            // video URL and played; any other tag plays nothing.
            binding.forumView.forum = forum
            (binding.forumView.binding.normalPlayLayout.tag as? String)?.let { play(it) }
            // packet 0 means the post has no red packet, so its button hides.
            binding.btnRedEnvelope.visibility = if (forum.packet == 0) View.GONE else View.VISIBLE
            showLike(forum)
            // The view model starts from the post's comment count, and then the comments load.
            viewModel.setCommentCount(forum.comment)
            viewModel.loadComments("0")
        }
    }

    private fun showLike(forum: Forum) {
        val thumb = binding.bottomCommentView.binding.commentToolLayout.thumbsUp
        // like 1 shows the thumb checked. The thumb stays clickable only while like is 0, so a
        // liked post can't be liked again.
        thumb.isChecked = forum.like == 1
        thumb.isEnabled = forum.like == 0
        thumb.text = forum.likeNumber.toString()
        binding.tvGoodUser.text = forum.likeNumber.toString()
    }

    /** The post's video in a player over ForumVideoBinding, in the video place. */
    private fun play(url: String) {
        // The video layout is inflated straight into the video place as its child.
        val video = ForumVideoBinding.inflate(layoutInflater, binding.forumView.binding.normalPlayLayout, true)
        // The player is kept in the field so onDestroy can release it. It is prepared here but not
        // started.
        video.playerView.player = ExoPlayer.Builder(this).build().also { player = it }
        player!!.setMediaItem(MediaItem.fromUri(url))
        player!!.prepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases only a player that play created; without a video there is none.
        player?.release()
    }
}
