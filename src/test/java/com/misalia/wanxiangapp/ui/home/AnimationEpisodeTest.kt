/*
 * Checks AnimationChapterInfoActivity, reached by a "1_0" link built with buildWxUri, from a home
 * banner, from the watch history and by an explicit intent. Each test builds the screen, waits
 * with idleUntil for the episode tip text and the episode strip to load, then acts through
 * TestBackend.row. Results are read from the player's current media item, the comment list,
 * TestBackend.backend.comments or the intent the screen starts. The link carries the episode as a
 * String while the history's explicit intent carries an Int, and both must land on the same
 * episode.
 */
package com.misalia.wanxiangapp.ui.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ext.buildWxUri
import com.google.android.exoplayer2.ui.PlayerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.TestBackend.userTab
import com.misalia.wanxiangapp.ui.user.activity.WatchHistoryActivity
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import com.misalia.wanxiangapp.ui.common.activity.ReportActivity
import com.misalia.wanxiangapp.ui.common.adapter.CommentAdapter
import com.misalia.wanxiangapp.ui.home.activity.AnimationChapterInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.time.Duration

/**
 * An animation's link (1_0, episode as a String) plays its episode, and the episode strip changes
 * it; the watch history's Int episode opens the same episode.
 */
@RunWith(RobolectricTestRunner::class)
class AnimationEpisodeTest {
    @Test
    fun theEpisodeLinkPlaysItsEpisodeAndTheStripChangesIt() {
        TestBackend.backend
        // Both query values are Strings; "1" is the episode the screen must open.
        val link = Intent(Intent.ACTION_VIEW, "1_0".buildWxUri("works_id" to "w1-2", "episode" to "1"))
        // Resolving through the package manager checks the manifest's intent filter, not only that
        // the class can be built.
        assertEquals(AnimationChapterInfoActivity::class.java.name,
            RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val screen = Robolectric.buildActivity(AnimationChapterInfoActivity::class.java, link).setup().get()
        val tip = screen.findViewById<TextView>(R.id.tvChapterTip)!!
        val player = screen.findViewById<PlayerView>(R.id.playerView)!!.player!!
        val strip = screen.findViewById<RecyclerView>(R.id.rvChapterItem)!!
        // The tip and the strip both load asynchronously; w1-2 has two episodes, and the player is
        // read only once both are in.
        idleUntil { tip.text == "第1集" && strip.adapter!!.itemCount == 2 }
        // The media Uri's last segment is the works id, an underscore, the episode number and
        // .mp4.
        assertEquals("w1-2_1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)

        // Tapping the second strip row changes the episode in the same screen and the same player.
        strip.row(1).performClick()
        idleUntil { tip.text == "第2集" }
        assertEquals("w1-2_2.mp4", player.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)

        // Here the episode is the Int 2, not a String, and the screen must still show episode 2.
        val history = Intent(RuntimeEnvironment.getApplication(), AnimationChapterInfoActivity::class.java).putExtra("works_id", "w1-2").putExtra("episode", 2)
        val fromHistory = Robolectric.buildActivity(AnimationChapterInfoActivity::class.java, history).setup().get()
        idleUntil { fromHistory.findViewById<TextView>(R.id.tvChapterTip)!!.text == "第2集" }
    }

    @Test
    fun theComicTabsAnimationBannerPlaysItsEpisodeWhichTheWatchHistoryOpensAgain() {
        // Runs the androidx.startup initializers before homeTab builds MainActivity.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        TestBackend.login("13933000001", "pw")
        val (main, home) = homeTab()
        // The comic tab is position 3, with child fragment tag "f1" and five rows.
        home.page(3, 1, 5)
        val pager = home.childFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<ViewPager>(R.id.banner)!!
        idleUntil { pager.adapter != null }
        // Every banner page is tapped and its started intent kept; first picks the one whose path
        // is /1_0, so banner order does not matter, and it throws if none matches.
        val opened = (0 until pager.childCount).map {
            pager.getChildAt(it).findViewById<View>(R.id.img)!!.performClick()
            shadowOf(main).nextStartedActivity
        }.first { it.data!!.path == "/1_0" }
        assertEquals("a1-3", opened.data!!.getQueryParameter("works_id"))
        val screen = Robolectric.buildActivity(AnimationChapterInfoActivity::class.java, opened).setup().get()
        idleUntil { screen.findViewById<TextView>(R.id.tvChapterTip)!!.text == "第1集" }

        // The watch history opened from the user tab must list just the animation played above,
        // under its title.
        val history = userTab().open(R.id.tvHistory, WatchHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_search_result)!!
        idleUntil { list.adapter?.itemCount == 1 && list.row(0).findViewById<TextView>(R.id.tvTitle)?.text == "动画作品3" }
        list.row(0).performClick()
        // Tapping the history row starts the chapter screen again with the same works id.
        assertEquals("a1-3", history.started(AnimationChapterInfoActivity::class.java).getStringExtra("works_id"))
    }

    @Test
    fun theEpisodesCommentBarPostsToItsCommentsAndReportOpensTheReport() {
        TestBackend.login("13917000011", "pw")
        val link = Intent(Intent.ACTION_VIEW, "1_0".buildWxUri("works_id" to "w1-3", "episode" to "2"))
        val screen = Robolectric.buildActivity(AnimationChapterInfoActivity::class.java, link).setup().get()
        idleUntil { screen.findViewById<TextView>(R.id.tvChapterTip)!!.text == "第2集" }
        screen.findViewById<EditText>(R.id.editOperatorName)!!.setText("第二集真好看")
        screen.findViewById<View>(R.id.btnSendComment)!!.performClick()
        val comments = screen.findViewById<RecyclerView>(R.id.rvComment)!!
        idleUntil { comments.adapter!!.itemCount == 1 }
        // The backend counts comments by works id, so the post must reach w1-3.
        assertEquals(1, TestBackend.backend.comments.count("w1-3"))

        screen.findViewById<View>(R.id.tvReport)!!.performClick()
        val report = screen.started(ReportActivity::class.java)
        // All three report extras are Strings: cate "1", episode "2" and the works id as resource.
        assertEquals(listOf("1", "2", "w1-3"), listOf("report_cate", "episode", "resource_id").map { report.getStringExtra(it) })
    }

    @Test
    fun pullingDownReloadsTheEpisodesCommentsAndATapDeletesOnesOwn() {
        TestBackend.login("13917000101", "pw")
        val link = Intent(Intent.ACTION_VIEW, "1_0".buildWxUri("works_id" to "w1-2", "episode" to "1"))
        // Two screens on the same link: the second posts, and the first must not show that comment
        // until it refreshes.
        val (first, second) = List(2) { Robolectric.buildActivity(AnimationChapterInfoActivity::class.java, link).setup().get() }
        idleUntil { listOf(first, second).all { it.findViewById<TextView>(R.id.tvChapterTip)!!.text == "第1集" } }
        second.findViewById<EditText>(R.id.editOperatorName)!!.setText("第一集的评论")
        second.findViewById<View>(R.id.btnSendComment)!!.performClick()
        idleUntil { TestBackend.backend.comments.count("w1-2") == 1 }

        val comments = first.findViewById<RecyclerView>(R.id.rvComment)!!
        val refresh = first.findViewById<SmartRefreshLayout>(R.id.swipeRefresh)!!
        // Posting from another screen does not push the comment into this list.
        assertEquals(0, comments.adapter!!.itemCount)
        refresh.autoRefresh()
        // Each poll advances the main looper 500 ms, so the refresh layout's timed steps can run;
        // the second wait makes sure the refresh has ended before the row is tapped.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); comments.adapter!!.itemCount == 1 }
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); refresh.state == RefreshState.None }

        // Tapping one's own comment opens a confirm dialog, and its positive button deletes the
        // comment from the backend.
        comments.row(0).performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        idleUntil { comments.adapter!!.itemCount == 0 }
        assertEquals(0, TestBackend.backend.comments.count("w1-2"))
    }

    @Test
    fun eachEpisodeListsOnlyItsOwnComments() {
        TestBackend.login("13941000001", "pw")
        // a1-3 has three episodes, as the strip count below expects.
        val link = Intent(Intent.ACTION_VIEW, "1_0".buildWxUri("works_id" to "a1-3", "episode" to "1"))
        val screen = Robolectric.buildActivity(AnimationChapterInfoActivity::class.java, link).setup().get()
        val tip = screen.findViewById<TextView>(R.id.tvChapterTip)!!
        val strip = screen.findViewById<RecyclerView>(R.id.rvChapterItem)!!
        val comments = screen.findViewById<RecyclerView>(R.id.rvComment)!!.adapter as CommentAdapter
        fun post(text: String) {
            screen.findViewById<EditText>(R.id.editOperatorName)!!.setText(text)
            screen.findViewById<View>(R.id.btnSendComment)!!.performClick()
        }
        idleUntil { tip.text == "第1集" && strip.adapter!!.itemCount == 3 }
        post("第一集的评论")
        idleUntil { comments.itemCount == 1 }

        strip.row(1).performClick()
        idleUntil { tip.text == "第2集" }
        // settle lets the loads for episode 2 finish, so the zero count is read after they answer,
        // not before.
        TestBackend.settle()
        assertEquals(0, comments.itemCount)
        post("第二集的评论")
        idleUntil { comments.itemCount == 1 }
        assertEquals("第二集的评论", comments.currentList[0].commentContent)

        strip.row(0).performClick()
        // Switching back must show only the first episode's comment, so comments are kept per
        // episode, not per work.
        idleUntil { tip.text == "第1集" && comments.currentList.map { it.commentContent } == listOf("第一集的评论") }
    }
}
