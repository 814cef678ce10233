/*
 * Lets the user reshape an image on a DrawingView by dragging eight handles: four corners and four
 * edge midpoints. One Matrix maps the source width×height rectangle onto the handles' screen
 * positions. A mode chosen through applyTransform and stored in lastHandleIndex decides what a
 * drag does: move corners and edges freely, move corners in mirrored pairs, shift whole edges, or
 * scale uniformly; dragging outside every handle translates. Each touch event edits pointArray or
 * the matrix, then updateBitmapMatrix rebuilds pointArray from the matrix and passes the matrix to
 * the view, and draw outlines the shape from pointArray. Ends of gestures and one-shot actions
 * (rotate, flips, identity) are committed to the view, with isFirst marking the first commit after
 * construction or a reset.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.misalia.wanxiangapp.R
import app.drawing.res.DrawingHelper
import com.dalnono.drawingview.DrawingView

/**
 * width and height give the source rectangle whose corners and edge midpoints become the handles;
 * the matrix starts as identity, so the handles start exactly on that rectangle.
 */
class MatrixTransform(private val drawView: DrawingView, width: Int, height: Int) {

    /**
     * Pivot for mode-4 scaling, fixed at ACTION_DOWN.
     */
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Distance from the pivot at the previous event in mode 4; the ratio to the new distance is
     * that step's scale factor.
     */
    private var downDistance = 0f
    /**
     * Handle hit at ACTION_DOWN: 0, 2, 4 and 6 are the x indices of the corners in pointArray, 8
     * is left, 9 right, 10 top and 11 bottom midpoint, and -1 means none.
     */
    private var handleIndex = 0
    private val bitmapMatrix: Matrix by lazy { Matrix() }
    /**
     * Half the side of each square hit box, so every box is 200 px wide.
     */
    private var touchSize = 100
    private val path: Path by lazy { Path() }
    /**
     * True until the first commit after construction or a reset, and passed to
     * drawView.commitTransform.
     */
    private var isFirst = true
    /**
     * Current mode; only 0, 1, 2 and 4 give ACTION_MOVE any effect, and it starts at -1, so drags
     * do nothing until a mode is chosen.
     */
    private var lastHandleIndex = -1
    private val outPaintColor: Int = ContextCompat.getColor(drawView.context, R.color.outline)

    /**
     * Stroke style makes the circles in draw rings; draw replaces this strokeWidth with 7 every
     * time.
     */
    private val outLinePaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = false
            strokeWidth = 10f
        }
    }

    // Corners clockwise from top-left, then the midpoints of the left, top, right and bottom edges.
    private val bitmapPointArray by lazy {
        floatArrayOf(
            0f,
            0f,
            width.toFloat(),
            0f,
            width.toFloat(),
            height.toFloat(),
            0f,
            height.toFloat(),
            0f,
            height / 2f,
            width / 2f,
            0f,
            width + 0f,
            height / 2f,
            width / 2f,
            height + 0f
        )
    }

    /**
     * Screen positions of the handles, in the same layout as bitmapPointArray.
     */
    private val pointArray: FloatArray by lazy { bitmapPointArray.copyOf() }

    /**
     * Overwrites all 16 values with the source points mapped through the matrix, so hand edits to
     * pointArray only last as far as the matrix reproduces them, and the midpoints are always
     * derived this way.
     */
    private fun updateBitmapMatrix() {
        bitmapMatrix.mapPoints(pointArray, bitmapPointArray)
        drawView.setBitmapMatrix(bitmapMatrix)
    }

    /**
     * Example: a corner at (300, 400) gives the box x 200..400, y 300..500.
     */
    private fun getLeftTopRect(): RectF {
        return RectF(pointArray[0] - touchSize, pointArray[1] - touchSize, pointArray[0] + touchSize, pointArray[1] + touchSize)
    }

    private fun getRightTopRect(): RectF {
        return RectF(pointArray[2] - touchSize, pointArray[3] - touchSize, pointArray[2] + touchSize, pointArray[3] + touchSize)
    }

    private fun getRightBottomRect(): RectF {
        return RectF(pointArray[4] - touchSize, pointArray[5] - touchSize, pointArray[4] + touchSize, pointArray[5] + touchSize)
    }

    private fun getLeftBottomRect(): RectF {
        return RectF(pointArray[6] - touchSize, pointArray[7] - touchSize, pointArray[6] + touchSize, pointArray[7] + touchSize)
    }

    private fun getCenterLeftRect(): RectF {
        return RectF(pointArray[8] - touchSize, pointArray[9] - touchSize, pointArray[8] + touchSize, pointArray[9] + touchSize)
    }

    /**
     * Handle ids 9 and 10 differ from the array layout: right reads indices 12–13 and top reads
     * 10–11.
     */
    private fun getCenterRightRect(): RectF {
        return RectF(pointArray[12] - touchSize, pointArray[13] - touchSize, pointArray[12] + touchSize, pointArray[13] + touchSize)
    }

    private fun getCenterTopRect(): RectF {
        return RectF(pointArray[10] - touchSize, pointArray[11] - touchSize, pointArray[10] + touchSize, pointArray[11] + touchSize)
    }

    private fun getCenterBottomRect(): RectF {
        return RectF(pointArray[14] - touchSize, pointArray[15] - touchSize, pointArray[14] + touchSize, pointArray[15] + touchSize)
    }

    /**
     * An edge handle moves only the two corners of its edge, and only across the edge: dragging
     * the left handle (8) by (15, 40) moves the left edge 15 px right and ignores the 40.
     */
    private fun moveCenterHandle(index: Int, dx: Float, dy: Float) {
        when (index) {
            8 -> {
                pointArray[0] += dx
                pointArray[6] += dx
            }

            9 -> {
                pointArray[2] += dx
                pointArray[4] += dx
            }

            10 -> {
                pointArray[1] += dy
                pointArray[3] += dy
            }

            11 -> {
                pointArray[5] += dy
                pointArray[7] += dy
            }
        }
    }

    /**
     * Applied after the existing transform, so the shift is in screen pixels whatever the rotation
     * or scale.
     */
    private fun PostTranslate2(dx: Float, dy: Float) {
        bitmapMatrix.postTranslate(dx, dy)
    }

    /**
     * Identity plus an update puts the handles back on the source rectangle.
     */
    private fun resetMatrix() {
        bitmapMatrix.reset()
        updateBitmapMatrix()
    }

    /**
     * Resets only when the new state is -1 and the old one lies in -1..4 or 20..23; for example
     * mode 2 then -1 resets, but 7 then -1 just records -1.
     */
    private fun updateState(state: Int) {
        if (lastHandleIndex in -1..4) {
            if (state == -1) {
                isFirst = true
                resetMatrix()
                drawView.resetTransform()
            }
        } else if (lastHandleIndex in 20..23) {
            if (state == -1) {
                isFirst = true
                drawView.resetTransform()
                resetMatrix()
            }
        }
        lastHandleIndex = state
    }

    /**
     * Corners are tested before midpoints, so overlapping boxes favour corners: with width 150 the
     * top midpoint sits at x 75, and a touch at (70, 10) lies in both boxes but returns 0.
     */
    private fun findTouchedHandle(event: MotionEvent): Int {
        return when {
            getLeftTopRect().contains(event.x, event.y) -> 0
            getRightTopRect().contains(event.x, event.y) -> 2
            getRightBottomRect().contains(event.x, event.y) -> 4
            getLeftBottomRect().contains(event.x, event.y) -> 6
            getCenterLeftRect().contains(event.x, event.y) -> 8
            getCenterRightRect().contains(event.x, event.y) -> 9
            getCenterTopRect().contains(event.x, event.y) -> 10
            getCenterBottomRect().contains(event.x, event.y) -> 11
            else -> -1
        }
    }

    /**
     * Outlines the four corners, then draws a 10 px ring in the outline colour and a 3 px white
     * ring at each of the eight handles; path is reset so the next call starts empty.
     */
    fun draw(canvas: Canvas) {
        path.moveTo(pointArray[0], pointArray[1])
        path.lineTo(pointArray[2], pointArray[3])
        path.lineTo(pointArray[4], pointArray[5])
        path.lineTo(pointArray[6], pointArray[7])
        path.close()
        outLinePaint.color = outPaintColor
        outLinePaint.strokeWidth = 7f
        canvas.drawPath(path, outLinePaint)
        canvas.drawCircle(pointArray[0], pointArray[1], 10f, outLinePaint)
        canvas.drawCircle(pointArray[2], pointArray[3], 10f, outLinePaint)
        canvas.drawCircle(pointArray[4], pointArray[5], 10f, outLinePaint)
        canvas.drawCircle(pointArray[6], pointArray[7], 10f, outLinePaint)
        canvas.drawCircle(pointArray[8], pointArray[9], 10f, outLinePaint)
        canvas.drawCircle(pointArray[10], pointArray[11], 10f, outLinePaint)
        canvas.drawCircle(pointArray[12], pointArray[13], 10f, outLinePaint)
        canvas.drawCircle(pointArray[14], pointArray[15], 10f, outLinePaint)
        outLinePaint.color = Color.WHITE
        canvas.drawCircle(pointArray[0], pointArray[1], 3f, outLinePaint)
        canvas.drawCircle(pointArray[2], pointArray[3], 3f, outLinePaint)
        canvas.drawCircle(pointArray[4], pointArray[5], 3f, outLinePaint)
        canvas.drawCircle(pointArray[6], pointArray[7], 3f, outLinePaint)
        canvas.drawCircle(pointArray[8], pointArray[9], 3f, outLinePaint)
        canvas.drawCircle(pointArray[10], pointArray[11], 3f, outLinePaint)
        canvas.drawCircle(pointArray[12], pointArray[13], 3f, outLinePaint)
        canvas.drawCircle(pointArray[14], pointArray[15], 3f, outLinePaint)
        path.reset()
    }

    fun onTouchEvent(event: MotionEvent) {
        // The (dx, dy) pair from DrawingHelper.trackTouchDelta is taken for every event before
        // dispatching on the action.
        val (dx, dy) = DrawingHelper.trackTouchDelta(event)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                handleIndex = findTouchedHandle(event)
                // Midpoint of the top-left/bottom-right diagonal, the centre of any parallelogram:
                // corners (0, 0) and (200, 100) give (100, 50).
                centerX = (pointArray[0] + pointArray[4]) / 2
                centerY = (pointArray[1] + pointArray[5]) / 2
                downDistance = DrawingHelper.distanceFromEvent(event, centerX, centerY)
            }

            MotionEvent.ACTION_MOVE -> {
                when (lastHandleIndex) {
                    0 -> {
                        when (handleIndex) {
                            in 0..7 -> {
                                // A corner's handle id is its x index, so the next index is its y.
                                pointArray[handleIndex] += dx
                                pointArray[handleIndex + 1] += dy
                            }

                            in 8..11 -> {
                                moveCenterHandle(handleIndex, dx, dy)
                            }
                        }
                        if (handleIndex in 0..11) {
                            // setPolyToPoly with 4 points builds a perspective matrix that carries
                            // the source corners onto the edited corners; a touch on no handle
                            // translates instead.
                            bitmapMatrix.setPolyToPoly(bitmapPointArray, 0, pointArray, 0, 4)
                        } else {
                            PostTranslate2(dx, dy)
                        }
                    }

                    1 -> {
                        when (handleIndex) {
                            // Mirrored pair on one edge: on top-left, dx = -10 and dy = 5 move
                            // top-left x by -10 and top-right x by +10, both down 5, widening the
                            // top edge by 20 px.
                            0, 4 -> {
                                pointArray[handleIndex] += dx
                                pointArray[handleIndex + 1] += dy
                                pointArray[handleIndex + 2] -= dx
                                pointArray[handleIndex + 3] += dy
                            }

                            // Here the handle is the right corner of its edge, so its partner at
                            // index - 2 gets the mirrored x.
                            2, 6 -> {
                                pointArray[handleIndex - 2] -= dx
                                pointArray[handleIndex - 1] += dy
                                pointArray[handleIndex] += dx
                                pointArray[handleIndex + 1] += dy
                            }

                            in 8..11 -> {
                                moveCenterHandle(handleIndex, dx, dy)
                            }
                        }
                        if (handleIndex in 0..11) {
                            bitmapMatrix.setPolyToPoly(bitmapPointArray, 0, pointArray, 0, 4)
                        } else {
                            PostTranslate2(dx, dy)
                        }
                    }

                    2 -> {
                        when (handleIndex) {
                            // Corners do nothing in mode 2; the setPolyToPoly below rebuilds the
                            // same matrix.
                            0 -> {
                                // Do nothing
                            }

                            2 -> {
                                // Do nothing
                            }

                            4 -> {
                                // Do nothing
                            }

                            6 -> {
                                // Do nothing
                            }

                            // Unlike moveCenterHandle, both corners of the edge take the full (dx,
                            // dy), so dragging the top handle sideways slants the shape.
                            8 -> {
                                pointArray[0] += dx
                                pointArray[1] += dy
                                pointArray[6] += dx
                                pointArray[7] += dy
                            }

                            9 -> {
                                pointArray[2] += dx
                                pointArray[3] += dy
                                pointArray[4] += dx
                                pointArray[5] += dy
                            }

                            10 -> {
                                pointArray[0] += dx
                                pointArray[1] += dy
                                pointArray[2] += dx
                                pointArray[3] += dy
                            }

                            11 -> {
                                pointArray[4] += dx
                                pointArray[5] += dy
                                pointArray[6] += dx
                                pointArray[7] += dy
                            }

                            in 8..11 -> {
                                moveCenterHandle(handleIndex, dx, dy)
                            }
                        }
                        if (handleIndex in 0..11) {
                            bitmapMatrix.setPolyToPoly(bitmapPointArray, 0, pointArray, 0, 4)
                        } else {
                            PostTranslate2(dx, dy)
                        }
                    }

                    4 -> {
                        when (handleIndex) {
                            // Each step scales about the pivot by current over previous distance,
                            // then stores the current one so ratios chain: 100 to 120 gives 1.2,
                            // then 150 gives 1.25, 1.5 in total.
                            0 -> {
                                val dis = DrawingHelper.distanceFromEvent(event, centerX, centerY)
                                bitmapMatrix.postScale(dis / downDistance, dis / downDistance, centerX, centerY)
                                downDistance = dis
                            }

                            2 -> {
                                val dis = DrawingHelper.distanceFromEvent(event, centerX, centerY)
                                bitmapMatrix.postScale(dis / downDistance, dis / downDistance, centerX, centerY)
                                downDistance = dis
                            }

                            4 -> {
                                val dis = DrawingHelper.distanceFromEvent(event, centerX, centerY)
                                bitmapMatrix.postScale(dis / downDistance, dis / downDistance, centerX, centerY)
                                downDistance = dis
                            }

                            6 -> {
                                val dis = DrawingHelper.distanceFromEvent(event, centerX, centerY)
                                bitmapMatrix.postScale(dis / downDistance, dis / downDistance, centerX, centerY)
                                downDistance = dis
                            }

                            8 -> {
                                val dis = DrawingHelper.distanceFromEvent(event, centerX, centerY)
                                bitmapMatrix.postScale(dis / downDistance, dis / downDistance, centerX, centerY)
                                downDistance = dis
                            }

                            9 -> {
                                val dis = DrawingHelper.distanceFromEvent(event, centerX, centerY)
                                bitmapMatrix.postScale(dis / downDistance, dis / downDistance, centerX, centerY)
                                downDistance = dis
                            }

                            10 -> {
                                val dis = DrawingHelper.distanceFromEvent(event, centerX, centerY)
                                bitmapMatrix.postScale(dis / downDistance, dis / downDistance, centerX, centerY)
                                downDistance = dis
                            }

                            11 -> {
                                val dis = DrawingHelper.distanceFromEvent(event, centerX, centerY)
                                bitmapMatrix.postScale(dis / downDistance, dis / downDistance, centerX, centerY)
                                downDistance = dis
                            }
                        }
                        when (handleIndex) {
                            0, 2, 4, 6, in 8..11 -> {
                                // Do nothing
                            }

                            else -> {
                                PostTranslate2(dx, dy)
                                updateBitmapMatrix()
                                return
                            }
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // Up and cancel both commit, and only the first commit after construction or a
                // reset gets true.
                drawView.commitTransform(isFirst)
                isFirst = false
            }

            MotionEvent.ACTION_CANCEL -> {
                drawView.commitTransform(isFirst)
                isFirst = false
            }
        }
        // Runs after every event, including down and up, so pointArray always matches the matrix
        // and the midpoints follow the moved corners.
        updateBitmapMatrix()
    }

    /**
     * updateState runs first, so type -1 may reset; types 20–23 then stay as the mode, which gives
     * drags no effect until 0, 1, 2 or 4 is chosen again.
     */
    fun applyTransform(type: Int) {
        updateState(type)
        when (type) {
            20 -> {
                // Pivot from the x of the top and bottom midpoints and the y of the left and right
                // ones; these locals hide the fields, so the scale pivot is unchanged. Each call
                // adds 45 degrees, so eight calls make a full turn.
                val centerX = (pointArray[10] + pointArray[14]) / 2
                val centerY = (pointArray[9] + pointArray[13]) / 2
                bitmapMatrix.postRotate(45f, centerX, centerY)
            }

            21 -> {
                // The copy keeps the old values readable while they are overwritten; swapping left
                // and right corners mirrors the image horizontally, and the midpoints are
                // recomputed by the update below.
                val copy = pointArray.copyOf()
                pointArray[0] = copy[2]
                pointArray[1] = copy[3]
                pointArray[2] = copy[0]
                pointArray[3] = copy[1]
                pointArray[4] = copy[6]
                pointArray[5] = copy[7]
                pointArray[6] = copy[4]
                pointArray[7] = copy[5]
                bitmapMatrix.setPolyToPoly(bitmapPointArray, 0, pointArray, 0, 4)
            }

            22 -> {
                // Swapping top and bottom corners mirrors the image vertically.
                val copy = pointArray.copyOf()
                pointArray[0] = copy[6]
                pointArray[1] = copy[7]
                pointArray[2] = copy[4]
                pointArray[3] = copy[5]
                pointArray[4] = copy[2]
                pointArray[5] = copy[3]
                pointArray[6] = copy[0]
                pointArray[7] = copy[1]
                bitmapMatrix.setPolyToPoly(bitmapPointArray, 0, pointArray, 0, 4)
            }

            23 -> {
                // Mapping the source corners onto themselves gives the identity matrix; unlike -1,
                // this neither calls drawView.resetTransform nor sets isFirst, and it is committed
                // like the other actions.
                bitmapMatrix.setPolyToPoly(bitmapPointArray, 0, bitmapPointArray, 0, 4)
            }
        }
        if (type in 20..23) {
            updateBitmapMatrix()
            drawView.commitTransform(isFirst)
            isFirst = false
        }
    }
}
