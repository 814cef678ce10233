/*
 * A RecyclerView decoration that opens a 36 dp gap above each row whose GroupInfo has isTop and
 * writes the group title there in 14 sp grey text; rows with null info get no gap. Titles are
 * drawn in onDraw, beneath the rows, and do not stick when scrolled.
 */
package app.core.widget.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx
import app.extensions.spToPxFloat

/**
 * 分组标题：在每组第一项上方留出空间并画出组名
 * groupInfo: 位置 -> 分组信息，null 为不分组
 */
class GroupItemDecoration(private val groupInfo: (position: Int) -> GroupInfo?) : RecyclerView.ItemDecoration() {

    class GroupInfo(val title: String, val isTop: Boolean, val isBottom: Boolean)

    private val headerHeight = 36.dpToPx()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 14f.spToPxFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (groupInfo(parent.getChildAdapterPosition(view))?.isTop == true) outRect.top = headerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val info = groupInfo(parent.getChildAdapterPosition(child))
            if (info == null || !info.isTop) continue
            // 文字基线放在标题区域垂直居中处
            val baseline = child.top - (headerHeight + paint.ascent() + paint.descent()) / 2
            c.drawText(info.title, parent.paddingLeft + 16.dpToPx().toFloat(), baseline, paint)
        }
    }
}
