/*
 * Holds a shape's touch points; ShapeBrushPolygon.draw also writes their adjusted positions.
 */
package com.dalnono.drawingview.model_data

import app.drawing.path.PathPoint

/**
 * The points of one shape, in the order they were touched.
 */
class DrawingPath {
    val points = ArrayList<PathPoint>()
}
