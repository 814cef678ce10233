/*
 * Renders strokes onto a canvas from point events with the set brush, and can be cleared.
 */
package f.l.a.render

import android.graphics.Canvas

import app.drawing.path.PointBuffer
import com.dalnono.drawingview.brushes.DrawBrush

interface DrawingRenderer {
    fun drawTo(canvas: Canvas)
    fun onDrawingEvent(drawingEvent: PointBuffer)
    fun setBrush(drawBrush: DrawBrush)
    fun clear()
}
