package app.brush.polygon

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF

import com.dalnono.drawingview.brushes.DrawingState
import com.dalnono.drawingview.brushes.commonBrush.ShapeBrushPolygon
import com.dalnono.drawingview.model_data.DrawingPath

import com.misalia.wanxiangapp.R
import app.drawing.res.ResUtils

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class LineBrush(size: Float, color: Int, isEdgeRounded: Boolean = false) : ShapeBrushPolygon(size, color, isEdgeRounded) {

    companion object {
        fun create(): LineBrush = LineBrush(ResUtils.getDimenPixels(R.dimen.default_brush_size).toFloat(), Color.BLACK)
    }

    // a: draws a line from the first to the last point of the path.
    // The path is moved to the frame's origin if state.inFrame is set.
    override fun drawShape(canvas: Canvas?, drawingPath: DrawingPath, state: DrawingState.Options): RectF {
        preparePaint() // prepare drawing properties for creating the path

        // With fewer than two points there is no line, so the frame is empty.
        if (drawingPath.points.size > 1) {
            val startPoint = drawingPath.points[0]
            val endPoint = drawingPath.points[drawingPath.points.size - 1]


            val f4037b = RectF()
            f4037b.left = min(startPoint.x, endPoint.x)
            f4037b.top = min(startPoint.y, endPoint.y)
            f4037b.right = max(startPoint.x, endPoint.x)
            f4037b.bottom = max(startPoint.y, endPoint.y)



            val rectF: RectF
            if (!isEdgeRounded) {
                // the bounding rectangle of the end points is enlarged by half the stroke width,
                // depending on the direction of the line
                rectF = RectF(f4037b)


                val widthOfRect = f4037b.right.toDouble() - f4037b.left
                val heightOfRect = f4037b.bottom.toDouble() - f4037b.top

                val lineLength = sqrt((widthOfRect) * (widthOfRect) + (heightOfRect) * (heightOfRect))


                // The shape was a rectangle but by finding (a, c) we can find its enlarged one
                val alpha = if (lineLength == 0.0) 0.0 else asin(heightOfRect / lineLength)
                val angleC = if (lineLength == 0.0) 0.0 else asin(widthOfRect / lineLength)
                val a = cos(abs(alpha - PI / 4)) * (size / 2) * sqrt(2.toDouble())
                val c = cos(abs(angleC - PI / 4)) * (size / 2) * sqrt(2.toDouble())

                rectF.left -= a.toFloat()
                rectF.top -= c.toFloat()
                rectF.right += a.toFloat()
                rectF.bottom += c.toFloat()


            } else {
                rectF = super.drawShape(canvas, drawingPath, state)
            }


            // When state.measureOnly is set or there is no canvas, only the frame is measured and nothing
            // is drawn.
            if (state.measureOnly || canvas == null) {
                return rectF
            }


            val path = Path()

            path.moveTo(startPoint.x, startPoint.y)
            path.lineTo(endPoint.x, endPoint.y)

            // Moves the drawing so the frame's top-left corner becomes the origin.
            if (state.inFrame) {
                path.offset(-rectF.left, -rectF.top)
            }

            canvas.drawPath(path, paint)

            return rectF
        } else {
            return emptyFrame()
        }
    }
}
