/*
 * Lets a web view inside a scrolling parent scroll first. On each down it stops the parent from
 * intercepting, and when a scroll is clamped at an edge it hands interception back.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * 放在可滚动父布局中的WebView：按下时自己先滚动，内容滚到边缘后再交还给父布局
 */
class ScrollWevView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // A clamp means the content reached its edge on that axis, so the parent may take the rest
        // of the gesture.
        if (clampedX || clampedY) {
            parent?.requestDisallowInterceptTouchEvent(false)
        }
    }
}
