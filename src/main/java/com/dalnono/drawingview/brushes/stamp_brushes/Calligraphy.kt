/*
 * Stamps a flat oval rotated by -45 degrees about the point, sized by randomizedWidth.
 */
package com.dalnono.drawingview.brushes.stamp_brushes

import android.graphics.Canvas
import com.dalnono.drawingview.brushes.DrawBrush

/**
 * A flat nib held at 45 degrees: each stamp is an oval a quarter as high as it is wide.
 */
class Calligraphy(minSize: Int, maxSize: Int, frequency: Int) : DrawBrush(minSize, maxSize, frequency) {

    override fun updateBrush() {}

    override fun drawStamp(canvas: Canvas, x: Float, y: Float) {
        // A width of 40 gives half 20, so the oval is 40 wide and 10 high.
        val half = randomizedWidth() / 2f
        // save and restore keep the rotation from reaching later drawing.
        canvas.save()
        canvas.rotate(-45f, x, y)
        canvas.drawOval(x - half, y - half / 4, x + half, y + half / 4, stampPaint())
        canvas.restore()
    }
}
