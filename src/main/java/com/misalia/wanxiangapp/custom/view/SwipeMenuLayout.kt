/*
 * A swipe container that scrolls its own content instead of moving its children. Measuring fixes
 * every menu child to the content's height, and layout lines all children up left to right from 0.
 * The touch handlers keep scrollX between 0 (closed) and menuWidth (open). onInterceptTouchEvent
 * records the down position and claims the gesture once it passes the touch slop; onTouchEvent
 * then follows the finger and snaps open or closed on release.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * 侧滑菜单：第一个子View是内容，占满宽度；其余子View是菜单，排在内容右侧、与内容同高。
 * 向左滑动露出菜单，松手时滑过菜单一半则展开，否则收起
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f

    /**
     * The sum of the menu children's measured widths, recomputed on each read. It is 0 when only
     * the content exists, which pins the scroll at 0.
     */
    private val menuWidth get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0)
        if (content == null) {
            // With no children the view takes the size the specs give for 0.
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec))
            return
        }
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.makeMeasureSpec(content.measuredHeight, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            // The UNSPECIFIED width lets each menu child take its natural width, and the EXACTLY
            // height makes it as tall as the content.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), height)
        }
        // The height is always the content's height, whatever the height spec says.
        setMeasuredDimension(resolveSize(content.measuredWidth, widthMeasureSpec), content.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Menu children start at the content's right edge, outside the view's own width, and
            // appear only by scrolling.
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            left += child.measuredWidth
        }
    }

    /** 水平移动超过触摸阈值后由本View接管滑动，子View的点击不受影响 */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                // Once the swipe is claimed here, a scrolling parent may no longer take it.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = ev.x
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left makes lastX - ev.x positive and scrolls further open. The
                // result is clamped, so with a 200px menu scrollX stays within 0..200.
                scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
        }
        // Always true, so after a down that no child took, the rest of the gesture keeps arriving
        // here.
        return true
    }
}
