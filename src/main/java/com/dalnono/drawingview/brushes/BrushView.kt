/*
 * Stamps the current brush along one period of a sine wave across the view, with an amplitude of a
 * quarter of the height, starting half a brush width in. Assigning drawingView makes brush changes
 * redraw the sample.
 */
package com.dalnono.drawingview.brushes

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.dalnono.drawingview.DrawingView
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.sin

/**
 * Shows a sample stroke of the drawing view's current brush, and draws it again when the brush or
 * one of its properties changes.
 */
class BrushView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var drawingView: DrawingView? = null
        set(value) {
            field = value
            // This replaces any earlier onChanged listener, since Brushes holds only one.
            value?.brushes?.onChanged = { invalidate() }
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val brush = drawingView?.brush ?: return
        val edge = brush.brushWidth / 2f
        var x = edge
        while (x < width - edge) {
            brush.drawStamp(canvas, x, height / 2f + sin(x / width * 2 * PI).toFloat() * height / 4)
            // Stepping by at least 1 keeps a zero frequency from looping forever.
            x += max(1, brush.frequency)
        }
    }
}
