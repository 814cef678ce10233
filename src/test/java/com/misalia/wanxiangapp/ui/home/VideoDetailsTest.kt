/*
 * Walks from the watch history into the video details screen and checks what that screen does. The
 * test first fetches work w4-2 through a VideoDetailsViewModel and waits for its content. It then
 * expects the history list to hold exactly that one row, and clicks it to start
 * VideoDetailsActivity. On that screen it checks the player's media item, the collection and
 * comment round trips to the test backend, and the switch to full screen. Every step waits with
 * idleUntil because the screens fill asynchronously, so the fetch must finish before the history
 * opens.
 */
package com.misalia.wanxiangapp.ui.home

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.google.android.exoplayer2.ui.PlayerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.PlayerControlView
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.backend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.TestBackend.userTab
import com.misalia.wanxiangapp.ui.home.activity.VideoDetailsActivity
import com.misalia.wanxiangapp.ui.home.viewmodel.VideoDetailsViewModel
import com.misalia.wanxiangapp.ui.user.activity.WatchHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A video row of the watch history opens VideoDetailsActivity, which plays the work's video, collects it, posts a comment and turns to full screen. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailsTest {
    @Test
    fun aWatchedVideoOpensItsDetailsWhichPlayCollectCommentAndFillTheScreen() {
        // Sets up the androidx.startup provider so its initializers run before any screen is
        // built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // login returns the user's id, kept as me so the collection can be checked on the backend
        // later.
        val me = TestBackend.login("13917000012", "pw")
        val watched = VideoDetailsViewModel()
        watched.getWorksDetails("w4-2")
        // Waiting for the content makes sure the fetch has finished before the history list is
        // read.
        idleUntil { watched.worksContent.value != null }
        val history = userTab().open(R.id.tvHistory, WatchHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_search_result)!!
        // The row is clicked only once the list holds exactly one row with the work's title, so a
        // half-loaded list is never clicked.
        idleUntil { list.adapter?.itemCount == 1 && list.row(0).findViewById<TextView>(R.id.tvTitle)?.text == "视频作品2" }
        list.row(0).performClick()

        // history.started returns the intent that the row click started, so the details screen
        // gets the same extras a real launch would.
        val screen = Robolectric.buildActivity(VideoDetailsActivity::class.java, history.started(VideoDetailsActivity::class.java)).setup()
        val details = screen.get()
        // The player is looked up once here, and the wait below reads its media item.
        val player = details.findViewById<PlayerView>(R.id.playerView)!!.player!!
        idleUntil { details.findViewById<TextView>(R.id.tvTitle)!!.text == "视频作品2" && player.currentMediaItem != null }
        // Only the last path segment is compared, so the check holds whatever host serves the
        // video.
        assertEquals("w4-2.mp4", player.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)

        details.findViewById<View>(R.id.ckCollection)!!.performClick()
        // The check reads the backend, not the checkbox, so it waits until the request has landed.
        idleUntil { backend.works.collected(me, "w4-2") }

        details.findViewById<EditText>(R.id.editOperatorName)!!.setText("好看")
        details.findViewById<View>(R.id.btnSendComment)!!.performClick()
        idleUntil { details.findViewById<RecyclerView>(R.id.rvComment)!!.adapter!!.itemCount == 1 }
        // One adapter row and one stored comment for w4-2 show that the send reached both the
        // screen and the backend.
        assertEquals(1, backend.comments.count("w4-2"))

        // The change-screen button only requests landscape. Robolectric does not rotate on its
        // own, so the "+land" qualifier and configurationChange below supply the landscape
        // configuration that moves the player view into fullPlayLayout.
        details.findViewById<PlayerControlView>(R.id.controlView)!!.imgChangeScreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, details.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        assertEquals(R.id.fullPlayLayout, (details.findViewById<View>(R.id.playerView)!!.parent as View).id)
    }
}
