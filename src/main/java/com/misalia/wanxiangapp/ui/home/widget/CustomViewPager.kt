/*
 * A ViewPager whose swiping can be turned off: while canScroll is false it neither intercepts nor
 * handles touches, so child views get every touch and pages change only through calls from code.
 */
package com.misalia.wanxiangapp.ui.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The pager of a works details page; setCanScroll(false) stops paging by swipes.
 */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var canScroll = true

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    /**
     * With canScroll false, && short-circuits, so the base class never sees the event and no drag
     * begins.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)
}
