/*
 * Builds the pens with BrushFactory, handing it this object, and sets each pen to its minimum
 * size. It also keeps the shape brushes. onChanged is a single listener slot that changed forwards
 * to.
 */
package com.dalnono.drawingview.brushes

import android.content.res.Resources
import app.brush.polygon.LineBrush
import app.brush.polygon.MidpointCircleBrush
import app.brush.polygon.RectangleBrush
import app.brush.polygon.TriangleBrush2
import com.dalnono.drawingview.brushes.commonBrush.ShapeBrushPolygon

/**
 * The drawing board's brushes: the 36 pens of BrushFactory and the shape brushes that the shape
 * popup offers, in its order.
 */
class Brushes(resources: Resources) {

    /**
     * Declared before init, so the pens exist when the loop there runs.
     */
    val drawBrushes: Array<DrawBrush> = BrushFactory(resources, this)()

    val shapeBrushes: List<ShapeBrushPolygon> = listOf(
        RectangleBrush.create(), MidpointCircleBrush.create(), TriangleBrush2.create(), LineBrush.create()
    )

    /** Called with the slot of a pen whose size, colour or other property changed. */
    var onChanged: ((Int) -> Unit)? = null

    init {
        // Each pen starts at its smallest size.
        drawBrushes.forEach { it.brushWidth = it.minSizeInPixel }
    }

    /**
     * Does nothing while no listener is set.
     */
    internal fun changed(slot: Int) {
        onChanged?.invoke(slot)
    }
}
