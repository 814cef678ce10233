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

class RectangleBrush(size: Float, color: Int, isEdgeRounded: Boolean = false
) : ShapeBrushPolygon(size, color, isEdgeRounded) {

    companion object Factory {
        fun create(): RectangleBrush {
            return RectangleBrush(
                size = ResUtils.getDimenPixels(R.dimen.P1).toFloat(),
                color = Color.BLACK,
                isEdgeRounded = false
            )
        }

    }
    override fun drawShape(
        canvas: Canvas?,
        drawingPath: DrawingPath,
        state: DrawingState.Options
    ): RectF {
        preparePaint()
        // Only the first and last points matter. With fewer than two points there is no shape, and
        // emptyFrame() is returned.
        return if (drawingPath.points.size > 1) {
            val start = drawingPath.points[0]
            val p2 = drawingPath.points[drawingPath.points.size - 1]

            val rect = RectF()
            // Min and max make the box independent of drag direction: start (50,80) and end
            // (10,20) give left 10, top 20, right 50, bottom 80.
            rect.left = start.x.coerceAtMost(p2.x)
            rect.top = start.y.coerceAtMost(p2.y)
            rect.right = start.x.coerceAtLeast(p2.x)
            rect.bottom = start.y.coerceAtLeast(p2.y)
            // If either side is narrower than size, nothing is drawn and emptyFrame() is returned.
            if (rect.right - rect.left < size
                || rect.bottom - rect.top < size
            ) {
                frame = emptyFrame()
                emptyFrame()
            } else {
                frame = strokeFrame(rect)

                if (!state.measureOnly && canvas != null) {
                    val path = Path()
                    path.addRect(rect, Path.Direction.CW)
                    if (state.inFrame) {
                        // When state.inFrame holds, the path is shifted by the top-left corner of frame.
                        path.offset(-frame.left, -frame.top)
                    }
                    canvas.drawPath(path, paint)
                }
                frame
            }
        } else {
            emptyFrame()
        }
    }
}
