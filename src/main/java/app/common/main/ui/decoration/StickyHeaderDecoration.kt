/*
 * getItemOffsets opens a headerHeight gap above each row titleOf names, and onDrawOver fills each
 * gap with a bar and its title, then, when sticky, repaints the current section's bar at the top.
 * headerHeight stays 0, with no gaps, until setHeaderHeight is called.
 */
package app.common.main.ui.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a titled header above each row whose position has a title; with sticky on, the title of
 * the section being scrolled stays at the top until the next header pushes it up.
 */
class StickyHeaderDecoration(private val titleOf: (position: Int) -> String?) : RecyclerView.ItemDecoration() {
    private val background = Paint()
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private var sticky = false
    private var headerHeight = 0

    fun setHeaderColor(color: Int) {
        background.color = color
    }

    fun setSticky(sticky: Boolean) {
        this.sticky = sticky
    }

    fun setHeaderHeight(height: Int) {
        headerHeight = height
        // A 60 px bar gets 24 px text, drawn 20 px right of the left padding with its baseline 39
        // px below the bar's top.
        text.textSize = height / 2.5f
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && titleOf(position) != null) outRect.top = headerHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var current: String? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val title = titleOf(position)
            if (title != null) draw(c, parent, title, child.top - headerHeight)
            // Only the first visible child picks the sticky title: its own or the nearest titled
            // position above it, found by calling titleOf back towards 0.
            if (i == 0 && sticky) current = (position downTo 0).firstNotNullOfOrNull(titleOf)
        }
        val first = parent.getChildAt(0) ?: return
        if (current != null && first.top - headerHeight < 0) {
            val next = parent.getChildAt(1)
            // If the row below the top one starts a section, the sticky bar rides up ahead of its
            // header: with a 60 px bar and next.top at 100 it is drawn at -20, ending where that
            // header begins, at 40.
            val pushed = if (next != null && titleOf(parent.getChildAdapterPosition(next)) != null)
                minOf(0, next.top - 2 * headerHeight) else 0
            draw(c, parent, current, pushed)
        }
    }

    private fun draw(c: Canvas, parent: RecyclerView, title: String, top: Int) {
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), (top + headerHeight).toFloat(), background)
        c.drawText(title, parent.paddingLeft + headerHeight / 3f, top + headerHeight * 0.65f, text)
    }
}
