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
import kotlin.math.sqrt

class CircleBrush(size: Float, color: Int, isEdgeRounded: Boolean = false)
    : ShapeBrushPolygon(size, color, isEdgeRounded) {

    companion object {
        @JvmStatic
        fun createDefault(): CircleBrush {
            return CircleBrush(
                ResUtils.getDimenPixels(R.dimen.default_brush_size).toFloat(),
                Color.BLACK,
                false
            )
        }
    }

    override fun drawShape(canvas: Canvas?, drawingPath: DrawingPath, state: DrawingState.Options): RectF {
        preparePaint()
        // A single point still passes this check; dx and dy are then 0, so the radius is 0 and the
        // box has zero size.
        if (!drawingPath.points.isEmpty()) {
            // The first point is the center, the last point lies on the circle
            val centerX = drawingPath.points[0].x
            val centerY = drawingPath.points[0].y
            val dx = drawingPath.points[0].x - drawingPath.points[drawingPath.points.size - 1].x
            val dy = drawingPath.points[0].y - drawingPath.points[drawingPath.points.size - 1].y
            // The radius is the distance from the first point to the last. For example, center
            // (10, 10) and last point (13, 14) give a radius of 5 and a box from 5 to 15 on both
            // axes.
            val radius = sqrt(dx * dx + dy * dy)
            // The circle itself
            val mShapeRect = RectF().apply {
                left = centerX - radius
                top = centerY - radius
                right = centerX + radius
                bottom = centerY + radius
            }
            // If either side is narrower than size, the circle is dropped and emptyFrame() is
            // returned.
            if (mShapeRect.right - mShapeRect.left < size
                || mShapeRect.bottom - mShapeRect.top < size
            ) {
                frame = emptyFrame()
                return emptyFrame()
            } else {
                frame = strokeFrame(mShapeRect)
            }
            // frame is set by this point, so it is set even when nothing is drawn.
            if (state.measureOnly || canvas == null) return frame

            val path = Path()
            path.addCircle(centerX, centerY, radius, Path.Direction.CW)
            if (state.inFrame) {
                // Shifts the circle so that the top-left of frame becomes the origin.
                path.offset(-frame.left, -frame.top)
            }
            canvas.drawPath(path, paint)

            return frame
        }
        return emptyFrame()
    }
}
