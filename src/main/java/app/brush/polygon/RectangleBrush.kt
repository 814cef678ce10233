package app.brush.polygon

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import com.misalia.wanxiangapp.R
import app.drawing.path.PathPoint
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
    override fun a(
        canvas: Canvas?,
        drawingPath: DrawingPath,
        state: DrawingState.b
    ): RectF {
        n()
        // Only the first and last points matter. With fewer than two points there is no shape, and
        // b() is returned.
        return if (drawingPath.d().size > 1) {
            val start = drawingPath.d()[0] as PathPoint
            val p2 = drawingPath.d()[drawingPath.d().size - 1] as PathPoint

            val rect = RectF()
            // Min and max make the box independent of drag direction: start (50,80) and end
            // (10,20) give left 10, top 20, right 50, bottom 80.
            rect.left = start.x.coerceAtMost(p2.x)
            rect.top = start.y.coerceAtMost(p2.y)
            rect.right = start.x.coerceAtLeast(p2.x)
            rect.bottom = start.y.coerceAtLeast(p2.y)
            // If either side is narrower than e(), nothing is drawn and b() is returned.
            if (rect.right - rect.left < e()
                || rect.bottom - rect.top < e()
            ) {
                y(b())
                b()
            } else {
                y(g(rect))

                if (!state.b() && canvas != null) {
                    val path = Path()
                    path.addRect(rect, Path.Direction.CW)
                    if (state.a()) {
                        // When state.a() holds, the path is shifted by the top-left corner of p().
                        path.offset(-p().left, -p().top)
                    }
                    canvas.drawPath(path, d())
                }
                p()
            }
        } else {
            b()
        }
    }
}
