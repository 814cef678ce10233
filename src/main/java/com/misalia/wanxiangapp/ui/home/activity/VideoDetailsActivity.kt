/*
 * Plays a video work and shows its details and comments. VideoDetailsViewModel is bound into the
 * layout, and its content result feeds the ExoPlayer and the description text. Comments use
 * CommentViewModel under category "4". The screen button switches orientation.
 * onConfigurationChanged then moves the player view between the normal and full layouts, which
 * needs the activity to get configuration changes instead of being recreated. The player pauses in
 * onPause and is released in onDestroy.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewBindActivity
import app.ui.binding.VideoInfoBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ext.showToast
import app.util.ext.startActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.PlayerControlView
import com.misalia.wanxiangapp.ui.common.activity.ReportActivity
import com.misalia.wanxiangapp.ui.common.adapter.CommentAdapter
import com.misalia.wanxiangapp.ui.common.viewmodel.CommentViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.misalia.wanxiangapp.ui.home.viewmodel.VideoDetailsViewModel
import kotlinx.coroutines.launch

/**
 * A video work (extra works_id, or the wx link 4 with works_id): its video in the player, its name,
 * plays, date, author and description (VideoDetailsBinding over VideoDetailsViewModel), collect,
 * its comments with the comment bar, report, and full screen in landscape (the control view's screen
 * button turns the screen).
 */
class VideoDetailsActivity : BaseViewBindActivity<VideoInfoBinding>() {
    private val uuid by lazy { intent.getStringExtra("works_id") ?: intent.data?.getQueryParameter("works_id").orEmpty() }
    private val viewModel: VideoDetailsViewModel by viewModels()
    /**
     * Built on first use in initViews and released in onDestroy. The same instance serves both
     * player views.
     */
    private val player by lazy { ExoPlayer.Builder(this).build() }
    private val commentViewModel: CommentViewModel by viewModels()
    private val commentAdapter = CommentAdapter()
    /**
     * Found by id in the activity's view tree, not through the binding.
     */
    private val controlView by lazy { findViewById<PlayerControlView>(R.id.controlView) }

    override fun inflateBinding() = VideoInfoBinding.inflate(layoutInflater)

    override fun initViews() {
        // Setting a lifecycle owner lets the layout's view model bindings update on their own.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.playerView.player = player
        controlView.player = player
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = commentAdapter
        // Comments and reports both use video category "4".
        commentViewModel.cateId = "4"
        commentViewModel.resourceId = uuid
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvReport.setOnClickListener { startActivity(ReportActivity::class.java, ReportActivity.createExtras("4", null, uuid)) }
        val input = binding.bottomCommentView.binding.commentInputLayout
        input.btnSendComment.setOnClickListener {
            val text = input.editOperatorName.text?.toString()?.trim()
            if (!text.isNullOrEmpty()) commentViewModel.postComment(text)
            // Blank input is not posted, but the field is cleared either way.
            input.editOperatorName.setText("")
        }
        controlView.imgChangeScreen.setOnClickListener {
            // Asks for the opposite of the current orientation, and onConfigurationChanged then
            // rearranges the layout.
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.collectionCheckBox.setOnClickListener {
            val checked = binding.collectionCheckBox.isChecked
            lifecycleScope.launch {
                // If the collect request fails, the box goes back to its previous state.
                if (!viewModel.collection(uuid, checked)) binding.collectionCheckBox.isChecked = !checked
            }
        }
    }

    override fun initData() {
        viewModel.worksContent.observe(this) {
            binding.tvContent.text = it.desc
            // A missing path is passed as an empty uri. Each new result replaces the item and
            // starts playback.
            player.setMediaItem(MediaItem.fromUri(it.contentPath.orEmpty()))
            player.prepare()
            player.play()
        }
        viewModel.noData.observe(this) { if (it) showToast("作品不存在") }
        commentViewModel.commentList.observe(this) { commentAdapter.submitList(it) }
        commentViewModel.commentPosted.observe(this) { commentAdapter.notifyItemInserted(0) }
        viewModel.getWorksDetails(uuid)
        commentViewModel.loadComments("0")
    }

    /** Landscape plays the video in the full play layout, over the details; portrait puts it back. */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val full = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        (binding.playerView.parent as ViewGroup).removeView(binding.playerView)
        (if (full) binding.fullPlayLayout else binding.normalPlayLayout).addView(binding.playerView)
        // The scrolling details are hidden in full screen so the player has the screen.
        binding.nestedScroll.visibility = if (full) View.GONE else View.VISIBLE
        controlView.imgChangeScreen.setImageResource(if (full) R.drawable.simple_player_icon_fullscreen_shrink else R.drawable.simple_player_icon_fullscreen_stretch)
    }

    override fun onPause() {
        super.onPause()
        // Pauses when the activity leaves the foreground, and playback does not resume on its own.
        player.pause()
    }

    override fun onDestroy() {
        // Frees the player's resources before the activity is destroyed.
        player.release()
        super.onDestroy()
    }
}
