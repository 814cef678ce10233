package app.brush.polygon

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.misalia.wanxiangapp.R
import app.drawing.res.ResUtils
import com.dalnono.drawingview.brushes.DrawingState
import com.dalnono.drawingview.brushes.commonBrush.ShapeBrushPolygon
import com.dalnono.drawingview.model_data.DrawingPath
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min

class TriangleBrush2(size: Float, color: Int, isEdgeRounded: Boolean = false
) : ShapeBrushPolygon(size, color, isEdgeRounded) {

    companion object Factory {
        fun create(): TriangleBrush2 {
            return TriangleBrush2(
                size = ResUtils.getDimenPixels(R.dimen.P1).toFloat(),
                color = Color.BLACK,
                isEdgeRounded = false
            )
        }
    }

    /**
     * When isEdgeRounded is false, the stroke thickness is built into the path geometry, so the paint only
     * fills it.
     */
    override fun preparePaint() {
        super.preparePaint()
        if (!isEdgeRounded) {
            paint.strokeMiter = Int.MAX_VALUE.toFloat()
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL_AND_STROKE
        }
    }

    override fun drawShape(
        canvas: Canvas?, drawingPath: DrawingPath, state: DrawingState.Options
    ): RectF {
        preparePaint()
        return if (drawingPath.points.size > 1) {
            val start = drawingPath.points[0]
            val p2 = drawingPath.points[drawingPath.points.size - 1]

            val rect = RectF()
            rect.left = min(start.x, p2.x)
            rect.top = min(start.y, p2.y)
            rect.right = max(start.x, p2.x)
            rect.bottom = max(start.y, p2.y)
            // Each side must be at least twice size. Otherwise frame is set to emptyFrame() and
            // returned without drawing.
            if (rect.right - rect.left < size * 2
                || rect.bottom - rect.top < size * 2
            ) {
                frame = emptyFrame()
                emptyFrame()
            } else {
                val path = Path()

                return if (isEdgeRounded) {
                    frame = super.drawShape(canvas, drawingPath, state)
                    if (state.measureOnly || canvas == null) {
                        return frame
                    }
                    // This is a right triangle with the right angle at bottom-left: (left,bottom),
                    // (right,bottom), (left,top).
                    path.moveTo(rect.left, rect.bottom)
                    path.lineTo(rect.right, rect.bottom)
                    path.lineTo(rect.left, rect.top)
                    path.lineTo(rect.left, rect.bottom)

                    if (state.inFrame) {
                        path.offset(-frame.left, -frame.top)
                    }
                    canvas.drawPath(path, paint)

                    frame
                } else {
                    // Offsets that move the slanted corners by half the stroke width.
                    val extra = size / 2.0
                    // Alpha is the angle at the top vertex, and π/2 − Alpha is the angle at the
                    // right vertex. Shifting both edges of a vertex with angle θ by extra moves it
                    // extra/tan(θ/2) along each edge. For 100×100 with size 10, Alpha = π/4 and
                    // extraTop = extraRight ≈ 12.07.
                    val Alpha = Math.atan(
                        (rect.right.toDouble() - rect.left) / (rect.bottom.toDouble() - rect.top)
                    )

                    val extraTop = extra / Math.tan(Alpha / 2)
                    val extraRight = extra / Math.tan((PI / 2 - Alpha) / 2)

                    val outer = RectF(rect)
                    outer.top -= extraTop.toFloat()
                    outer.right += extraRight.toFloat()
                    // The legs meeting at the right angle are axis-aligned, so left and bottom
                    // move by exactly half of size.
                    outer.left -= size / 2
                    outer.bottom += size / 2

                    val inner = RectF(rect)
                    inner.top += extraTop.toFloat()
                    inner.right -= extraRight.toFloat()
                    inner.left += size / 2
                    inner.bottom -= size / 2

                    frame = RectF(outer)
                    if (state.measureOnly || canvas == null) {
                        return frame
                    }
                    path.moveTo(outer.left, outer.bottom)
                    path.lineTo(outer.right, outer.bottom)
                    path.lineTo(outer.left, outer.top)
                    path.lineTo(outer.left, outer.bottom)

                    // The inner triangle runs in the opposite order to the outer one, leaving a
                    // hole under the default winding fill.
                    if (fillType == ShapeBrushPolygon.FillType.Hollow) {
                        path.lineTo(inner.left, inner.bottom)
                        path.lineTo(inner.left, inner.top)
                        path.lineTo(inner.right, inner.bottom)
                        path.lineTo(inner.left, inner.bottom)
                        path.lineTo(outer.left, outer.bottom)
                    }

                    if (state.inFrame) {
                        path.offset(-frame.left, -frame.top)
                    }
                    canvas.drawPath(path, paint)

                    frame
                }
            }
        } else {
            emptyFrame()
        }
    }
}
