/*
 * Extension properties on PlaybackStateCompat that compute a live position, a readable state name
 * and boolean flags from the state code and the actions bitmask. Each getter reads only its
 * receiver, plus the elapsed-realtime clock for position, so the value is recomputed on every
 * access.
 */
package app.main.playback

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

/**
 * Returns the current playback position; while playing, it is advanced by the
 * time elapsed since the playback state was last updated.
 *
 * @return The position in milliseconds.
 */
val PlaybackStateCompat.currentPlayBackPosition: Long
    get() = if (state == PlaybackStateCompat.STATE_PLAYING) {
        // Both times are elapsed-realtime milliseconds. For example, position 10000 that was last
        // updated 2000 ms ago at speed 1.5 gives 10000 + 3000 = 13000.
        val timeDiff = SystemClock.elapsedRealtime() - lastPositionUpdateTime
        (position + timeDiff * playbackSpeed).toLong()
    } else {
        // In any state other than playing, the stored position is returned unchanged.
        position
    }

/**
 * Returns a human readable string representation of the state.
 *
 * @return A string representing the state.
 */
val PlaybackStateCompat.stateName: String
    get(
    ) = when (state) {
        PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
        PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
        PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
        PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
        PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
        PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
        PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
        PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
        else -> "UNKNOWN_STATE"
    }

/**
 * The infix and binds tighter than !=, so each flag is masked before the test. PLAY always enables
 * play; PLAY_PAUSE enables it only when paused.
 */
val PlaybackStateCompat.isPlayEnabled: Boolean
    get(
    ) = (actions and PlaybackStateCompat.ACTION_PLAY != 0L
            || actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && state == PlaybackStateCompat.STATE_PAUSED)

/**
 * Buffering, playing and paused count as prepared; none, stopped and error do not.
 */
val PlaybackStateCompat.isPrepared: Boolean
    get(
    ) = (state == PlaybackStateCompat.STATE_BUFFERING
            || state == PlaybackStateCompat.STATE_PLAYING
            || state == PlaybackStateCompat.STATE_PAUSED)

/**
 * Buffering counts as playing, so a player that is still loading reports true.
 */
val PlaybackStateCompat.isPlaying: Boolean
    get(
    ) = state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING

val PlaybackStateCompat.isSkipToNextEnabled: Boolean
    get(
    ) = actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L

val PlaybackStateCompat.isSkipToPreviousEnabled: Boolean
    get(
    ) = actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L

/**
 * This mirrors isPlayEnabled: PLAY_PAUSE enables pause only while buffering or playing.
 */
val PlaybackStateCompat.isPauseEnabled: Boolean
    get() = (actions and PlaybackStateCompat.ACTION_PAUSE != 0L
            || actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L
            && (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING))

val PlaybackStateCompat.isError: Boolean
    get(
    ) = state == PlaybackStateCompat.STATE_ERROR
