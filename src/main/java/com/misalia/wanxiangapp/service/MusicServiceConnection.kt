/*
 * Connects a MediaBrowserCompat to the playback service as soon as it is created. Once connected,
 * it builds a MediaControllerCompat whose callback feeds four LiveData fields. All values go out
 * through postValue, so observers get them on the main thread and may skip intermediate states.
 */
package com.misalia.wanxiangapp.service

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import app.main.playback.EMPTY_PLAYBACK_STATE
import app.main.playback.NOTHING_PLAYING

/**
 * The app's connection to its music playback service (app.music.MusicControllerService): whether
 * it plays, and its transport controls. Until the service answers, nothing plays.
 */
class MusicServiceConnection private constructor(context: Context, serviceComponent: ComponentName) {

    companion object {
        /**
         * Uses the application context so the connection holds no activity. The service is named
         * by a class string inside this app's package.
         */
        fun create(context: Context) = MusicServiceConnection(
            context.applicationContext, ComponentName(context.packageName, "app.music.MusicControllerService")
        )
    }

    /**
     * Set from onPlaybackStateChanged: true only for STATE_PLAYING, so buffering or paused give
     * false.
     */
    val isPlaying = MutableLiveData(false)

    /** True once the service answered; its controls work from then on. */
    val isConnected = MutableLiveData(false)

    val playbackState = MutableLiveData(EMPTY_PLAYBACK_STATE)

    /** The track loaded, NOTHING_PLAYING before the first. */
    val nowPlaying = MutableLiveData(NOTHING_PLAYING)

    /**
     * Null until onConnected sets it; that is its only writer.
     */
    private var mediaController: MediaControllerCompat? = null

    /** The service's controls; isPlaying is true only once the service answered. */
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController!!.transportControls

    /**
     * A null state or null metadata from the session falls back to EMPTY_PLAYBACK_STATE or
     * NOTHING_PLAYING, so observers never receive null.
     */
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            isPlaying.postValue(state?.state == PlaybackStateCompat.STATE_PLAYING)
            playbackState.postValue(state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            nowPlaying.postValue(metadata ?: NOTHING_PLAYING)
        }
    }

    /**
     * lateinit because the connection callback passed to the constructor reads mediaBrowser's
     * session token, which a val could not do inside its own initializer.
     */
    private lateinit var mediaBrowser: MediaBrowserCompat

    init {
        mediaBrowser = MediaBrowserCompat(context, serviceComponent, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                    registerCallback(controllerCallback)
                }
                // Posted only after the controller is created and registered, so an observer of
                // isConnected can use transportControls right away.
                isConnected.postValue(true)
            }
        }, null)
        // runCatching drops any exception from connect(), so a failed connect leaves isConnected
        // false.
        runCatching { mediaBrowser.connect() }
    }
}
