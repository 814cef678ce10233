/*
 * Tints the source bitmap's shape with the brush colour and stamps it centred on each point,
 * scaled to a square the size of the brush width.
 */
package com.dalnono.drawingview.brushes.stamp_brushes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.dalnono.drawingview.brushes.DrawBrush

/**
 * Stamps a picture: the bitmap's shape, scaled to the brush width, in the brush colour.
 */
open class BitmapBrush(
    private val bitmap: Bitmap,
    minSize: Int,
    maxSize: Int,
    frequency: Int
) : DrawBrush(minSize, maxSize, frequency) {

    /**
     * Holds the unscaled bitmap until updateBrush first runs.
     */
    private var stamp: Bitmap = bitmap

    override fun updateBrush() {
        stamp = Bitmap.createScaledBitmap(bitmap, brushWidth, brushWidth, true)
    }

    override fun drawStamp(canvas: Canvas, x: Float, y: Float) {
        val paint = stampPaint()
        // SRC_IN keeps the bitmap's alpha as the shape. The or with Color.BLACK makes the tint
        // opaque, so the opacity comes from the bitmap and the paint's alpha.
        paint.colorFilter = PorterDuffColorFilter(paint.color or Color.BLACK, PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(stamp, x - stamp.width / 2f, y - stamp.height / 2f, paint)
    }
}
