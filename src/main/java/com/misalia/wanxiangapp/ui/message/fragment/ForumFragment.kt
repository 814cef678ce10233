/*
 * Hosts the forum screen: a ViewPager of ForumTabFragment pages tied to a TabLayout, plus a muted
 * ExoPlayer and a preconfigured PlayerView that are each built on first access. The fragments
 * array is filled in initView, and both the tab reselect handler and the page switching depend on
 * it. The fragment listens on the default EventBus from onCreate until onDestroy. When a Forum
 * event arrives, it moves the pager to a page chosen by that forum's public flag. On destroy, the
 * player is released only if something ever created it.
 */
package com.misalia.wanxiangapp.ui.message.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.misalia.wanxiangapp.adapter.TabPagerAdapter
import app.util.VideoPlayerUtil
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.util.LoginManager
import com.misalia.wanxiangapp.util.ext.showActionSnackbar
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForumFragment : BaseFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_forum, container, false)

    /**
     * Indexed by tab position, one page per tab title.
     */
    private lateinit var fragments: Array<ForumTabFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    val dataSourceFactory: ProgressiveMediaSource.Factory by lazy {
        VideoPlayerUtil.createDataSourceFactory(requireContext())
    }


    /**
     * Kept as a Lazy object rather than only a delegate so onDestroy can ask whether the player
     * was ever built. It starts muted at volume 0.
     */
    private val playerDelegate = lazy {
        SimpleExoPlayer.Builder(requireContext())
            .build().apply {
                setVolume(0f)
            }
    }

    val player: SimpleExoPlayer by playerDelegate

    /**
     * Inflated without a parent, so the layout's root params are not applied and whoever uses it
     * must add it to a container.
     */
    val playerView: PlayerView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.forum_video_layout, null)
            .findViewById<PlayerView>(R.id.playerView).apply {
                // Integer.MAX_VALUE keeps the controls on screen practically indefinitely once
                // they appear.
                controllerShowTimeoutMs = Integer.MAX_VALUE
                findViewById<ImageView>(R.id.playerImage)
                    ?.visibility = View.INVISIBLE
                setDefaultArtwork(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.img_load
                    )
                )
                setBackgroundColor(Color.BLACK)
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                useArtwork = true
                setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
                keepScreenOn = true
            }
    }

    override fun initListener() {
        // Shared across reselect calls. A value of 0 means no one-second window is open.
        var time = 0L
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A reselect while the previous one is under a second old runs the page's double-tap action
            override fun onTabReselected(tab: TabLayout.Tab) {
                // The first reselect opens the window and posts a reset after 1000 ms. Any later
                // reselect inside it, for example at 400 ms, runs onTabDoubleTap. Because time is
                // not cleared there, a third reselect at 700 ms runs it again.
                if (time == 0L) {
                    time = System.currentTimeMillis()
                    Handler().postDelayed({
                        time = 0L
                    }, 1000)
                } else {
                    if (System.currentTimeMillis() - time < 1000) {
                        fragments[tab.position].onTabDoubleTap()
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs at position 2 and beyond need a login. Selecting one while logged out shows
                // a snackbar whose action starts the login flow, but the tab still switches.
                if (tab.position >= 2 && !AppClient.isLoggedIn()) {
                    requireView().findViewById<View>(R.id.rootLayout).showActionSnackbar(
                        getString(R.string.no_login_tip),
                        "去登录"
                    ) {
                        LoginManager.startVerify(requireActivity())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })


    }

    override fun onPrepare() {
    }

    override fun initView() {
        val titles = resources.getStringArray(R.array.forum_tabs)
        // Id handed to each tab page, in tab order
        val ids = arrayOf(1, 0, 2, 3, 4)
        // ids holds five entries, so forum_tabs must not have more than five titles or the init
        // lambda throws.
        fragments =
            Array(size = titles.size, init = {
                ForumTabFragment.newInstance(ids[it])
            })
        requireView().findViewById<ViewPager>(R.id.viewPager).also {
            it.adapter = TabPagerAdapter(
                childFragmentManager,
                fragments,
                titles
            )
        }
        // Keeping every page alive stops tab pages from being destroyed and rebuilt when the user
        // swipes away from them.
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit =
            titles.size
        val t = requireView().findViewById<TabLayout>(R.id.tabLayout)
        t.setupWithViewPager(requireView().findViewById(R.id.viewPager))
        // Opens on the second tab, which was given id 0.
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Reading player here would build a new player only to release it.
        if (playerDelegate.isInitialized()) {
            player.release()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createForum(forum: Forum?) {
        // A Forum with isPublic == 1 shows page 1; any other value, or a null event, shows page 4.
        // Each branch skips setCurrentItem when the pager is already on that page.
        if (forum?.isPublic == 1) {
            if (requireView().findViewById<ViewPager>(R.id.viewPager).currentItem != 1) {
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(1, true)
            }
        } else {
            if (requireView().findViewById<ViewPager>(R.id.viewPager).currentItem != 4) {
                requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(4, true)
            }
        }
    }

    companion object {
        val TAG = ForumFragment::class.java.name

        @JvmStatic
        fun newInstance() = ForumFragment()
    }
}
