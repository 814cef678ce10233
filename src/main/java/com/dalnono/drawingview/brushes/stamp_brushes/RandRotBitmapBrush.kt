/*
 * Turns the canvas about the stamp point by brushRotate plus a random angle below 360, then stamps
 * as BitmapBrush does.
 */
package com.dalnono.drawingview.brushes.stamp_brushes

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.random.Random

/**
 * A bitmap brush whose every stamp is turned by a random angle on top of brushRotate.
 */
class RandRotBitmapBrush(bitmap: Bitmap, minSize: Int, maxSize: Int, frequency: Int) :
    BitmapBrush(bitmap, minSize, maxSize, frequency) {

    override fun drawStamp(canvas: Canvas, x: Float, y: Float) {
        // Rotating about (x, y) works because BitmapBrush centres the stamp there.
        canvas.save()
        canvas.rotate(brushRotate + Random.nextFloat() * 360, x, y)
        super.drawStamp(canvas, x, y)
        canvas.restore()
    }
}
