package com.misalia.wanxiangapp.ui.home.activity

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewBindActivity
import app.ui.binding.VideoInfoBinding
import app.util.ext.showToast
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.misalia.wanxiangapp.ui.home.viewmodel.VideoDetailsViewModel
import kotlinx.coroutines.launch

/**
 * A video work (extra works_id, or the wx link 4 with works_id): its video in the player, its name,
 * plays, date, author and description (VideoDetailsBinding over VideoDetailsViewModel), and collect.
 */
class VideoDetailsActivity : BaseViewBindActivity<VideoInfoBinding>() {
    private val uuid by lazy { intent.getStringExtra("works_id") ?: intent.data?.getQueryParameter("works_id").orEmpty() }
    private val viewModel: VideoDetailsViewModel by viewModels()
    private val player by lazy { ExoPlayer.Builder(this).build() }

    override fun inflateBinding() = VideoInfoBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.playerView.player = player
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.collectionCheckBox.setOnClickListener {
            val checked = binding.collectionCheckBox.isChecked
            lifecycleScope.launch {
                if (!viewModel.collection(uuid, checked)) binding.collectionCheckBox.isChecked = !checked
            }
        }
    }

    override fun initData() {
        viewModel.worksContent.observe(this) {
            binding.tvContent.text = it.desc
            player.setMediaItem(MediaItem.fromUri(it.contentPath.orEmpty()))
            player.prepare()
            player.play()
        }
        viewModel.noData.observe(this) { if (it) showToast("作品不存在") }
        viewModel.getWorksDetails(uuid)
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}
