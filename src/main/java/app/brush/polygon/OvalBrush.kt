/*
 * Draws an axis-aligned oval filling the box spanned by a path's first and last adjusted points.
 * drawShape normalises the two points into a bounding box, rejects boxes smaller than the brush
 * size on either axis, and returns that box's strokeFrame. The oval is drawn only when not
 * measuring and a canvas is given, and it is shifted into frame coordinates when inFrame is set.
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
import kotlin.math.max
import kotlin.math.min

class OvalBrush(size: Float, color: Int, isEdgeRounded: Boolean = false)
    : ShapeBrushPolygon(size, color, isEdgeRounded) {

    companion object {
        fun create(): OvalBrush {
            return OvalBrush(
                ResUtils.getDimenPixels(R.dimen.default_brush_size).toFloat(),
                Color.BLACK,
                false
            )
        }
    }

    override val drawsAdjusted = true

    override fun drawShape(canvas: Canvas?, drawingPath: DrawingPath, state: DrawingState.Options): RectF {
        preparePaint()
        // At least two points are needed to span a box; otherwise emptyFrame() is returned at the
        // end.
        if (drawingPath.points.size > 1) {
            val x0 = drawingPath.points[0].adjustedX
            val y0 = drawingPath.points[0].adjustedY
            val x1 = drawingPath.points[drawingPath.points.size - 1].adjustedX
            val y1 = drawingPath.points[drawingPath.points.size - 1].adjustedY
            // The oval's bounding box
            val mShapeRect = RectF().apply {
                // min and max make the box independent of drag direction; dragging from (100,20)
                // to (30,80) gives left 30, top 20, right 100, bottom 80.
                left = min(x0, x1)
                top = min(y0, y1)
                right = max(x0, x1)
                bottom = max(y0, y1)
            }
            // A box narrower or shorter than size on either axis is rejected.
            if (mShapeRect.right - mShapeRect.left < size
                || mShapeRect.bottom - mShapeRect.top < size
            ) {
                return emptyFrame()
            } else {
                val result = strokeFrame(mShapeRect)
                // When state.measureOnly is true or the canvas is null, the frame is returned without
                // drawing.
                if (state.measureOnly || canvas == null) return result

                val path = Path()
                // The oval is inscribed in the same box that was passed to strokeFrame.
                path.addOval(mShapeRect, Path.Direction.CW)

                val pureShapeRect = RectF(mShapeRect).apply {
                    left += size / 2
                    top += size / 2
                    right -= size / 2
                    bottom -= size / 2
                }
                if (state.inFrame) {
                    // The offset uses the corner of result rather than of mShapeRect, so the drawn
                    // path is positioned relative to the returned frame.
                    path.offset(-result.left, -result.top)
                }
                canvas.drawPath(path, paint)

                return result
            }
        }
        return emptyFrame()
    }
}
