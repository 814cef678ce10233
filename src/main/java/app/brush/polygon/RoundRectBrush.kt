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

/**
 * A brush for drawing rounded rectangles. It supports setting the round radius of the rectangle corners.
 *
 * @see ShapeBrushPolygon
 * @see DrawingState
 * @see DrawingPath
 */
class RoundRectBrush @JvmOverloads constructor(
    size: Float,
    color: Int,
    isEdgeRounded: Boolean,
    roundRadius: Float
) : ShapeBrushPolygon(size, color, isEdgeRounded) {
    /**
     * Overwritten in init with the constructor argument, so 0F is never kept after construction.
     */
    var roundRadius = 0F

    init {
        this.roundRadius = roundRadius
    }

    companion object {
        /**
         * Returns a new [RoundRectBrush] instance with the default brush size from the dimension resources,
         * color black, no rounded edge, and round radius 12.
         *
         * @return A new [RoundRectBrush] instance with the above attributes.
         */
        fun create(): RoundRectBrush {
            return RoundRectBrush(ResUtils.getDimenPixels(R.dimen.default_brush_size).toFloat(), Color.BLACK, false, 12f)
        }
    }

    /**
     * Sets the round radius of the rectangle corners.
     *
     * @param roundRadius The new round radius value to set.
     * @return This instance of [RoundRectBrush] with the round radius set to the new value.
     */
    fun <T : ShapeBrushPolygon?> withRoundRadius(roundRadius: Float): T {
        this.roundRadius = roundRadius
        // Unchecked cast: the caller's chosen T must be a type this brush really is, or a
        // ClassCastException is thrown where the result is used.
        return this as T
    }

    /**
     * Draw a round rectangle on the given canvas using the specified drawing path and drawing state.
     * The rectangle is drawn with the provided size and radius properties of the current brush.
     *
     * @param canvas The canvas to draw the rectangle on.
     * @param drawingPath The drawing path to use for the shape.
     * @param state The drawing state to use for the shape.
     * @return The updated bounding rectangle of the drawn shape.
     */
    override fun drawShape(
        canvas: Canvas?,
        drawingPath: DrawingPath,
        state: DrawingState.Options
    ): RectF {
        preparePaint()
        // Only the first and last points shape the rectangle; fewer than two points give an empty
        // frame.
        if (drawingPath.points.size > 1) {
            val start = drawingPath.points[0]
            val end = drawingPath.points[drawingPath.points.size - 1]
            val shapeRect = RectF()
            // Min and max make a drag in any direction work: start (50,80), end (10,20) give left
            // 10, top 20, right 50, bottom 80.
            shapeRect.left = minOf(start.x, end.x)
            shapeRect.top = Math.min(start.y, end.y)
            shapeRect.right = Math.max(start.x, end.x)
            shapeRect.bottom = Math.max(start.y, end.y)
            // A rectangle narrower or shorter than size is dropped as an empty frame.
            if (shapeRect.right - shapeRect.left < size || shapeRect.bottom - shapeRect.top < size) return emptyFrame()
            // These bounds are returned even when nothing is drawn below.
            val r = strokeFrame(shapeRect)
            if (!state.measureOnly && canvas != null) {
                // The corner radius grows by half of size: roundRadius 12 with size of 8 gives 16.
                val radius = roundRadius + size / 2f
                val path = Path()
                path.addRoundRect(shapeRect, radius, radius, Path.Direction.CW)
                // Shifts the path so the top-left corner of r becomes the origin.
                if (state.inFrame) path.offset(-r.left, -r.top)
                canvas.drawPath(path, paint)
            }
            return r
        }
        return emptyFrame()
    }
}
