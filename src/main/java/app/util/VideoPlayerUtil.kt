/*
 * Returns a ProgressiveMediaSource.Factory built on DefaultDataSource, which reads http(s), file,
 * asset and content uris. Each call makes a new one.
 */
package app.util

import android.content.Context
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

/** The media sources of a video at an address, for ExoPlayer. */
object VideoPlayerUtil {
    fun createDataSourceFactory(context: Context) = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
}
