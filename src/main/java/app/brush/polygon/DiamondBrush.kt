/*
 * DiamondBrush draws a diamond whose four vertices sit at the side midpoints of the box spanned by
 * the first and last points of a DrawingPath, and returns the frame it occupies. With rounded
 * edges it takes its frame from the base ShapeBrushPolygon and strokes the diamond outline with
 * the paint. Otherwise preparePaint switches to a zero-width fill, and drawShape builds the
 * thickness into the geometry as an outer diamond, plus an inner one for hollow fill. When
 * measureOnly is set or the canvas is null, only the frame is computed, and inFrame moves the path
 * so it is drawn relative to the frame's corner.
 */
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
import kotlin.math.sin

class DiamondBrush(size: Float, color: Int, isEdgeRounded: Boolean = false
) : ShapeBrushPolygon(size, color, isEdgeRounded) {

/**
 * Builds a black, sharp-cornered brush whose size is the R.dimen.P1 dimension in pixels.
 */
companion object Factory {
    fun create(): DiamondBrush {
        return DiamondBrush(
            size = ResUtils.getDimenPixels(R.dimen.P1).toFloat(),
            color = Color.BLACK,
            isEdgeRounded = false
        )
    }
}

    /**
     * When isEdgeRounded is false, the stroke thickness is built into the path geometry, so the paint fills
     * with zero stroke width. The huge miter limit keeps corners from being beveled.
     */
    override fun preparePaint() {
        // The base setup runs first, so the three settings below take precedence over whatever it
        // sets.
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
        // The paint is prepared on every call, so it matches the current isEdgeRounded value.
        preparePaint()
        return if (drawingPath.points.size > 1) {
            // Only the first and last points are used, and any points in between are ignored.
            val start = drawingPath.points[0]
            val p2 = drawingPath.points[drawingPath.points.size - 1]

            val rect = RectF()
            rect.left = min(start.x, p2.x)
            rect.top = min(start.y, p2.y)
            rect.right = max(start.x, p2.x)
            rect.bottom = max(start.y, p2.y)
            // Each side must be at least twice size. Smaller boxes return emptyFrame() without drawing.
            if (rect.right - rect.left < size * 2
                || rect.bottom - rect.top < size * 2
            ) {
                emptyFrame()
            } else {
                val path = Path()

                return if (isEdgeRounded) {
                    // Rounded mode uses the base class's frame instead of computing one here.
                    val frame = super.drawShape(canvas, drawingPath, state)
                    if (state.measureOnly || canvas == null) {
                        return frame
                    }
                    // The outline visits the left, bottom, right and top side midpoints, so a
                    // 0..100 box gives (0,50), (50,100), (100,50), (50,0).
                    path.moveTo(rect.left, (rect.top + rect.bottom) / 2)
                    path.lineTo((rect.left + rect.right) / 2, rect.bottom)
                    path.lineTo(rect.right, (rect.top + rect.bottom) / 2)
                    path.lineTo((rect.left + rect.right) / 2, rect.top)
                    path.lineTo(rect.left, (rect.top + rect.bottom) / 2)

                    if (state.inFrame) {
                        // This makes the path coordinates relative to the frame's top-left corner.
                        path.offset(-frame.left, -frame.top)
                    }
                    canvas.drawPath(path, paint)

                    frame
                } else {
                    // Offsets that move each diamond edge by half the stroke width.
                    val extra = size / 2.0
                    // Alpha is the angle at the top and bottom vertices, and π − Alpha is the
                    // angle at the side vertices. When the edges of a vertex with angle θ shift
                    // outward by extra, the vertex moves extra/sin(θ/2). For a 100×100 box with
                    // size 10, Alpha = π/2 and extraTop = extraRight ≈ 7.07.
                    val Alpha = Math.atan((rect.right.toDouble() - rect.left) / 2.0 / ((rect.bottom - rect.top) / 2.0)) * 2
                    val extraTop = extra / sin(Alpha / 2)
                    val extraRight = extra / sin((PI - Alpha) / 2)

                    // The outer box grows by extraRight horizontally and extraTop vertically, and
                    // inner shrinks by the same amounts. For 100×100 with size 10, outer spans
                    // about −7.07..107.07 and inner about 7.07..92.93.
                    val outer = RectF(rect)
                    outer.left -= extraRight.toFloat()
                    outer.top -= extraTop.toFloat()
                    outer.right += extraRight.toFloat()
                    outer.bottom += extraTop.toFloat()

                    val inner = RectF(rect)
                    inner.left += extraRight.toFloat()
                    inner.top += extraTop.toFloat()
                    inner.right -= extraRight.toFloat()
                    inner.bottom -= extraTop.toFloat()

                    // The frame is the outer box, because the thickened edges reach that far.
                    val frame = RectF(outer)

                    if (state.measureOnly || canvas == null) {
                        return frame
                    }
                    // The outer diamond runs left, top, right, bottom, which is clockwise with y
                    // pointing down.
                    path.moveTo(outer.left, (outer.top + outer.bottom) / 2)
                    path.lineTo((outer.left + outer.right) / 2, outer.top)
                    path.lineTo(outer.right, (outer.top + outer.bottom) / 2)
                    path.lineTo((outer.left + outer.right) / 2, outer.bottom)
                    path.lineTo(outer.left, (outer.top + outer.bottom) / 2)

                    // The inner diamond is traced in the opposite direction, so the default
                    // winding fill leaves it empty and only a ring remains. The connecting segment
                    // is traversed both ways and adds no area.
                    if (fillType == ShapeBrushPolygon.FillType.Hollow) {
                        path.lineTo(inner.left, (inner.top + inner.bottom) / 2)
                        path.lineTo((inner.left + inner.right) / 2, inner.bottom)
                        path.lineTo(inner.right, (inner.top + inner.bottom) / 2)
                        path.lineTo((inner.left + inner.right) / 2, inner.top)
                        path.lineTo(inner.left, (inner.top + inner.bottom) / 2)
                        path.lineTo(outer.left, (outer.top + outer.bottom) / 2)
                    }

                    if (state.inFrame) {
                        path.offset(-frame.left, -frame.top)
                    }
                    canvas.drawPath(path, paint)

                    return frame
                }
            }
        } else {
            // With fewer than two points there is no box to draw into.
            emptyFrame()
        }
    }
}
