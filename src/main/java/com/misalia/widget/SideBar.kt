package com.misalia.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Alphabet index bar: draws A-Z and "#" top to bottom. Touching or dragging over a letter reports
 * it once to the listener and shows it in the TextView given by setTextView; lifting the finger
 * hides that TextView again.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(letter: String)
    }

    // Same letters as the section letters of the lists: A-Z, anything else under "#"
    private val letters = ('A'..'Z').map { it.toString() } + "#"

    private var listener: OnTouchingLetterChangedListener? = null

    private var textView: TextView? = null

    // Index of the letter under the finger, -1 when not touched
    private var chosen = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    fun setTextView(textView: TextView?) {
        this.textView = textView
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = (height - paddingTop - paddingBottom).toFloat() / letters.size
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        // Offset that puts the text's vertical centre in the middle of its slot
        val baseline = (itemHeight - paint.ascent() - paint.descent()) / 2
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == chosen) Color.parseColor("#3F8CFF") else Color.parseColor("#666666")
            paint.isFakeBoldText = i == chosen
            canvas.drawText(letter, x, paddingTop + itemHeight * i + baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val contentHeight = height - paddingTop - paddingBottom
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (contentHeight <= 0) return true
                val index = ((event.y - paddingTop) / contentHeight * letters.size).toInt()
                    .coerceIn(0, letters.size - 1)
                // Only a change of letter is reported, so dragging within one letter calls back once.
                if (index != chosen) {
                    chosen = index
                    listener?.onTouchingLetterChanged(letters[index])
                    textView?.text = letters[index]
                    textView?.visibility = VISIBLE
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                textView?.visibility = INVISIBLE
                invalidate()
            }
        }
        return true
    }
}
