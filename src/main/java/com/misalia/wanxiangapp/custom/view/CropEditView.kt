/*
 * A custom View that draws a crop frame over its padded content area, dims everything outside it,
 * and lets the user resize the frame by its corners or drag it whole. After layout, setRatio and
 * updateCropRect center the largest frame of the fixed width-to-height ratio. onDraw paints the
 * mask, grid, border and corner marks, and also refreshes the four corner hit rectangles, so
 * corners can only be grabbed after a draw. On ACTION_DOWN the touch picks a corner or the body,
 * and each move passes a point clamped to the padded area into dragCropRect, which updates
 * cropRect and requests a redraw.
 */
package com.misalia.wanxiangapp.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.extensions.dpToPx
import app.extensions.dpToPxFloat

class CropEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var cropEnabled = false

    private var imageWidth = 0f
    private var imageHeight = 0f

    // 不包括paddingLeft/Top/Right/Bottom
    private var widthNoPadding = 0f
    private var heightNoPadding = 0f

    // 裁剪框矩形（左上角,右下角为坐标）
    val cropRect = RectF(0f, 0f, 0f, 0f)

    // 裁剪框边长比例
    private var fixedRatio = 1f

    // 拖动角点大小
    private val cornerTouchSize = 40f.dpToPxFloat()

    // 拖动角点矩形（左上，右上，右下，左下共4个矩形）
    private val cornerTouchRects = Array(4) { RectF() }

    // 角点可见大小（默认10dp）
    private val cornerVisibleSize = 10f.dpToPxFloat()

    // 角点宽度
    private val cornerWidth = 1f.dpToPxFloat()

    /**
     * A corner drag that would make the frame narrower than this keeps the old left and right
     * edges.
     */
    private val minCropWidth by lazy { 100.dpToPx() }
    private val minCropHeight by lazy { 100.dpToPx() }

    // 改变裁剪框尺寸
    private var shouldChangeCropRect = true

    // 上一次触摸位置
    private var previousTouchX = -1f
    private var previousTouchY = -1f

    /**
     * -1 means nothing was hit, 0 to 3 are the corners clockwise from top-left, and 4 is the frame
     * body; it is set on ACTION_DOWN and read by dragCropRect on every move.
     */
    private var currentTouchCornerIndex = -1;

    fun setImageSize(imageWidth: Float, imageHeight: Float) {
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
    }

    fun reset() {

    }

    // 画笔
    private val cropGridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2f
        style = Paint.Style.STROKE
        color = Color.parseColor("#80FFFFFF")
    }
    private val cropGridBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 4f
        style = Paint.Style.STROKE
    }
    private val cropBorderCornersPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCFF942D")
    }

    /**
     * Limits later drawing to everything outside rect; API 26 and up use clipOutRect, older
     * versions the DIFFERENCE region op.
     */
    private fun clipOutside(canvas: Canvas, rect: RectF) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(rect)
        } else {
            canvas.clipRect(rect, Region.Op.DIFFERENCE)
        }
    }

    private fun drawCropGrid(canvas: Canvas) {
        val stepHeight = (cropRect.height() / 3).toFloat()
        val stepWidth = (cropRect.width() / 3).toFloat()

        // 24 floats hold 6 segments of 4 coordinates each; the third line of each loop falls on
        // the bottom or right edge and is drawn over by the border.
        val floatArray = FloatArray(4 * 6)
        var i = 0
        var index = 0
        while (++i <= 3) {
            floatArray[index++] = cropRect.left
            floatArray[index++] = cropRect.top + stepHeight * i
            floatArray[index++] = cropRect.right
            floatArray[index++] = cropRect.top + stepHeight * i
        }
        i = 0
        while (++i <= 3) {
            floatArray[index++] = cropRect.left + stepWidth * i
            floatArray[index++] = cropRect.top
            floatArray[index++] = cropRect.left + stepWidth * i
            floatArray[index++] = cropRect.bottom
        }
        canvas.drawLines(floatArray, cropGridPaint)
        canvas.drawRect(cropRect, cropGridBorderPaint)

        // The border band between the rect inset by cornerWidth and the rect outset by cornerWidth
        // is left; the next two clip-outs remove the middle of the vertical and horizontal sides,
        // so only L-shaped marks with arms of cornerVisibleSize stay at each corner.
        canvas.save()
        tempRect.set(cropRect)
        tempRect.inset(cornerWidth, cornerWidth)  // 内缩裁剪框，确保边框角点区域不会被盖住
        clipOutside(canvas, tempRect)
        tempRect.set(cropRect)
        tempRect.inset(-cornerVisibleSize, cornerVisibleSize)  // 横向扩展、纵向内缩裁剪框
        clipOutside(canvas, tempRect)
        tempRect.set(cropRect)
        tempRect.inset(cornerVisibleSize, -cornerVisibleSize)  // 纵向扩展、横向内缩裁剪框
        clipOutside(canvas, tempRect)
        canvas.drawRect(
            cropRect.left - cornerWidth,
            cropRect.top - cornerWidth,
            cropRect.right + cornerWidth,
            cropRect.bottom + cornerWidth,
            cropBorderCornersPaint
        )
        // Refreshed on every draw so hit areas follow the current cropRect; until the first draw
        // they are empty and hit nothing.
        updateCornerRects()
        canvas.restore()
    }

    private fun drawOutsideMask(canvas: Canvas) {
        canvas.save()
        clipOutside(canvas, cropRect)
        canvas.drawColor(Color.argb(100, 0, 0, 0))
        canvas.restore()
    }

    /**
     * Corner rects lie inside cropRect, so they are tested first and a corner hit takes priority
     * over the body (4).
     */
    private fun getTouchedCornerIndex(x: Float, y: Float): Int {
        cornerTouchRects.forEachIndexed { index, rect ->
            if (rect.contains(x, y)) {
                return index
            }
        }
        if (cropRect.contains(x, y)) {
            return 4
        }
        return -1
    }

    /**
     * Fits the largest frame of ratio fixedRatio into the padded area and centers it. For example,
     * 1000x500 with ratio 1 gives a width of 500 offset by 250, while 400x800 gives a height of
     * 400 offset by 200.
     */
    private fun updateCropRect() {
        if (widthNoPadding / fixedRatio > heightNoPadding) {
            val width = heightNoPadding * fixedRatio
            val left = (widthNoPadding - width) / 2
            cropRect.set(
                paddingLeft + left,
                paddingTop.toFloat(),
                paddingLeft + width + left,
                paddingTop + heightNoPadding,
            )
        } else {
            val height = (heightNoPadding - widthNoPadding / fixedRatio) / 2
            cropRect.set(
                paddingLeft.toFloat(),
                paddingTop + height,
                paddingLeft + widthNoPadding,
                paddingTop + height + widthNoPadding / fixedRatio,
            )
        }
    }

    /**
     * Each hit area is a cornerTouchSize square inside the frame, anchored at its corner.
     */
    private fun updateCornerRects() {
        val size = cornerTouchSize
        cornerTouchRects[0].set(cropRect.left, cropRect.top, cropRect.left + size, cropRect.top + size)// 左上角
        cornerTouchRects[1].set(cropRect.right - size, cropRect.top, cropRect.right, cropRect.top + size)// 右上角
        cornerTouchRects[2].set(cropRect.right - size, cropRect.bottom - size, cropRect.right, cropRect.bottom) // 右下角
        cornerTouchRects[3].set(cropRect.left, cropRect.bottom - size, cropRect.left + size, cropRect.bottom) // 左下角
    }

    /**
     * Scratch rect shared by drawCropGrid and dragCropRect; each use first overwrites it from
     * cropRect.
     */
    private val tempRect = RectF()

    /**
     * 拖动裁剪框
     * @param touchX
     * @param touchY
     */
    private fun dragCropRect(touchX: Float, touchY: Float) {
        tempRect.set(cropRect)
        // A corner moves the two edges meeting at it to the touch point; dragging past the
        // opposite edge gives a negative size, which then fails the minimum check.
        when (currentTouchCornerIndex) {
            0 -> {
                tempRect.left = touchX
                tempRect.top = touchY
            }

            1 -> {
                tempRect.right = touchX
                tempRect.top = touchY
            }

            2 -> {
                tempRect.right = touchX
                tempRect.bottom = touchY
            }

            3 -> {
                tempRect.left = touchX
                tempRect.bottom = touchY
            }

            // Moves by the delta from the previous point. If the moved rect is not within
            // the padded area, the move is dropped, not clamped.
            4 -> {
                tempRect.offset(touchX - previousTouchX, touchY - previousTouchY)
                if (tempRect.left >= paddingLeft &&
                    tempRect.top >= paddingTop &&
                    tempRect.right <= width - paddingRight &&
                    tempRect.bottom <= height - paddingBottom
                ) {
                    cropRect.set(tempRect)
                    postInvalidate()
                }
                return
            }
        }
        // Width and height are judged separately. If the new height is below minCropHeight but the
        // width is fine, only the left and right edges take the new values.
        val actionW = tempRect.width() >= minCropWidth
        val actionH = tempRect.height() >= minCropHeight
        cropRect.set(
            if (actionW) tempRect.left else cropRect.left,
            if (actionH) tempRect.top else cropRect.top,
            if (actionW) tempRect.right else cropRect.right,
            if (actionH) tempRect.bottom else cropRect.bottom,
        )
        if (actionW || actionH) {
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setRatio has produced a frame, which first happens after layout.
        if (cropRect.width() <= 0) {
            return
        }
        drawOutsideMask(canvas)
        drawCropGrid(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The padded size is recomputed only on an actual layout change.
        if (changed) {
            widthNoPadding = (width - paddingRight - paddingLeft).toFloat()
            heightNoPadding = (height - paddingBottom - paddingTop).toFloat()
            // Only the first layout centers the frame; later layout changes keep the existing
            // cropRect.
            if (shouldChangeCropRect) {
                shouldChangeCropRect = false
                setRatio(fixedRatio)
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 获取点击角点索引
                currentTouchCornerIndex = getTouchedCornerIndex(x, y)
                // Returning false on a miss means this view does not receive the rest of that
                // gesture.
                return if (currentTouchCornerIndex == -1) {
                    //未拖动角点
                    previousTouchX = -1f;
                    false
                } else {
                    // Stays -1 after ACTION_UP, so a new gesture records its starting point here.
                    if (previousTouchX <= -1f) {
                        previousTouchX = x
                        previousTouchY = y
                    }
                    true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Clamping keeps corner edges inside the padded area and bounds the body-drag
                // deltas.
                val touchX = x.coerceIn(
                    paddingLeft.toFloat(),
                    (width - paddingRight).toFloat()
                )
                val touchY = y.coerceIn(
                    paddingTop.toFloat(),
                    (height - paddingBottom).toFloat()
                )

                // 根据角点索引移动裁剪框
                dragCropRect(touchX, touchY)

                previousTouchX = touchX
                previousTouchY = touchY
                return true
            }

            MotionEvent.ACTION_UP -> {
                previousTouchX = -1f
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    /**
     * Before layout, widthNoPadding is 0, so the ratio is only stored and onLayout applies it
     * later; afterwards any user edits are replaced by a recentered frame.
     */
    fun setRatio(ratio: Float) {
        fixedRatio = ratio
        if (widthNoPadding <= 0) {
            return
        }
        updateCropRect()
        postInvalidate()
    }
}
