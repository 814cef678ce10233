package com.misalia.wanxiangapp.zxing.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.zxing.ResultPoint

/** The scanner's frame over the camera's picture, with the points that the decoder reports as possible. */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val points = ArrayList<ResultPoint>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        strokeWidth = 6f
        style = Paint.Style.STROKE
    }

    fun addPossibleResultPoint(point: ResultPoint) {
        synchronized(points) {
            points.add(point)
            if (points.size > 20) points.removeAt(0)
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width, height) * 2 / 3f
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(left, top, left + side, top + side, paint)
        synchronized(points) { points.forEach { canvas.drawCircle(it.x, it.y, 6f, paint) } }
    }
}
