package com.misalia.widget.recyclerview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Section headers of a sorted list: a bar with the section's letter above the first row of each
 * section, and the current section's bar kept at the top while its rows scroll under it (pushed
 * up by the next section's bar at the section's last row). sectionOf gives a position's section.
 */
class StickyItemDecoration(private val sectionOf: (Int) -> SectionInfo?) : RecyclerView.ItemDecoration() {

    class SectionInfo(val letter: String, val isFirst: Boolean, val isLast: Boolean)

    private val barPaint = Paint().apply { color = Color.parseColor("#EEEEEE") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && sectionOf(position)?.isFirst == true) outRect.top = barHeight(parent)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val height = barHeight(parent)
        textPaint.textSize = height * 0.6f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val section = (if (position == RecyclerView.NO_POSITION) null else sectionOf(position)) ?: continue
            var bottom = child.top
            if (i == 0) {
                // The top row's section stays at the top; its last row pushes the bar up.
                bottom = maxOf(height, child.top)
                if (section.isLast) bottom = minOf(bottom, child.bottom)
            } else if (!section.isFirst) continue
            c.drawRect(parent.paddingLeft.toFloat(), (bottom - height).toFloat(), (parent.width - parent.paddingRight).toFloat(), bottom.toFloat(), barPaint)
            c.drawText(section.letter, parent.paddingLeft + height * 0.5f, bottom - height * 0.3f, textPaint)
        }
    }

    private fun barHeight(parent: RecyclerView) = (24 * parent.resources.displayMetrics.density).toInt()
}
