package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.material.card.MaterialCardView
import file.picker.PickerResult
import app.glide.ImageLoader
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.service.MusicServiceConnection
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity
import com.misalia.wanxiangapp.util.PlayerUtil
import com.misalia.widget.AppToolbar
import de.hdodenhof.circleimageview.CircleImageView
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.MediaItem

class PreViewMusicActivity : BaseActivity() {

    /**
     * The keys are private, so callers build launch extras only through buildArgs, and
     * onContentReady reads them back with the same keys.
     */
    companion object Factory {

        private const val WORKS_NAME = "works_name"
        private const val WORKS_COVER = "works_cover"
        private const val CONTENT_PATH = "content_path"
        private const val PAGE_TYPE = "page_type"

        /**
         * These values end up in pageType. In initViews, 0 shows both the replace action and the
         * next button, 2 shows only the replace action, and 1 shows neither. Only 2 makes back
         * navigation return a result.
         */
        const val PAGE_TYPE_NEW_FILE = 0
        const val PAGE_TYPE_EDIT = 1
        const val PAGE_TYPE_ONLY_PREVIEW = 2

        /**
         * Name and cover may be null. Bundle.getString with a default treats a stored null like a
         * missing key, so a null name shows the title "预览" and a null cover falls back to the
         * bundled music image.
         */
        fun buildArgs(
            contentPath: String,
            name: String?,
            cover: String?,
            pageType: Int
        ): Bundle {
            return bundleOf(
                WORKS_NAME to name,
                WORKS_COVER to cover,
                CONTENT_PATH to contentPath,
                PAGE_TYPE to pageType
            )
        }
        const val MUSIC_PREVIEW_CODE = 10

    }

    /**
     * Set only when the picker returns a non-empty path. With pageType 2 it decides whether back
     * navigation returns the new path.
     */
    private var isChange: Boolean = false

    /**
     * Empty means there is nothing to play, and initViews then skips preparing the player.
     */
    private var contentPath: String = ""

    /**
     * Stays -1 until onContentReady reads the extras, and -1 matches no branch in initViews.
     */
    private var pageType = -1

    /**
     * Created lazily on first use. Both onBackPressed and onDestroy release it.
     */
    private val player by lazy { SimpleExoPlayer.Builder(this).build() }

    /**
     * Progressive source for non-http paths in initViews and for files picked in onActivityResult.
     */
    private val dataSourceFactory by lazy {
        ProgressiveMediaSource.Factory(DefaultDataSourceFactory(this, Util.getUserAgent(this, packageName)))
    }

    /**
     * Used only to pause the music service while this preview plays.
     */
    private val musicServiceConnection by lazy {
        MusicServiceConnection.create(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_pre_view_music

    /**
     * A null or empty path loads the bundled create_music drawable instead of a URL or file. When
     * the bitmap is ready, Palette runs asynchronously and tints cardCover with the dominant
     * colour, or white if none is found.
     */
    private fun loadCover(coverPath: String?) {
        (if (coverPath.isNullOrEmpty()) {
            ImageLoader
                .getManager(this)
                .asBitmap()
                .load(R.drawable.create_music)
        } else {
            ImageLoader
                .getManager(this)
                .asBitmap()
                .load(coverPath)
        })
            .placeholder(R.drawable.img_load)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        Palette.from(it).generate { palette ->
                            palette?.let { p2 ->
                                val color = p2.getDominantColor(Color.WHITE)
                                findViewById<MaterialCardView>(R.id.cardCover).setCardBackgroundColor(
                                    ColorStateList.valueOf(color)
                                )
                            }
                        }
                    }

                    // Returning false lets Glide still put the bitmap into ivCover. The listener
                    // only reads it to get the colour.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    findViewById<CircleImageView>(R.id.ivCover).setImageResource(R.drawable.error_img)
                    // Returning true marks the failure as handled, so Glide skips the target's own
                    // failure handling and the error image set here stays.
                    return true
                }

            }).into(findViewById<CircleImageView>(R.id.ivCover))
    }


    /**
     * Runs for any request and result code as long as data is non-null. Only the first picked path
     * is used, and a null path list yields "" and changes nothing. A non-empty path replaces
     * contentPath, sets isChange and re-prepares the player with the new source.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            val paths = PickerResult.getPathsFromIntent(data)?.get(0) ?: ""
            if (paths.isNotEmpty()) {
                isChange = true
                contentPath = paths
                player.prepare(dataSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(contentPath))))
            }
        }
    }

    override fun onBackPressed() {
        // For page type 2 after a replacement, the new path goes back under content_path with
        // RESULT_OK. It has to be set before super.onBackPressed finishes the activity.
        player.release()
        if(pageType == 2 && isChange){
            setResult(RESULT_OK,Intent().apply {
                putExtra(CONTENT_PATH,contentPath)
            })
        }
        super.onBackPressed()
    }

    /**
     * Handles exits that skip onBackPressed, such as the toolbar's finish() call.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    /**
     * The preview pauses when the activity leaves the foreground and is not resumed later.
     */
    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onPrepare() {

    }

    /**
     * If extras are missing, pageType stays -1 and contentPath stays "".
     */
    override fun onContentReady() {

        //跳转页面传递的参数
        intent.extras?.let {
            pageType = it.getInt(PAGE_TYPE, -1)
            contentPath = it.getString(CONTENT_PATH, "")

            loadCover(it.getString(WORKS_COVER, ""))

            findViewById<AppToolbar>(R.id.toolbar).setTitle(it.getString(WORKS_NAME, "预览"))
        }
    }

    override fun initData() {
        // When the preview is asked to play while the service reports isPlaying as true, the
        // service is paused so the two don't play together. A null value counts as not playing.
        player.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                // 预览开始播放时暂停音乐服务的播放
                if (playWhenReady && musicServiceConnection.isPlaying.value == true) {
                    musicServiceConnection.transportControls.pause()
                }
            }
        })
        // Page type 2 goes through onBackPressed so the result can be set. Other types finish
        // directly with no result, and the player is then released in onDestroy.
        findViewById<AppToolbar>(R.id.toolbar).setBackOnClickListener {
            if (pageType == 2) {
                onBackPressed()
            } else {
                finish()
            }
        }
        // Picks a single mp3 within the given size limit. The chosen path comes back through
        // onActivityResult.
        findViewById<AppToolbar>(R.id.toolbar).setRightOnClickListener {
            PickerResult.Builder(this)
                .setPickFileCount(1)
                .setMaxFileSize(73973760L)
                .setFileFormats("mp3")
                .setRequestCode(6)
                .start()
        }

        findViewById<AppCompatButton>(R.id.buttonNext).setOnClickListener {
            // Sends the current contentPath, so a replaced file is the one passed to
            // CompleteMusicActivity.
            jumpToActivity(CompleteMusicActivity::class.java,BaseCompleteWorksInfoActivity.BaseFactory.buildArgs(contentPath))
        }
    }

    /**
     * This needs contentPath and pageType already read from extras. Prev and next are disabled and
     * dimmed because only one track is loaded, and the maximum timeout keeps the controls on
     * screen.
     */
    override fun initViews() {
        findViewById<PlayerControlView>(R.id.playerControlView).player = player
        findViewById<PlayerControlView>(R.id.playerControlView).showTimeoutMs = Int.MAX_VALUE
        findViewById<PlayerControlView>(R.id.playerControlView).findViewById<AppCompatImageButton>(R.id.exo_prev)
            .isEnabled = false
        findViewById<PlayerControlView>(R.id.playerControlView).findViewById<AppCompatImageButton>(R.id.exo_prev)
            .alpha = 0.5f
        findViewById<PlayerControlView>(R.id.playerControlView).findViewById<AppCompatImageButton>(R.id.exo_next)
            .isEnabled = false
        findViewById<PlayerControlView>(R.id.playerControlView).findViewById<AppCompatImageButton>(R.id.exo_next)
            .alpha = 0.5f

        //网络地址使用HTTP数据源加载，其他路径使用默认数据源加载
        if (contentPath.isNotEmpty()) {
            if (contentPath.startsWith("http")) {
                player.setMediaSource(
                    PlayerUtil.getHttpDataSourceFactory(this)
                        .createMediaSource(
                            MediaItem.fromUri(
                                contentPath
                            )
                        )
                )
                player.prepare()
            } else {
                player.setMediaSource(dataSourceFactory.createMediaSource(MediaItem.fromUri(contentPath)))
                player.prepare()
            }
        }

        // New file (0) shows replace and next, page type 2 shows only replace, and 1 or -1 leaves
        // just the player controls.
        when (pageType) {
            0 -> {
                findViewById<AppToolbar>(R.id.toolbar).setRightText("替换")
                findViewById<AppCompatButton>(R.id.buttonNext).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<AppToolbar>(R.id.toolbar).setRightText("替换")
            }
        }
    }
}
