/*
 * Plays a work's video on a details screen built by WorksInfoActivity, and switches between an
 * embedded 16:9 player layout and a full-window layout. The superclass hands over the loaded work
 * through getContentPath, which stores the path and attaches the lazily built player to both the
 * player and control views. Orientation changes, the toolbar back button and the controller's
 * screen button all move between the two layouts, and verticalVideo records which one is showing.
 * A settings observer resets the requested orientation when the auto-rotate setting changes; it is
 * unregistered and the player released in onDestroy.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.constraintlayout.widget.ConstraintSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.WorksInfo
import com.misalia.wanxiangapp.util.PlayerFactory
import com.misalia.wanxiangapp.util.ScreenUtils
import kotlinx.android.synthetic.main.activity_video_info.*

class VideoInfoActivity : WorksInfoActivity() {

    // 播放路径
    private var contentPath: String = ""

    // Built on first access from whatever contentPath holds at that moment, so it must first be
    // read after getContentPath has assigned the path.
    private val player: Player by lazy {
        PlayerFactory.create(this, contentPath)
    }

    private val screenWith by lazy { ScreenUtils.width(this) }

    private val screenHeight by lazy { ScreenUtils.height(this) }

    // 判断点击全屏或恢复正常是否需要横向切换
    private var isFullScreenMode = false

    // True while the fullScreenMode layout is shown and false after normalMode; the back and
    // screen buttons use it to choose which layout to switch to.
    private var verticalVideo = false

    private var playDuration = 0L

    private val rotationObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            // Fires when the auto-rotate system setting changes: selfChange true requests sensor
            // orientation, otherwise the user's rotation preference.
            requestedOrientation = if (selfChange) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_video_info

    override fun getWorksInfoUrl() = "4"

    override fun getCateId() = "video"

    // A null videoPath becomes an empty string, and reading player here first creates it with that
    // path.
    override fun getContentPath(data: WorksInfo) {
        contentPath = data.videoPath ?: ""
        playerView.player = player
        controlView.player = player
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading player forces its lazy creation, so the duration is saved only once a path is
        // known.
        if (contentPath.isNotEmpty()) {
            outState.putLong("duration", player.duration)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to 0 when nothing was saved, for example when no path had been set.
        playDuration = savedInstanceState.getLong("duration", 0)
    }

    override fun initView() {
        super.initView()
        contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            rotationObserver
        )
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
    }

    override fun initListener() {
        super.initListener()
        //返回键返回
        toolbar.setNavigationOnClickListener {
            // In landscape, asking for portrait triggers onConfigurationChanged, which calls
            // normalMode; in portrait, a full-window layout is undone first, and only the normal
            // layout leaves the screen.
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else if (verticalVideo) {
                normalMode()
            } else {
                finish()
            }
        }
        //视频播放窗口点击事件
        playerView.run {
            // Returning true consumes every touch, and each press toggles the controller's
            // visibility.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (controlView.isShowing()) {
                        controlView.hide()
                    } else {
                        controlView.show()
                    }
                }
                true
            }
        }
        //加载完成时执行
        controlView.setLoadingCompletedFListener {
            // 以播放器高度和宽度判断是竖向视频还是横向视频
            isFullScreenMode = playerView.subtitleView.width < playerView.subtitleView.height
        }
        //切换全屏模式
        controlView.setChangeScreenListener {
            // The flag is true when the subtitle view is taller than wide (for example 1080x1920),
            // so the layout toggles in place without rotating; otherwise the screen is rotated and
            // onConfigurationChanged switches the layout.
            if (isFullScreenMode) {
                if (verticalVideo) {
                    normalMode()
                } else {
                    fullScreenMode()
                }
            } else {
                if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 横向
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
    }

    override fun onDestroy() {
        contentResolver.unregisterContentObserver(rotationObserver)
        player.release()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape gets the full-window layout, portrait the embedded one; other orientation
        // values change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenMode()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            normalMode()
        }
    }

    private fun normalMode() {
        verticalVideo = false
        controlView.imgChangeScreen.setImageResource(R.drawable.simple_player_icon_fullscreen_stretch)
        //显示状态栏
        val lp = window.attributes
        // ANDing with the inverted flag clears only FLAG_FULLSCREEN and keeps every other window
        // flag.
        lp.flags = lp.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
        window.attributes = lp
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        // Returns the player to a 16:9 ratio and shows the details and comments again.
        constraintSet.setDimensionRatio(R.id.playerView, "16:9")
        constraintSet.applyTo(constraintLayout)
        scrollviewContent.visibility = View.VISIBLE
        cvComment.visibility = View.VISIBLE
    }

    private fun fullScreenMode() {
        verticalVideo = true
        controlView.imgChangeScreen.setImageResource(R.drawable.simple_player_icon_fullscreen_shrink)
        //隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        // The screen size is read once, at first use, so the ratio keeps the dimensions of that
        // moment; a 1080x2340 reading gives "1080:2340".
        constraintSet.setDimensionRatio(R.id.playerView, "$screenWith:$screenHeight")
        constraintSet.applyTo(constraintLayout)
        scrollviewContent.visibility = View.GONE
        cvComment.visibility = View.GONE
    }
}
