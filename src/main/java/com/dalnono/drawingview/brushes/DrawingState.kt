package com.dalnono.drawingview.brushes

/**
 * How a shape brush treats one path.
 */
class DrawingState {
    /**
     * a(): draw into a bitmap the size of the shape's frame (the path is moved to its top-left);
     * b(): only measure the frame; c(): close an open path.
     */
    class b(
        private val inFrame: Boolean = false,
        private val measureOnly: Boolean = false,
        private val closePath: Boolean = false
    ) {
        fun a() = inFrame
        fun b() = measureOnly
        fun c() = closePath
    }
}
