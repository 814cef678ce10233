/*
 * Stamps a filled disc whose diameter is the brush's randomized width, centred on each point.
 */
package app.drawing.config.drawing.brushes

import android.graphics.Canvas
import com.dalnono.drawingview.brushes.DrawBrush

/**
 * A round pen: each stamp is a disc of the brush width, one pixel from the last.
 */
class RoundBrush(minSize: Int, maxSize: Int) : DrawBrush(minSize, maxSize, 1) {

    override fun updateBrush() {}

    override fun drawStamp(canvas: Canvas, x: Float, y: Float) {
        val radius = randomizedWidth() / 2f
        // The hardness gradient is built around (radius, radius), so the disc is drawn there.
        canvas.save()
        // Shifting by the radius centres the disc on (x, y): width 20 shifts by 10 and draws at
        // (10, 10); restore drops the shift before the next stamp.
        canvas.translate(x - radius, y - radius)
        canvas.drawCircle(radius, radius, radius, stampPaint())
        canvas.restore()
    }
}
