package com.dalnono.drawingview.brushes

/**
 * How a shape brush treats one path.
 */
class DrawingState {
    /**
     * inFrame: draw into a bitmap the size of the shape's frame (the path is moved to its top-left);
     * measureOnly: only measure the frame; closePath: close an open path.
     */
    class Options(
        val inFrame: Boolean = false,
        val measureOnly: Boolean = false,
        val closePath: Boolean = false
    )
}
