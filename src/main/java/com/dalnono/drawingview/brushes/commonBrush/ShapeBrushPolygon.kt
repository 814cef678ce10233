/*
 * Holds a shape brush's stroke, colour, fill type and square constraint. draw computes each
 * point's adjusted position and the points' box, then calls drawShape, which subclasses override.
 * The base drawShape only returns the stroked frame of the raw points. preparePaint's gradient
 * spans the box from the latest draw, so preparePaint must run after draw's box step for the same
 * path.
 */
package com.dalnono.drawingview.brushes.commonBrush

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import com.dalnono.drawingview.brushes.DrawingState
import com.dalnono.drawingview.model_data.DrawingPath
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Base of the shape brushes: a shape spans the first and the last point of its path. size is the
 * stroke width, isEdgeRounded gives round joins and caps, the fill type says how the inside is
 * painted.
 */
abstract class ShapeBrushPolygon(
    protected var size: Float,
    private var color: Int,
    protected val isEdgeRounded: Boolean
) {

    /**
     * Hollow only strokes and Solid fills in the plain colour; the others fill with a gradient
     * between the colour and white.
     */
    enum class FillType { Hollow, Solid, Liner, Radial, Diamond, Angle, Symmetric }

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    protected var fillType = FillType.Hollow
        private set
    private var square = false
    protected var frame = RectF()

    /** The points' box, which the gradient fills span. */
    private val bounds = RectF()

    /** Whether the shape is drawn from the points' adjusted positions, which the box then takes. */
    protected open val drawsAdjusted = false

    fun setSquare(square: Boolean) {
        this.square = square
    }

    fun setStrokeWidth(width: Float) {
        size = width
    }

    fun setFillType(fillType: FillType) {
        this.fillType = fillType
    }

    fun setColor(color: Int) {
        this.color = color
    }

    /**
     * Draws the shape of path on canvas and returns its frame. With the square constraint on, each
     * point's adjusted position makes the box from the first point a square.
     */
    fun draw(canvas: Canvas, path: DrawingPath): RectF {
        // An empty path draws nothing and returns an empty frame.
        val first = path.points.firstOrNull() ?: return emptyFrame()
        bounds.set(first.x, first.y, first.x, first.y)
        path.points.forEach {
            val dx = it.x - first.x
            val dy = it.y - first.y
            // side is the shorter leg, and the signs are kept: with the first point at (0,0), the
            // point (30,-50) adjusts to (30,-30).
            val side = min(abs(dx), abs(dy))
            it.adjustedX = if (square) first.x + dx.sign * side else it.x
            it.adjustedY = if (square) first.y + dy.sign * side else it.y
            // The box grows from the first point to cover every point, raw or adjusted as
            // drawsAdjusted says.
            bounds.union(if (drawsAdjusted) it.adjustedX else it.x, if (drawsAdjusted) it.adjustedY else it.y)
        }
        return drawShape(canvas, path, DrawingState.Options())
    }

    /**
     * The frame of the path's points widened by half the stroke; subclasses draw the shape itself.
     */
    open fun drawShape(canvas: Canvas?, drawingPath: DrawingPath, state: DrawingState.Options): RectF {
        val first = drawingPath.points.firstOrNull() ?: return emptyFrame()
        val rect = RectF(first.x, first.y, first.x, first.y)
        // Example: points (10,10) and (50,30) with size 4 give the frame (8,8,52,32).
        drawingPath.points.forEach { rect.union(it.x, it.y) }
        return strokeFrame(rect)
    }

    /** Sets the paint up for the next shape: stroke, joins, colour and fill. */
    open fun preparePaint() {
        paint.color = color
        paint.strokeWidth = size
        paint.strokeJoin = if (isEdgeRounded) Paint.Join.ROUND else Paint.Join.MITER
        paint.strokeCap = if (isEdgeRounded) Paint.Cap.ROUND else Paint.Cap.BUTT
        // Hollow shapes only stroke; every other fill type paints inside and along the edge.
        paint.style = if (fillType == FillType.Hollow) Paint.Style.STROKE else Paint.Style.FILL_AND_STROKE
        // A null shader, for Hollow and Solid, paints in the plain colour.
        paint.shader = gradient()
    }

    private fun gradient(): Shader? {
        val cx = bounds.centerX()
        val cy = bounds.centerY()
        // At least 1, since RadialGradient rejects a radius that is not positive.
        val radius = max(1f, max(bounds.width(), bounds.height()) / 2)
        return when (fillType) {
            // Runs diagonally from the box's top-left, in the colour, to its bottom-right, in
            // white.
            FillType.Liner -> LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom, color, Color.WHITE, Shader.TileMode.CLAMP)
            FillType.Radial -> RadialGradient(cx, cy, radius, color, Color.WHITE, Shader.TileMode.CLAMP)
            // Two mirrored gradients, white at the box edges and the colour at the centre lines,
            // combined by LIGHTEN.
            FillType.Diamond -> ComposeShader(
                LinearGradient(bounds.left, cy, cx, cy, Color.WHITE, color, Shader.TileMode.MIRROR),
                LinearGradient(cx, bounds.top, cx, cy, Color.WHITE, color, Shader.TileMode.MIRROR),
                PorterDuff.Mode.LIGHTEN
            )
            FillType.Angle -> SweepGradient(cx, cy, color, Color.WHITE)
            // The horizontal half of Diamond: white at both side edges, with the colour down the
            // middle.
            FillType.Symmetric -> LinearGradient(bounds.left, cy, cx, cy, Color.WHITE, color, Shader.TileMode.MIRROR)
            else -> null
        }
    }

    fun emptyFrame() = RectF()

    /** rect widened by half the stroke width on each side. */
    fun strokeFrame(rect: RectF) = RectF(rect).apply { inset(-size / 2, -size / 2) }
}
