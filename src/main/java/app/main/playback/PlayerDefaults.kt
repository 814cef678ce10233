/*
 * Supplies placeholder playback state and metadata for use when nothing is loaded, plus a helper
 * that copies a WorksCover's fields into a metadata builder.
 */
package app.main.playback

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.misalia.wanxiangapp.entitiy.WorksCover

/**
 * STATE_NONE at position 0 with playback speed 0.
 */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat
    .Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()
/**
 * Sets only a media id and a zero duration, with no title or URI.
 */
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)
    .build()

/**
 * Puts a music work's id, name, author, description and file into the builder, as the service
 * plays and the screens show it.
 */
fun fillMetadata(builder: MediaMetadataCompat.Builder, cover: WorksCover): MediaMetadataCompat.Builder = builder
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, cover.uuid)
    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, cover.name)
    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, cover.name)
    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, cover.author?.nickname ?: cover.authorName)
    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, cover.desc)
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, cover.contentPath)
