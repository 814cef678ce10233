/*
 * Text view for a sticker, sized and placed by its owner through setBounds instead of a layout
 * pass; each setter stores its value and invalidates, and onDraw picks fill or outline from both
 * values.
 */
package app.drawing.config.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that its owner lays out and draws itself (the text sticker), and that can draw its
 * text as an outline.
 */
class StrokeTextView(context: Context) : AppCompatTextView(context) {

    private var strokeWidth = 0f
    private var needStroke = false

    /** Measures and places the text in rect. */
    fun setBounds(rect: Rect) {
        // Both specs are EXACTLY, so the view takes the rect's size whatever its text needs.
        measure(
            View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY)
        )
        layout(rect.left, rect.top, rect.right, rect.bottom)
    }

    fun setTextStorkWidth(width: Float) {
        strokeWidth = width
        invalidate()
    }

    fun setNeedStork(needStork: Boolean) {
        needStroke = needStork
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // An outline of at least 1 px when asked for one, a filled text otherwise.
        val outline = needStroke || strokeWidth > 0
        paint.style = if (outline) Paint.Style.STROKE else Paint.Style.FILL
        // E.g. width 0.4 outlines at 1 px and width 3 at 3 px; with needStroke false and width 0
        // the text is filled.
        paint.strokeWidth = if (outline) maxOf(1f, strokeWidth) else 0f
        super.onDraw(canvas)
    }
}
