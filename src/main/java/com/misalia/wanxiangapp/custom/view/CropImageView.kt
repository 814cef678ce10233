/*
 * Keeps the image's size, turn and flip. After each change, new drawable or new view size, it
 * recomputes one image matrix that fits the turned image into the view. The scale and offsets from
 * that fit are kept so crop can map a rectangle in view coordinates back to pixels of the turned
 * bitmap.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

/**
 * The image of the image editor, turned and flipped as the editor asks and shown whole in the
 * middle of the view. transformMatrix turns and flips a bitmap of the image's size the same way.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var imageWidth = 0
    private var imageHeight = 0
    private var degrees = 0f
    private var flipped = false

    // How the turned image is placed in the view: scaled by scale, then moved by offsetX/offsetY.
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f

    init {
        // MATRIX makes the view draw with the imageMatrix that place sets.
        scaleType = ScaleType.MATRIX
    }

    /** The turn and flip, about the image's centre, in the image's pixels. */
    val transformMatrix: Matrix
        get() = Matrix().apply {
            // A new matrix is built on every read, and the flip is applied before the turn.
            if (flipped) postScale(-1f, 1f, imageWidth / 2f, imageHeight / 2f)
            postRotate(degrees, imageWidth / 2f, imageHeight / 2f)
        }

    fun setImageSize(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
        place()
    }

    fun rotate(degrees: Float) {
        // Turns add up modulo 360: 270 then 90 gives 0, and the sign is kept, so -90 stays -90.
        this.degrees = (this.degrees + degrees) % 360
        place()
    }

    /** Flips the image left to right. */
    fun reversal() {
        flipped = !flipped
        place()
    }

    /**
     * The part of transformed (the image turned and flipped by transformMatrix) that lies under
     * rect of this view.
     */
    fun crop(transformed: Bitmap, rect: RectF): Bitmap {
        // View coordinates map back through the fit: with offsetX 60 and scale 1.92, a left edge
        // at 252 becomes pixel 100.
        val part = Rect(
            ((rect.left - offsetX) / scale).toInt(), ((rect.top - offsetY) / scale).toInt(),
            ((rect.right - offsetX) / scale).toInt(), ((rect.bottom - offsetY) / scale).toInt()
        )
        // intersect clips part to the bitmap; if the two don't overlap, the whole bitmap is
        // returned.
        if (!part.intersect(0, 0, transformed.width, transformed.height)) return transformed
        return Bitmap.createBitmap(transformed, part.left, part.top, part.width(), part.height())
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        place()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        place()
    }

    private fun place() {
        val drawableWidth = drawable?.intrinsicWidth ?: 0
        val drawableHeight = drawable?.intrinsicHeight ?: 0
        // Nothing is placed until the drawable has a size and the view is laid out. Without a set
        // image size, the drawable's own size is used.
        if (drawableWidth <= 0 || drawableHeight <= 0 || width == 0 || height == 0) return
        if (imageWidth == 0) {
            imageWidth = drawableWidth
            imageHeight = drawableHeight
        }
        val matrix = transformMatrix
        // The drawable may be smaller than the image; it is drawn stretched to the image's size.
        matrix.preScale(imageWidth / drawableWidth.toFloat(), imageHeight / drawableHeight.toFloat())
        val bounds = RectF(0f, 0f, imageWidth.toFloat(), imageHeight.toFloat())
        // bounds becomes the turned image's box: a 1000x500 image turned 90 degrees about its
        // centre gives a 500x1000 box with top -250.
        transformMatrix.mapRect(bounds)
        // The fit keeps proportions and centres the box: in a 1080x1920 view, scale is min(2.16,
        // 1.92) = 1.92, offsetX is (1080 - 960) / 2 = 60 and offsetY is 0.
        scale = min(width / bounds.width(), height / bounds.height())
        offsetX = (width - bounds.width() * scale) / 2
        offsetY = (height - bounds.height() * scale) / 2
        // The box is moved to the origin before scaling, so offsetX and offsetY alone place it.
        matrix.postTranslate(-bounds.left, -bounds.top)
        matrix.postScale(scale, scale)
        matrix.postTranslate(offsetX, offsetY)
        imageMatrix = matrix
    }
}
