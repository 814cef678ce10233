package app.brush.polygon

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.dalnono.drawingview.brushes.DrawingState
import com.dalnono.drawingview.brushes.commonBrush.ShapeBrushPolygon
import com.dalnono.drawingview.model_data.DrawingPath

import com.misalia.wanxiangapp.R
import app.drawing.res.ResUtils

import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

/**
 * Draws an isosceles triangle: the base lies on the bottom edge of the box spanned by the first
 * and last points, and the apex sits at the top centre.
 */
class TriangleBrush(size: Float, color: Int, isEdgeRounded: Boolean = false) : ShapeBrushPolygon(size, color, isEdgeRounded) {

    companion object {
        fun create(): TriangleBrush = TriangleBrush(ResUtils.getDimenPixels(R.dimen.default_brush_size).toFloat(), Color.BLACK)
    }

    // a: draws a triangle inside the rectangle spanned by the first and last points of the path.
    // The path is moved to the frame's origin if state.inFrame is set.
    override fun drawShape(canvas: Canvas?, drawingPath: DrawingPath, state: DrawingState.Options): RectF {
        preparePaint() // prepare drawing properties for creating the path

        // A triangle needs two distinct corners of a box, so one point or none gives an empty
        // frame.
        if (drawingPath.points.size <= 1) {
            return emptyFrame()
        }

        val startPoint = drawingPath.points[0]
        val endPoint = drawingPath.points[drawingPath.points.size - 1]


        val f4037b = RectF()
        f4037b.left = min(startPoint.x, endPoint.x)
        f4037b.top = min(startPoint.y, endPoint.y)
        f4037b.right = max(startPoint.x, endPoint.x)
        f4037b.bottom = max(startPoint.y, endPoint.y)

        // The shape is skipped when the box is narrower or shorter than 2 * size. For example, with
        // size = 10, a 19 × 100 box draws nothing.
        if (f4037b.right - f4037b.left < size * 2 || f4037b.bottom - f4037b.top < size * 2) {
            return emptyFrame()
        }

        val path = Path()
        val rectF: RectF
        if (isEdgeRounded) {
            rectF = super.drawShape(canvas, drawingPath, state)
            if (state.measureOnly || canvas == null) {
                return rectF
            }
            path.moveTo(f4037b.left, f4037b.bottom)
            path.lineTo(f4037b.right, f4037b.bottom)
            path.lineTo((f4037b.left + f4037b.right) / 2, f4037b.top)
            path.lineTo(f4037b.left, f4037b.bottom)
        } else {


            // create the path
            val f4039d: Double = size / 2.toDouble()
            // This is the apex angle, 2·atan((w/2)/h). For a 200 × 100 box it is 2·atan(1) = π/2.
            val asin: Double = atan((f4037b.right.toDouble() - f4037b.left) / 2.0 / (f4037b.bottom.toDouble() - f4037b.top)) * 2.0

            // This is how far the apex moves so both slanted edges shift by size/2. With size = 10
            // and apex π/2, it is 5 / sin(π/4) ≈ 7.07.
            val fHypotenuse = f4039d / sin(asin / 2.toDouble())



            // This is the horizontal shift of a base corner, size/2 / tan(base angle / 2). With
            // apex π/2 the base angle is π/4, so 5 / tan(π/8) ≈ 12.07.
            val fTangent: Float = (f4039d / tan((Math.PI - asin) / 2 / 2)).toFloat()

            // The outer triangle grows by size/2 on every edge and the inner one shrinks by the
            // same amount. The band between them is the size-wide outline.
            val matrix = RectF(f4037b)

            matrix.left -= fTangent
            matrix.top -= fHypotenuse.toFloat()

            matrix.right += fTangent
            matrix.bottom += (size / 2).toFloat()

            val anotherMatrix = RectF(f4037b)
            anotherMatrix.left += fTangent
            anotherMatrix.top += fHypotenuse.toFloat()

            anotherMatrix.right -= fTangent
            anotherMatrix.bottom -= (size / 2).toFloat()

            rectF = RectF(matrix)

            if (state.measureOnly || canvas == null) {
                return rectF
            }
            path.moveTo(matrix.left, matrix.bottom)
            path.lineTo(matrix.right, matrix.bottom)
            path.lineTo((matrix.left + matrix.right) / 2, matrix.top)
            path.lineTo(matrix.left, matrix.bottom)
            // The inner triangle is traced in the opposite direction to the outer one. Under the
            // default winding fill its inside then becomes a hole.
            if (fillType == ShapeBrushPolygon.FillType.Hollow) {
                path.lineTo(anotherMatrix.left, anotherMatrix.bottom)
                path.lineTo((anotherMatrix.left + anotherMatrix.right) / 2, anotherMatrix.top)
                path.lineTo(anotherMatrix.right, anotherMatrix.bottom)
                path.lineTo(anotherMatrix.left, anotherMatrix.bottom)
                path.lineTo(matrix.left, matrix.bottom)
            }

        }


        // Moves the drawing so the frame's top-left corner becomes the origin.
        if (state.inFrame) {
            path.offset(-rectF.left, -rectF.top)
        }

        canvas.drawPath(path, paint)

        return rectF
    }

    // n: prepare drawing properties for creating the path and Extend it.
    override fun preparePaint() {
        super.preparePaint()
        if (!isEdgeRounded) {
            // The outline is a filled polygon here, so the stroke adds no width. The huge miter
            // limit keeps corners sharp.
            paint.strokeMiter = Int.MAX_VALUE.toFloat()
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL_AND_STROKE
        }
    }
}
