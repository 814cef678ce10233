/*
 * Plays one animation episode and lists its comments. onContentReady reads the starting episode
 * from an Int or String extra or from the link's query, and initData asks CartoonChapterViewModel
 * for it. Each chapterData that arrives becomes the current episode: it reloads that episode's
 * comments, redraws the episode strip and replaces the player's media. Collect flips at once and
 * is put back if setCollection fails. Comments belong to the work through resourceId but are
 * loaded per episode.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.tabs.EpisodeTitle
import app.ui.base.BaseViewBindActivity
import app.ui.binding.AnimationChapterInfoBinding
import app.ui.binding.SelectAnimationChapterBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import app.util.ext.startActivity
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.ui.common.activity.ReportActivity
import com.misalia.wanxiangapp.ui.common.adapter.CommentAdapter
import com.misalia.wanxiangapp.ui.common.viewmodel.CommentViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.misalia.wanxiangapp.ui.home.viewmodel.CartoonChapterViewModel
import kotlinx.coroutines.launch

/**
 * An animation's episode (wx link 1_0 with episode as a String, or the watch history's episode
 * Int extra; works_id): the episode's video in the player, the episode strip, collect, the
 * episode's comments with the comment bar (a tap on one's own comment deletes it, DeleteCommentAction;
 * pulling down reloads them, refreshAfterDelay), and report.
 */
class AnimationChapterInfoActivity : BaseViewBindActivity<AnimationChapterInfoBinding>() {
    /**
     * The extra wins over the link's query; with neither, the id is empty.
     */
    private val uuid by lazy { intent.getStringExtra("works_id") ?: intent.data?.getQueryParameter("works_id") ?: "" }
    /**
     * Starts at 1. onContentReady overwrites it, and then every chapter shown does.
     */
    private var episode = 1
    private var episodes = listOf<EpisodeTitle>()
    /**
     * The factory reads uuid and episode when the view model is first requested, so that must
     * happen after onContentReady has set episode.
     */
    private val viewModel: CartoonChapterViewModel by viewModels { CartoonChapterViewModel.ViewModelFactory(uuid, episode) }
    /**
     * Built on first use in initViews and released in onDestroy.
     */
    private val player by lazy { ExoPlayer.Builder(this).build() }
    /**
     * Internal so that DeleteCommentAction and refreshAfterDelay can reach the comment state.
     */
    internal val commentViewModel: CommentViewModel by viewModels()
    internal val commentAdapter = CommentAdapter()
    /**
     * -1 until a comment is tapped; each tap records its position whoever wrote it.
     */
    internal var selectedCommentPosition = -1
    private val delCommentDialog: AlertDialog by lazy {
        // Built once, on the first tap of one's own comment.
        DialogBuilder(this).setTitle("提示").setMessage("删除此评论").setNegativeButton("取消")
            .setPositiveButton("删除", DeleteCommentAction(this)::deleteComment).build()
    }

    override fun onContentReady() {
        // The history's extra may be an Int and the link's a String, so both go through toString
        // before parsing; 5 or "5" gives 5, and "abc" or nothing gives 1.
        episode = (intent.extras?.get("episode") ?: intent.data?.getQueryParameter("episode"))?.toString()?.toIntOrNull() ?: 1
    }

    override fun initViews() {
        binding.playerView.player = player
        binding.rvChapterItem.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvChapterItem.adapter = EpisodeAdapter()
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = commentAdapter
        commentViewModel.resourceId = uuid
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Reports the episode shown at the moment of the tap.
        binding.tvReport.setOnClickListener { startActivity(ReportActivity::class.java, ReportActivity.createExtras("1", episode.toString(), uuid)) }
        val input = binding.bottomCommentView.binding.commentInputLayout
        input.btnSendComment.setOnClickListener {
            val text = input.editOperatorName.text?.toString()?.trim()
            // Blank text is not posted, but the field is cleared either way.
            if (!text.isNullOrEmpty()) commentViewModel.postComment(text, episode.toString())
            input.editOperatorName.setText("")
        }
        commentAdapter.onItemClickListener = { position ->
            selectedCommentPosition = position
            if (commentAdapter.getItem(position).uid == AppClient.userId()) delCommentDialog.show()
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Reloads the shown episode's comments, while refreshAfterDelay runs alongside in the
            // activity's lifecycle scope.
            commentViewModel.loadComments(episode.toString())
            lifecycleScope.launch { refreshAfterDelay() }
        }
        binding.checkCollection.setOnClickListener {
            // The box has already flipped when the click arrives, so checked is the state the user
            // asked for.
            val checked = binding.checkCollection.isChecked
            lifecycleScope.launch {
                // A thrown error or a false answer both put the box back, e.g. a failed collect
                // unchecks it again.
                if (!runCatching { viewModel.setCollection(checked) }.getOrDefault(false)) binding.checkCollection.isChecked = !checked
            }
        }
    }

    override fun initData() {
        viewModel.worksDetails.observe(this) {
            binding.tvTitle.text = it?.name
            // Only 1 counts as collected; null details or any other value leave the box unchecked.
            binding.checkCollection.isChecked = it?.isCollection == 1
        }
        viewModel.episodeList.observe(this) {
            episodes = it.orEmpty()
            binding.rvChapterItem.adapter?.notifyDataSetChanged()
        }
        commentViewModel.commentList.observe(this) { commentAdapter.submitList(it) }
        // A posted comment is drawn at the top without reloading the list.
        commentViewModel.commentPosted.observe(this) { commentAdapter.notifyItemInserted(0) }
        viewModel.chapterData.observe(this) {
            // The episode that arrived replaces the one asked for, so reports, comments and the
            // strip's checked item follow what is playing.
            episode = it.episode
            commentViewModel.loadComments(it.episode.toString())
            binding.tvChapterTip.text = "第${it.episode}集"
            binding.rvChapterItem.adapter?.notifyDataSetChanged()
            // A null contentPath becomes an empty URI.
            player.setMediaItem(MediaItem.fromUri(it.contentPath ?: ""))
            player.prepare()
            player.play()
        }
        viewModel.result.observe(this) { showToast(it.mes ?: "加载失败") }
        // Starts the first load; after this, only strip taps call selectEpisode.
        viewModel.selectEpisode(episode)
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    private inner class EpisodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(SelectAnimationChapterBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = episodes[position]
            SelectAnimationChapterBinding.bind(holder.itemView).episodeName.apply {
                text = item.title
                // Each bind compares with episode, so only the playing episode's item is checked.
                isChecked = item.episode == episode
                // A tap on another episode loads it, and the strip redraws when its chapterData
                // arrives; a tap on the current one re-checks it in case the click unchecked it.
                setOnClickListener { if (item.episode != episode) viewModel.selectEpisode(item.episode) else isChecked = true }
            }
        }

        override fun getItemCount() = episodes.size
    }
}
