/*
 * Draws a circle fitted inside the box spanned by a path's first and last adjusted points.
 * drawShape derives the center and radius from those two points and rejects circles narrower than
 * the brush size. Otherwise it returns the strokeFrame of the circle's square, whether or not it
 * goes on to draw, so one call serves both measuring and painting.
 */
package app.brush.polygon

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import com.misalia.wanxiangapp.R
import app.drawing.res.ResUtils
import com.dalnono.drawingview.brushes.DrawingState
import com.dalnono.drawingview.brushes.commonBrush.ShapeBrushPolygon
import com.dalnono.drawingview.model_data.DrawingPath
import kotlin.math.min

class MidpointCircleBrush @JvmOverloads constructor(
    size: Float, color: Int, isEdgeRounded: Boolean = false
) : ShapeBrushPolygon(size, color, isEdgeRounded) {

    companion object {
        fun create(): MidpointCircleBrush {
            return MidpointCircleBrush(
                ResUtils.getDimenPixels(R.dimen.default_brush_size).toFloat(),
                Color.BLACK,
                false
            )
        }
    }

    /**
     * Paired with the adjustedX and adjustedY coordinates that drawShape reads instead of raw x
     * and y.
     */
    override val drawsAdjusted = true

    override fun drawShape(canvas: Canvas?, drawingPath: DrawingPath, state: DrawingState.Options): RectF {
        preparePaint()
        // One point or none falls through to emptyFrame() at the end.
        if (drawingPath.points.size > 1) {
            val x0 = drawingPath.points[0].adjustedX
            val y0 = drawingPath.points[0].adjustedY
            val x1 = drawingPath.points[drawingPath.points.size - 1].adjustedX
            val y1 = drawingPath.points[drawingPath.points.size - 1].adjustedY
            val centerX = (x0 + x1) / 2
            val centerY = (y0 + y1) / 2
            // Half the shorter side keeps the circle inside the dragged box; from (0,0) to
            // (100,60) the center is (50,30) and the radius 30, giving the square 20..80 by 0..60.
            val radius = (min(Math.abs(x0 - x1), Math.abs(y0 - y1)) / 2)
            // The circle itself
            val mShapeRect = RectF().apply {
                left = centerX - radius
                top = centerY - radius
                right = centerX + radius
                bottom = centerY + radius
            }
            // Both sides equal the diameter, so this rejects any drag whose shorter side is below
            // size; with size 10, a 100 by 8 drag gives diameter 8 and is dropped.
            if (mShapeRect.right - mShapeRect.left < size
                || mShapeRect.bottom - mShapeRect.top < size
            ) {
                return emptyFrame()
            } else {
                val result = strokeFrame(mShapeRect)
                // When state.measureOnly is true or there is no canvas, no path is built and the frame is
                // still returned.
                if (state.measureOnly || canvas == null) return result

                val path = Path()
                path.addCircle(centerX, centerY, radius, Path.Direction.CW)
                if (state.inFrame) {
                    path.offset(-result.left, -result.top)
                }
                canvas.drawPath(path, paint)

                return result
            }
        }
        return emptyFrame()
    }
}
