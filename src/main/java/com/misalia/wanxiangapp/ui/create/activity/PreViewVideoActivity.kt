/*
 * Plays a single video, from an http URL or a local path, and lets the user swap it for another
 * video picked from the gallery. onContentReady reads the path and page type from the intent
 * extras, and initViews uses them to attach a media source and set up the toolbar. The page type
 * chooses the mode: edit mode can return a replaced path to the caller when going back, and
 * new-file mode shows a next button. Rotating to landscape moves the player view into a
 * full-screen container, and rotating to portrait moves it back. Background music is paused
 * whenever video playback is requested.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.ui.base.BaseViewBindActivity
import app.ui.binding.PreViewVideoBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.service.MusicServiceConnection
import com.misalia.wanxiangapp.util.PlayerUtil
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity
import com.zhihu.matisse.MimeType
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.MediaItem
import com.zhihu.matisse.Matisse

open class PreViewVideoActivity : BaseViewBindActivity<PreViewVideoBinding>() {

    val player: SimpleExoPlayer by lazy { SimpleExoPlayer.Builder(this).build() }
    /**
     * Builds sources for local paths and for every replacement video. Remote URLs use PlayerUtil's
     * http factory instead.
     */
    private val dataSourceFactory: ProgressiveMediaSource.Factory by lazy {
        ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, packageName)
            )
        )
    }
    /**
     * Holds the path or URL being played. Edit mode sends it back to the caller once it has been
     * replaced, and the next button passes it on.
     */
    var contentPath = ""
    /**
     * Stays -1 when the extra is missing. No branch in initViews matches -1, so no right-hand
     * toolbar text is set.
     */
    private var pageType = -1
    private var isFullScreenMode = false
    /**
     * Set only after a successful replacement. Only when it is set does onBackPressed return a
     * result.
     */
    private var pathChange = false

    override fun getLayoutId2(): Int {
        return R.layout.activity_pre_view_video
    }

    private fun enterFullScreen() {
        isFullScreenMode = true
        binding.controlView.imgChangeScreen.setImageResource(R.drawable.simple_player_icon_fullscreen_shrink)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding.toolbar.visibility = View.GONE
        if(pageType == PAGE_TYPE_NEW_FILE) {
            binding.buttonNext.visibility = View.GONE
        }
        // A View can have only one parent, so both containers are emptied before the player view
        // is re-added. Without this, addView would throw because the view still has its old
        // parent.
        binding.normalPlayLayout.removeAllViews()
        binding.fullPlayLayout.removeAllViews()
        binding.fullPlayLayout.addView(binding.playerView)
    }

    private fun exitFullScreen() {
        isFullScreenMode = false
        binding.controlView.imgChangeScreen.setImageResource(R.drawable.simple_player_icon_fullscreen_stretch)
        val attrs = window.attributes
        // Clears only the full-screen bit and keeps every other window flag.
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrs
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.toolbar.visibility = View.VISIBLE
        if (pageType == PAGE_TYPE_NEW_FILE) {
            binding.buttonNext.visibility = View.VISIBLE
        }
        binding.normalPlayLayout.removeAllViews()
        binding.fullPlayLayout.removeAllViews()
        binding.normalPlayLayout.addView(binding.playerView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5 is the same value passed to forResult(...) in the right toolbar handler, so change both
        // together.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            showToast("更换成功")
            pathChange = true
            // maxSelectable(1) in the picker means the first path is the only one.
            contentPath = (Matisse.obtainPathResult(data)[0])
            // Replacements always use the local factory, even if the original content was an http
            // URL.
            player.setMediaSource(
                dataSourceFactory.createMediaSource(MediaItem.fromUri(contentPath))
            )
            player.prepare()
        }
    }

    override fun onBackPressed() {
        player.release()
        // In any other case no result is set, so the caller gets the default RESULT_CANCELED.
        if (pageType == PAGE_TYPE_EDIT && pathChange) {
            val intent = Intent()
            intent.putExtra(CONTENT_PATH, contentPath)
            setResult(RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than landscape and portrait change nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> enterFullScreen()
            Configuration.ORIENTATION_PORTRAIT -> exitFullScreen()
        }
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    override fun onPrepare() {}

    override fun onContentReady() {
        intent.extras?.let {
            // Missing keys fall back to an empty path and -1. If the extras are null, both fields
            // keep their initial values.
            contentPath = it.getString(CONTENT_PATH, "")
            pageType = it.getInt(PAGE_TYPE, -1)
        }
    }

    override fun initData() {
        player.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, playbackState)
                // Pause background music once the video starts playing
                if (playWhenReady) {
                    // A null isPlaying value is treated as not playing, so the music is left
                    // alone.
                    musicServiceConnection.isPlaying.value?.let {
                        if (it) {
                            musicServiceConnection.transportControls.pause()
                        }
                    }
                }
            }
        })
        binding.toolbar.setBackOnClickListener {
            // Edit mode goes through onBackPressed so that a replaced path reaches the caller.
            // Other modes close without setting a result.
            if(pageType == PAGE_TYPE_EDIT) {
                onBackPressed()
            } else {
                finish()
            }
        }
        binding.toolbar.setRightOnClickListener {
            // Opens a single-select, video-only picker. The grid size falls back to 120 px when
            // resources is null. The request code 5 must match the one checked in
            // onActivityResult.
            Matisse.from(this).choose(MimeType.ofVideo(), true).countable(false).showSingleMediaType(true)
                .maxSelectable(1).gridExpectedSize(
                    resources?.getDimensionPixelSize(R.dimen.media_grid_size) ?: 120
                ).restrictOrientation(-1).thumbnailScale(.85f).imageEngine(com.zhihu.matisse.engine.impl.GlideEngine()).theme(R.style.Matisse_rtvt).forResult(5)
        }

        // Each press toggles the control overlay. Returning true consumes every touch event on the
        // player view.
        binding.playerView.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_DOWN) {
                if(binding.controlView.isVisible()) {
                    binding.controlView.hide()
                } else {
                    binding.controlView.show()
                }
            }
            true
        }

        binding.buttonNext.setOnClickListener {
            // Passes the current path, which includes any replacement the user made.
            jumpToActivity(CompleteVideoActivity::class.java, BaseCompleteWorksInfoActivity.buildArgs(contentPath))
        }
    }

    override fun initViews() {
        binding.playerView.setShowBuffering(2)
        binding.playerView.setPlayer(player)
        binding.controlView.setPlayer(player)
        // With an empty path no source is attached, so nothing plays until a replacement is
        // picked.
        if (contentPath.isNotEmpty()) {
            // The "http" prefix also matches https URLs. Everything else, such as file paths, goes
            // to the local factory.
            if (contentPath.startsWith("http")) {
                val mediaSource = PlayerUtil.getHttpDataSourceFactory(this).createMediaSource(MediaItem.fromUri(contentPath))
                player.setMediaSource(mediaSource)
                player.prepare()
            } else {
                player.setMediaSource(dataSourceFactory.createMediaSource(MediaItem.fromUri(contentPath)))
                player.prepare()
            }
        }
        // Preview-only mode and the -1 default match neither branch, so the next button keeps its
        // layout visibility.
        when(pageType) {
            PAGE_TYPE_EDIT -> {
                binding.toolbar.setRightText("替换")
            }
            PAGE_TYPE_NEW_FILE -> {
                binding.toolbar.setRightText("替换")
                binding.buttonNext.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val VIDEO_PREVIEW_CODE = 40
        private const val WORKS_NAME = "works_name"
        private const val CONTENT_PATH = "content_path"
        const val PAGE_TYPE = "page_type"
        const val PAGE_TYPE_NEW_FILE = 0
        const val PAGE_TYPE_ONLY_PREVIEW = 1
        const val PAGE_TYPE_EDIT = 2

        /**
         * Packs the extras for this activity. The name is stored, but only the path and page type
         * are read here.
         */
        fun buildArgs(contentPath: String, name: String?, pageType: Int) = bundleOf(
            WORKS_NAME to name,
            CONTENT_PATH to contentPath,
            PAGE_TYPE to pageType
        )
    }

    /**
     * Created lazily. The connection is first built when playback is requested and the listener
     * reads isPlaying.
     */
    private val musicServiceConnection: MusicServiceConnection by lazy {
        MusicServiceConnection.create(
            this
        )
    }
}
