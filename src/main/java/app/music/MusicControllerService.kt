/*
 * Media browser service that plays MusicSourceFactory's tracks one at a time in a single
 * ExoPlayer. Session commands either go straight to the player or through playAt, which fetches a
 * track's data and loads it; player events come back into updateState, which republishes the
 * session's state and the duration. position is the shared index: playAt sets it, the skips step
 * from it, and updateState reads it.
 */
package app.music

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.main.playback.EMPTY_PLAYBACK_STATE
import app.main.playback.NOTHING_PLAYING
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.misalia.wanxiangapp.media.MusicSourceFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Plays the music works of MusicSourceFactory's list in one ExoPlayer, under a media session that
 * MusicServiceConnection controls: a track of the list, play and pause, next and previous, seek.
 */
class MusicControllerService : MediaBrowserServiceCompat() {

    /**
     * Main-thread coroutine scope for fetching track data; cancelled in onDestroy.
     */
    private val scope = MainScope()
    private val source = MusicSourceFactory.getInstance()
    private lateinit var session: MediaSessionCompat
    private lateinit var player: ExoPlayer

    /** The index in the source's list of the track loaded, -1 before the first. */
    private var position = -1

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this).build()
        player.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) = updateState()
        })
        session = MediaSessionCompat(this, "MusicControllerService").apply {
            setCallback(SessionCallback())
            setPlaybackState(EMPTY_PLAYBACK_STATE)
            setMetadata(NOTHING_PLAYING)
            isActive = true
        }
        // Browser clients connect through this token, so it is set while the service is created.
        sessionToken = session.sessionToken
    }

    /**
     * Every client gets the root "/", whatever its package.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) = BrowserRoot("/", null)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // Every parentId gets the same full list, with each track playable.
        result.sendResult(source.map { MediaBrowserCompat.MediaItem(it.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE) }.toMutableList())
    }

    private inner class SessionCallback : MediaSessionCompat.Callback() {
        /**
         * The queue item id is taken as the list index.
         */
        override fun onSkipToQueueItem(id: Long) = playAt(id.toInt())

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) =
            playAt(source.indexOfFirst { it.description.mediaId == mediaId })

        /**
         * Before any track is loaded, play starts the first one; after that it resumes the player.
         */
        override fun onPlay() = if (position < 0) playAt(0) else player.play()

        override fun onPause() = player.pause()

        /**
         * At either end of the list the stepped index falls outside it, and nothing happens.
         */
        override fun onSkipToNext() = playAt(position + 1)

        override fun onSkipToPrevious() = playAt(position - 1)

        override fun onSeekTo(pos: Long) = player.seekTo(pos)
    }

    /** Fetches the track's work (its file) and plays it; an index outside the list does nothing. */
    private fun playAt(index: Int) {
        if (index !in 0 until source.getSize()) return
        // Set before the fetch, so a later call wins: playAt(2) then playAt(3) leaves 3, and the
        // result fetched for 2 is dropped at the check below.
        position = index
        scope.launch {
            // A null result stops here, with position already holding the new index.
            val metadata = source.updateData(index) ?: return@launch
            if (position != index) return@launch
            session.setMetadata(metadata)
            // A missing media URI becomes an empty string.
            player.setMediaItem(MediaItem.fromUri(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).orEmpty()))
            player.prepare()
            player.play()
        }
    }

    private fun updateState() {
        val state = when {
            // Checked in this order: an error wins, and a ready player counts as playing only with
            // playWhenReady set, otherwise as paused.
            player.playerError != null -> PlaybackStateCompat.STATE_ERROR
            player.playbackState == Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            player.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            player.playbackState == Player.STATE_READY && player.playWhenReady -> PlaybackStateCompat.STATE_PLAYING
            player.playbackState == Player.STATE_IDLE -> PlaybackStateCompat.STATE_NONE
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        var actions = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SEEK_TO
        // With 5 tracks, position 4 allows no next and position 0 no previous.
        if (position < source.getSize() - 1) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        if (position > 0) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        session.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(actions)
                .setActiveQueueItemId(position.toLong())
                .setBufferedPosition(player.bufferedPosition)
                .setState(state, player.currentPosition, if (state == PlaybackStateCompat.STATE_PLAYING) 1f else 0f)
                .build()
        )
        val metadata = session.controller.metadata
        // The player's duration is not positive until it is known; the metadata is rewritten only
        // when the known value differs.
        if (player.duration > 0 && metadata != null && metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != player.duration) {
            session.setMetadata(MediaMetadataCompat.Builder(metadata).putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.duration).build())
        }
    }

    override fun onDestroy() {
        // Cancelling first keeps pending fetches from touching the session or the player after
        // they are released.
        scope.cancel()
        session.release()
        player.release()
        super.onDestroy()
    }
}
