/*
 * Plays a music work end to end under Robolectric. The real MusicControllerService is created and
 * bound, and a media controller records its playback states. MusicDetailsActivity is opened from
 * the first cover of a MoreWorksActivity list. Three shadows make the media framework act as the
 * system would: transport controls are routed into the service's MediaSession by reflection, and
 * session metadata is pushed to every controller built so far. They share state through companion
 * fields, so the session must be set before any control is used. Playback only advances while
 * playUntil steps the main looper's clock.
 */
package com.misalia.wanxiangapp.ui.home

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.os.Process
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.music.MusicControllerService
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.home.activity.MoreWorksActivity
import com.misalia.wanxiangapp.ui.home.activity.MusicDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * A music cover of the music list opens MusicDetailsActivity, whose service loads the work's file;
 * pause and play reach the service, and next plays the list's next work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MusicPlayerTest.SessionControls::class, MusicPlayerTest.SessionMetadata::class, MusicPlayerTest.Controllers::class])
class MusicPlayerTest {
    /** Robolectric's media controllers reach no session: hand their controls to the service's session, as the system does. */
    @Implements(MediaController.TransportControls::class)
    class SessionControls {
        companion object {
            /**
             * The test sets this from the service's private field before any control is
             * dispatched. Because it is lateinit, a control used before then throws.
             */
            lateinit var session: MediaSession
        }

        /**
         * Calls MediaSession's private dispatch method of that name by reflection, with the app's
         * own package, pid and uid as the caller. The parameter types are a RemoteUserInfo
         * followed by one primitive long per position. For example, seekTo(500) looks up
         * dispatchSeekTo(RemoteUserInfo, long) and passes 500 boxed, which reflection unboxes.
         */
        private fun dispatch(name: String, vararg position: Long) {
            val caller = RemoteUserInfo(RuntimeEnvironment.getApplication().packageName, Process.myPid(), Process.myUid())
            val types = listOf(RemoteUserInfo::class.java) + position.map { java.lang.Long.TYPE }
            MediaSession::class.java.getDeclaredMethod(name, *types.toTypedArray()).apply { isAccessible = true }
                .invoke(session, caller, *position.toTypedArray())
        }

        /**
         * Each transport control maps to its dispatch method by name. The two that take an
         * argument pass it on as the single long.
         */
        @Implementation fun play() = dispatch("dispatchPlay")
        @Implementation fun pause() = dispatch("dispatchPause")
        @Implementation fun skipToNext() = dispatch("dispatchNext")
        @Implementation fun skipToPrevious() = dispatch("dispatchPrevious")
        @Implementation fun skipToQueueItem(id: Long) = dispatch("dispatchSkipToItem", id)
        @Implementation fun seekTo(position: Long) = dispatch("dispatchSeekTo", position)
    }

    /** Robolectric's sessions hand their metadata to no controller: hand it to each, as the system does. */
    @Implements(MediaSession::class)
    class SessionMetadata : ShadowMediaSession() {
        /**
         * The parent shadow's setMetadata is not called. Instead every controller recorded so far
         * gets the metadata and has its metadata-changed callbacks run at once.
         */
        @Implementation fun setMetadata(metadata: MediaMetadata?) = Controllers.all.forEach {
            it.setMetadata(metadata)
            it.executeOnMetadataChanged(metadata)
        }
    }

    @Implements(MediaController::class)
    class Controllers : ShadowMediaController() {
        companion object {
            /**
             * Holds every MediaController constructed while these shadows are active, in
             * construction order. The shown code only adds entries.
             */
            val all = ArrayList<Controllers>()
        }

        @Implementation override fun __constructor__(context: Context, token: MediaSession.Token) {
            super.__constructor__(context, token)
            // The controller is recorded after the parent constructor has run, so SessionMetadata
            // never reaches a half-built controller.
            all += this
        }
    }

    /** Runs the main looper and the clock, which the player's thread runs by (a millisecond at a time: the audio plays as fast as it is written), until done holds. */
    private fun playUntil(done: () -> Boolean) {
        // Gives up after 10 seconds of wall time, and the assert below then fails because done is
        // still false.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each step advances one millisecond of looper time and sleeps 5 ms of real time so
            // the player's thread can run. The 10-second limit therefore allows at most about
            // 2,000 steps, which is about 2 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    @Test
    fun aMusicCoverPlaysItsWorkAndPausePlayAndNextReachTheService() {
        TestBackend.backend
        // Workers are started before the service is created, and only in this test of the file.
        TestBackend.startWorkers()
        val app = RuntimeEnvironment.getApplication()
        val browse = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)
        // The service is created but not started. Its onBind result for the browse intent is
        // registered for its component name, so binding to that component from the activity
        // reaches this instance.
        val service = Robolectric.buildService(MusicControllerService::class.java, browse).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicControllerService::class.java), service.onBind(browse))
        // The service keeps a MediaSessionCompat in a private field. Its framework MediaSession is
        // the one SessionControls dispatches into.
        SessionControls.session = MusicControllerService::class.java.getDeclaredField("session").apply { isAccessible = true }
            .let { (it.get(service) as MediaSessionCompat).mediaSession as MediaSession }
        // This is a separate controller on the service's token. It is used both to read
        // playbackState and to record every state change.
        val session = MediaControllerCompat(app, service.sessionToken!!)
        // Each state the service reaches, in order: the audio may play to its end between two looks.
        val states = ArrayList<Int>()
        session.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                // A null state is dropped by the early return instead of being added.
                states += state?.state ?: return
            }
        })

        val more = Robolectric.buildActivity(MoreWorksActivity::class.java, Intent(app, MoreWorksActivity::class.java)
            .putExtra("data_url", "music_new").putExtra("cate_id", "2")).setup().get()
        val list = more.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The music_new list of cate_id 2 holds three works, and row 0 is opened.
        idleUntil { list.adapter?.itemCount == 3 }
        list.row(0).performClick()
        val screen = Robolectric.buildActivity(MusicDetailsActivity::class.java, shadowOf(more).nextStartedActivity).setup().get()
        val title = screen.findViewById<TextView>(R.id.tvTitle)!!
        // The title shows row 0's work, and BUFFERING shows the service has begun loading its
        // file.
        idleUntil { title.text == "音乐作品2" && PlaybackStateCompat.STATE_BUFFERING in states }
        // Opening row 0 makes queue item 0 active.
        assertEquals(0L, session.playbackState.activeQueueItemId)
        idleUntil { screen.findViewById<View>(R.id.exo_pause)!!.visibility == View.VISIBLE }
        // The duration reads 00:20 only once the player has read the file's length.
        playUntil { screen.findViewById<TextView>(R.id.exo_duration)!!.text == "00:20" }

        screen.findViewById<View>(R.id.exo_pause)!!.performClick()
        playUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PAUSED && screen.findViewById<View>(R.id.exo_play)!!.visibility == View.VISIBLE }
        // Clearing here means the check below only sees a PLAYING reached after the play click,
        // not one from before the pause.
        states.clear()
        screen.findViewById<View>(R.id.exo_play)!!.performClick()
        playUntil { PlaybackStateCompat.STATE_PLAYING in states }

        states.clear()
        // Next must make queue item 1 active and move the cover pager to page 1. That is 音乐作品1,
        // after 音乐作品2 in the list.
        screen.findViewById<View>(R.id.btnNext)!!.performClick()
        playUntil { title.text == "音乐作品1" && PlaybackStateCompat.STATE_PLAYING in states }
        assertEquals(1L, session.playbackState.activeQueueItemId)
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.vpCover)!!.currentItem)
    }
}
