package com.misalia.wanxiangapp.ui.home.activity

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Tells taps from drags on the reader list: a drag past the touch slop hides the
 * menu when it is visible, a tap without movement is passed on to the activity.
 */
class ReaderTouchListener(
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val moved: Ref.BooleanRef,
    private val activity: LiteratureReaderActivity,
) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Recomputed on every move against the down point, so it reflects the latest
                // position on either axis.
                moved.element = abs(event.x - downX.element) > activity.touchSlop() ||
                    abs(event.y - downY.element) > activity.touchSlop()
                // A drag only hides the menu; it never shows it.
                if (moved.element && activity.isMenuVisible()) {
                    activity.hideMenu()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!moved.element) {
                    activity.onContentTap()
                }
                // Reset after each gesture so the next tap is not taken for a drag.
                moved.element = false
            }
        }
        // Never intercepts, so the list keeps scrolling and children receive every event.
        return false
    }

}
