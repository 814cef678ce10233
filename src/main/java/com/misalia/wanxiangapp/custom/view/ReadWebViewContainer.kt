/*
 * Wraps a full-size ReaderWebView and reports every touch event to onTouch, then dispatches it as
 * usual, so the observer only watches and never consumes.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds the reader's web view and shows the touches on it to onTouch before the web view takes them.
 */
class ReadWebViewContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val webView = ReaderWebView(context, null).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var onTouch: ((MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Called before super, so the observer sees each event even when the web view consumes it.
        onTouch?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
