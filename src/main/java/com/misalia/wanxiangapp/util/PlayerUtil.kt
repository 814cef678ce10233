package com.misalia.wanxiangapp.util

import android.content.Context
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

object PlayerUtil {

    /** Media sources that play a file from a web address. */
    fun getHttpDataSourceFactory(context: Context) = ProgressiveMediaSource.Factory(
        DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, context.packageName))
    )
}
