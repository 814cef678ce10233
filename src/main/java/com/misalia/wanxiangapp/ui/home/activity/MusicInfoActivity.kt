/*
 * Shows a music work. When getContentPath receives the work data, it loads the cover, builds the
 * player from the music path and binds it to the control view. Tapping the player area toggles
 * play and pause, and the player is released in onDestroy.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.Player
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.PlayerControlView
import com.misalia.wanxiangapp.entitiy.WorksInfo
import com.misalia.wanxiangapp.util.PlayerFactory
import com.misalia.wanxiangapp.util.ext.ImageLoader

/**
 * 音乐
 */
class MusicInfoActivity : WorksInfoActivity() {
    private var contentPath: String = ""
    /**
     * The player is created on first access with whatever contentPath holds then, so contentPath
     * must be assigned before anything reads player.
     */
    private val player: Player by lazy {
        PlayerFactory.create(this, contentPath)
    }

    override fun getLayoutId(): Int = R.layout.activity_music_info

    override fun initListener() {
        super.initListener()
        // Only ACTION_DOWN toggles playback, and returning true consumes every touch so views
        // underneath never get it.
        findViewById<FrameLayout>(R.id.flPlayer).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (findViewById<PlayerControlView>(R.id.controlView).isPlaying()) {
                    findViewById<PlayerControlView>(R.id.controlView).pause()
                } else {
                    findViewById<PlayerControlView>(R.id.controlView).play()
                }
            }
            return@setOnTouchListener true
        }
    }

    override fun getContentPath(data: WorksInfo) {
        contentPath = data.musicPath ?: ""

        val imgCover = findViewById<ImageView>(R.id.imgCover)

        ImageLoader.load(imgCover, data.cover ?: "")

        // This is the first read of player, placed after contentPath is assigned above.
        findViewById<PlayerControlView>(R.id.controlView).setPlayer(player)
        findViewById<PlayerControlView>(R.id.controlView).updateUi()
    }

    override fun getWorksInfoUrl(): String = "2"
    override fun getCateId(): String = "music"

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
