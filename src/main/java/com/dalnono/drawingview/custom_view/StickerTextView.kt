/*
 * Shows a movable text sticker: text is laid out into a blank bitmap, drawn through a transform
 * matrix, and can be dragged, rotated and scaled from a corner handle, deleted, or double-tapped.
 * Text settings from setProperty and setText2 go into two StrokeTextView instances, and
 * updateTextBitmap sizes mBitmap from a StaticLayout measurement. On each frame onDraw copies
 * mBitmap, paints both text views into the copy, draws it with mMatrix, and stores the handle
 * rectangles that onTouchEvent and hitControlPoint test. Those hit tests therefore use the
 * rectangles from the most recent draw. fillPropertyModel reads the centre, rotation and scale
 * back out of mMatrix, divided by screen width.
 */
package com.dalnono.drawingview.custom_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.MotionEventCompat

import com.misalia.wanxiangapp.R
import com.dalnono.drawingview.StickerPropertyModel

import app.drawing.config.view.StrokeTextView

/**
 * Draws its own content in onDraw instead of the ImageView drawable, so touch and draw code needs
 * setBitmap (directly or through setImageBitmap or setImageResource) to have run first, because
 * most of it dereferences mBitmap with !!.
 */
class StickerTextView : AppCompatImageView, Cloneable {

    /**
     * 屏幕信息
     */
    private var mScreenWidth: Int
    /**
     * Filled from display metrics in every constructor; mScreenWidth is the reference for scale
     * limits, the initial centre on both axes and the normalized values in fillPropertyModel.
     */
    private var mScreenHeight: Int
    //删除图标的边长
    private var deleteBitmapWidth = 0
    /**
     * Icon sizes after BITMAP_SCALE, set by calculateScale; they stay 0 until a bitmap is set, so
     * handle rectangles are single points before that.
     */
    private var deleteBitmapHeight = 0

    //旋转缩放图标的宽高
    private var resizeBitmapWidth = 0
    private var resizeBitmapHeight = 0

    //水平镜像图标宽高
    private var horizontalBitmapWidth = 0
    private var horizontalBitmapHeight = 0

    /**
     * isInResize marks an active drag on the rotate handle, and isInSide an active body drag; at
     * most one of them is set by ACTION_DOWN and both are cleared by up, cancel or a second
     * pointer.
     */
    private var isInResize = false
    private var isInSide = false
    private var isInEdit = true
    /**
     * Reported to the model as 1 when true and 2 when false.
     */
    private var isHorizonMirror: Boolean = false

    /**
     * Previous pointer values; ACTION_MOVE applies only the change since the last event and then
     * overwrites them.
     */
    private var lastRotateDegree: Float = 0.toFloat()
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private var lastLength: Float = 0.toFloat()

    /**
     * Defaults are replaced by calculateScale; during resize they bound the ratio of finger
     * distance from the pivot to halfDiagonalLength, and their mean is the initial scale.
     */
    private var MIN_SCALE = 0.5f
    private var MAX_SCALE = 1.1f
    private var oringinWidth: Float = 0.toFloat()
    /**
     * Half of the unscaled bitmap diagonal; e.g. 300×400 gives 250.
     */
    private var halfDiagonalLength: Double = 0.toDouble()

    private var stickerId: Long = 0

    private var operationListener: OperationListener? = null

    //变换的矩阵和值
    private val mMatrix: Matrix by lazy { Matrix() }
    /**
     * Minimum two-finger spread in pixels before ACTION_POINTER_DOWN moves the pivot in midRectF.
     */
    private val pointerLimitDis = 20f
    private val pointerZoomCoeff = 0.09f


    /**
     * Tap times in milliseconds from System.currentTimeMillis; a down inside the sticker less than
     * 600 ms after the previous one counts as a double click.
     */
    private var firstClickTime: Long = 0
    private var secondClickTime: Long = 0
    private var onDoubleClickListener: OnDoubleClickListener? = null


    /**
     * For text stickers this is a blank ARGB_8888 bitmap sized to the text layout and replaced by
     * each updateTextBitmap call; mMatrix is kept across replacements.
     */
    private var mBitmap: Bitmap? = null

    private val deleteLeftTopBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(this.resources, R.drawable.sticker_delete_new)
    }
    private val resizeBitmap: Bitmap by lazy { BitmapFactory.decodeResource(this.resources, R.drawable.sticker_rotate_new) }

    /**
     * Both dash with 6 on and 6 off; the second starts 6 into the pattern, so its dashes fall in
     * the gaps of the first and the two colours alternate around the frame.
     */
    private val firstDashPathEffect: DashPathEffect by lazy { DashPathEffect(floatArrayOf(6f, 6f), 0f) }
    private val secondDashPathEffect: DashPathEffect by lazy { DashPathEffect(floatArrayOf(6f, 6f), 6f) }
    /**
     * Turns on anti-aliasing and bitmap filtering, applied to both the view canvas and textCanvas
     * while drawing text.
     */
    var paintFlagsDrawFilter: PaintFlagsDrawFilter

    private val localPaint: Paint by lazy { Paint() }
    private val dm: DisplayMetrics by lazy { resources.displayMetrics }


    /**
     * Reused by onDraw for the nine matrix values; the other methods allocate their own arrays.
     */
    private val arrayOfFloat: FloatArray

    ///////////////////////Sticker的属性值///////////////////////////////////////////
    var mShadowSize = 0f
    /**
     * Font size in sp; spToPx converts it for measuring, and it goes unchanged to
     * TextView.textSize, which also takes sp.
     */
    private var mFontSize = 18


    /**
     * Selects the text path in setBitmap and onDraw; when false the bitmap is drawn as it is.
     */
    private var isEditText = true

    /**
     * Screen width divided by 3, set in constructors; caps the layout width so longer text wraps
     * onto more lines.
     */
    private var mMaxWidth = 0f

    var mShadowColor: Int


    /**
     * Colours of the two dashed passes, first black then white.
     */
    private val colors: IntArray by lazy {
        intArrayOf(Color.BLACK, Color.WHITE)
    }


    fun getFontSize(): Int = mFontSize

    /**
     * Distance from the first pointer to the pivot midRectF; the ratio between successive values
     * is the resize scale factor.
     */
    private fun distanceFromMid(event: MotionEvent): Float {
        val x = event.getX(0).toDouble() - midRectF.x
        val y = event.getY(0).toDouble() - midRectF.y
        return Math.hypot(x, y).toFloat()
    }

    /**
     * Set on a down inside the sticker in text mode and cleared by a second pointer or by a short
     * tap.
     */
    private var dwnClickTime: Long = 0

    //判断是否点击到控制点
    private val deleteRect: Rect by lazy { Rect() }
    /**
     * Handle boxes in view coordinates, rebuilt by onDraw around the top-left (delete),
     * bottom-right (resize) and bottom-left frame corners.
     */
    private val resizeRect: Rect by lazy { Rect() }
    private val horizontalRect: Rect by lazy { Rect() }

    /**
     * Reads deleteRect and resizeRect as last set by onDraw, all zeros before the first draw. It tests
     * their centres against a box the size of the resize icon centred on (x, y). Returns -1, 0 or 2, the
     * CP_ values, and 2 wins when both match since it is tested last.
     */
    private fun hitControlPoint(x: Int, y: Int): Int {
        var hit = -1

        // Example: touch at (100, 100) with a 42×42 icon gives a box from 79 to 121; a delete
        // centre at (90, 110) lies inside, so 0 is returned unless the resize centre also matches.
        var value = Rect(x - resizeBitmapHeight / 2, y - resizeBitmapWidth / 2, x + resizeBitmapWidth / 2, y + resizeBitmapHeight / 2)
        if (value.contains(deleteRect.centerX(), deleteRect.centerY())) {
            hit = 0//删除
        }
        if (value.contains(resizeRect.centerX(), resizeRect.centerY())) {
            hit = 2//旋转
        }

        return hit
    }

    /**
     * Uses the display's scaled density, so the result follows the user's font scale; e.g. 18 sp
     * at a factor of 3 gives 54 px.
     */
    private fun spToPx(sp: Float): Float {
        val r = resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.displayMetrics)
    }

    /**
     * Works from the longer side L of mBitmap and screen width W: MIN is 1 when L < W/8, else
     * (W/8)/L; MAX is W/L when L ≤ W, else 1. Example: W 1080 and L 300 give MIN 0.45 and MAX 3.6.
     * Requires mBitmap non-null.
     */
    private fun calculateScale() {

        if (mBitmap!!.width >= mBitmap!!.height) {
            if (mBitmap!!.width < mScreenWidth / 8f)
                MIN_SCALE = 1.0f
            else
                MIN_SCALE = mScreenWidth / 8f * 1.0f / mBitmap!!.width
            if (mBitmap!!.width <= mScreenWidth)
                MAX_SCALE = mScreenWidth * 1.0f / mBitmap!!.width
            else
                MAX_SCALE = 1.0f
        } else {
            if (mBitmap!!.height < mScreenWidth / 8f)
                MIN_SCALE = 1.0f
            else
                MIN_SCALE = mScreenWidth / 8f * 1.0f / mBitmap!!.height
            if (mBitmap!!.height <= mScreenWidth)
                MAX_SCALE = mScreenWidth * 1.0f / mBitmap!!.height
            else
                MAX_SCALE = 1.0f
        }

        // Icons are shown at BITMAP_SCALE of their decoded size; e.g. a 60 px icon becomes 42 px
        // after truncation.
        resizeBitmapWidth = (resizeBitmap.width * BITMAP_SCALE).toInt()
        resizeBitmapHeight = (resizeBitmap.height * BITMAP_SCALE).toInt()
        deleteBitmapWidth = (deleteLeftTopBitmap.width * BITMAP_SCALE).toInt()
        deleteBitmapHeight = (deleteLeftTopBitmap.height * BITMAP_SCALE).toInt()
    }

    private val midRectF: PointF by lazy { PointF() }
    /**
     * Maps the four bitmap corners through mMatrix in the order top-left, top-right, bottom-right,
     * bottom-left and tests the first pointer with isPointInQuad; returns false without a bitmap.
     */
    private fun isTouchInsideBitmap(event: MotionEvent): Boolean {
        if (mBitmap != null) {
            val mMatrixValues = FloatArray(9)
            mMatrix.getValues(mMatrixValues)

            var width = mBitmap!!.width
            var height = mBitmap!!.height

            val points = FloatArray(8)
            points[0] = mMatrixValues[Matrix.MTRANS_X]
            points[1] = mMatrixValues[Matrix.MTRANS_Y]
            // Each corner is the affine product of the matrix and (x, y, 1); perspective entries
            // are ignored.
            points[2] = mMatrixValues[0] * width + mMatrixValues[1] * 0 + mMatrixValues[Matrix.MTRANS_X]
            points[3] = mMatrixValues[3] * width + mMatrixValues[4] * 0 + mMatrixValues[Matrix.MTRANS_Y]
            points[4] = mMatrixValues[0] * width + mMatrixValues[1] * height + mMatrixValues[Matrix.MTRANS_X]
            points[5] = mMatrixValues[3] * width + mMatrixValues[4] * height + mMatrixValues[Matrix.MTRANS_Y]
            points[6] = mMatrixValues[1] * height + mMatrixValues[Matrix.MTRANS_X]
            points[7] = mMatrixValues[4] * height + mMatrixValues[Matrix.MTRANS_Y]


            return isPointInQuad(floatArrayOf(points[0], points[2], points[4], points[6]), floatArrayOf(points[1], points[3], points[5], points[7]), event.getX(0), event.getY(0))
        } else
            return false
    }

    /**
     * Widens the rectangle by 50 px on every side so small handles are easy to hit; e.g. left 100
     * and right 142 accept x from 50 to 192.
     */
    private fun isEventInRect(event: MotionEvent, rect: Rect): Boolean {

        val left = rect.left - 50
        val right = rect.right + 50
        val top = rect.top - 50
        val bottom = rect.bottom + 50

        return (event.getX(0) >= left
                && event.getX(0) <= right
                && event.getY(0) >= top
                && event.getY(0) <= bottom)

    }

    /**
     * Maps the touch back into bitmap space through the inverse matrix and accepts the open box
     * from 0 to the bitmap size plus the raw widths (or heights) of both icons, extending right
     * and down only. Example: a 300 px wide bitmap with two 60 px icons accepts mapped x in (0,
     * 420).
     */
    private fun isPointInBitmap(x: Float, y: Float): Boolean {//判断点是否处于贴图内的一个算法

        val invertMatrix = Matrix()
        mMatrix.invert(invertMatrix)
        val mappedPoints = floatArrayOf(0f, 0f)
        val dst = floatArrayOf(x, y)
        invertMatrix.mapPoints(mappedPoints, dst)

        return mappedPoints[0] > 0 && mappedPoints[0] < mBitmap!!.width + deleteLeftTopBitmap.width + resizeBitmap.width && mappedPoints[1] > 0 && mappedPoints[1] < mBitmap!!.height + deleteLeftTopBitmap.height + resizeBitmap.height
    }

    /**
     * Same size as mBitmap; both text views get it as bounds so they draw over the same area.
     */
    private val mOriginTextRect: Rect by lazy { Rect() }
    private val mPaint: Paint by lazy { Paint() }
    /**
     * Shared canvas that onDraw points at a fresh copy of mBitmap on every frame.
     */
    private val textCanvas: Canvas by lazy { Canvas() }
    private val textPaint: TextPaint by lazy { TextPaint() }

    /**
     * sizeTextView carries fill colour, shadow and the stroke on/off flag; sizeBackgroundView
     * receives stroke width and stroke colour and is drawn first, so its output sits under the
     * text view's.
     */
    private val sizeTextView: StrokeTextView by lazy { StrokeTextView(this.context) }
    private val sizeBackgroundView : StrokeTextView by lazy { StrokeTextView(this.context) }


    /**
     * Measures sizeTextView's text with textPaint, which is set up here only with size and
     * anti-aliasing. The layout width is the smaller of mMaxWidth and the single-line width; e.g.
     * 500 px of text with mMaxWidth 360 yields a 360 px layout that wraps. Height adds the font
     * descent to the layout height. The new bitmap is blank; the glyphs are painted later in
     * onDraw.
     */
    private fun updateTextBitmap() {

        val textcontent = sizeTextView.text
        textPaint.textSize = spToPx(mFontSize.toFloat())
        textPaint.isAntiAlias = true

        val maxWidth = Math.min(mMaxWidth, textPaint.measureText(textcontent, 0, textcontent.length)).toInt()

        val myStaticLayout: StaticLayout
        // The builder exists only from API 23; the older constructor is given normal alignment,
        // spacing multiplier 1, extra spacing 0 and font padding included.
        myStaticLayout = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(textcontent, 0, textcontent.length, textPaint, maxWidth).build()
        } else {
            StaticLayout(textcontent, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true)
        }
        val fontMetrics = textPaint.fontMetrics


        val textHeight = myStaticLayout.height + fontMetrics.descent.toInt()
        mBitmap = Bitmap.createBitmap(myStaticLayout.width, textHeight, Bitmap.Config.ARGB_8888)

        mOriginTextRect.set(0, 0, myStaticLayout.width, textHeight)//和上面的bitmap宽高一致

        sizeTextView.setBounds(mOriginTextRect)
        sizeBackgroundView.setBounds(mOriginTextRect)

    }

    /**
     * The centre is the midpoint of the mapped top-left and bottom-right corners, which is exact
     * for any affine transform; e.g. translation (100, 200) with a 300×100 bitmap and no scale
     * gives (250, 250).
     */
    private fun calculateMidPoint(paramPointF: PointF) {

        val mMatrixValues = FloatArray(9)
        mMatrix.getValues(mMatrixValues)

        var width = mBitmap!!.width
        var height = mBitmap!!.height

        val points = FloatArray(8)
        points[0] = mMatrixValues[0] * 0 + mMatrixValues[1] * 0 + mMatrixValues[Matrix.MTRANS_X]
        points[1] = mMatrixValues[3] * 0 + mMatrixValues[4] * 0 + mMatrixValues[Matrix.MTRANS_Y]
        points[2] = mMatrixValues[0] * width + mMatrixValues[1] * 0 + mMatrixValues[Matrix.MTRANS_X]
        points[3] = mMatrixValues[3] * width + mMatrixValues[4] * 0 + mMatrixValues[Matrix.MTRANS_Y]
        points[4] = mMatrixValues[0] * width + mMatrixValues[1] * height + mMatrixValues[Matrix.MTRANS_X]
        points[5] = mMatrixValues[3] * width + mMatrixValues[4] * height + mMatrixValues[Matrix.MTRANS_Y]
        points[6] = mMatrixValues[1] * height + mMatrixValues[Matrix.MTRANS_X]
        points[7] = mMatrixValues[4] * height + mMatrixValues[Matrix.MTRANS_Y]


        paramPointF.set((points[0] + points[4]) / 2, (points[1] + points[5]) / 2)
    }

    /**
     * Sets the pivot halfway between the mapped top-left corner and the first pointer. Starting on
     * the bottom-right handle this lands near the sticker centre: corner (100, 100) and touch
     * (400, 300) give (250, 200).
     */
    private fun updateMidRectF(event: MotionEvent) {

        val mMatrixValues = FloatArray(9)
        mMatrix.getValues(mMatrixValues)

        val x0 = mMatrixValues[0] * 0 + mMatrixValues[1] * 0 + mMatrixValues[Matrix.MTRANS_X]
        val y0 = mMatrixValues[3] * 0 + mMatrixValues[4] * 0 + mMatrixValues[Matrix.MTRANS_Y]
        val x1 = x0 + event.getX(0)
        val y1 = y0 + event.getY(0)


        midRectF.set(x1 / 2, y1 / 2)

    }


    /**
     * Sums the areas of the four triangles the point forms with each side, using Heron's formula,
     * and compares the sum with side01 × side12, which is the quad's area when it is a rectangle,
     * as it is under rotation, uniform scale and translation. Corners must be passed in order
     * around the quad. The tolerance is 0.5 square pixels.
     */
    private fun isPointInQuad(x: FloatArray, y: FloatArray, a: Float, b: Float): Boolean {
        // side lengths of the quad
        val side01 = Math.hypot(x[0].toDouble() - x[1], y[0].toDouble() - y[1])
        val side12 = Math.hypot(x[1].toDouble() - x[2], y[1].toDouble() - y[2])
        val side32 = Math.hypot(x[3].toDouble() - x[2], y[3].toDouble() - y[2])
        val side03 = Math.hypot(x[0].toDouble() - x[3], y[0].toDouble() - y[3])

        // distances from the point to each corner
        val t0 = Math.hypot(a.toDouble() - x[0], b.toDouble() - y[0])
        val t1 = Math.hypot(a.toDouble() - x[1], b.toDouble() - y[1])
        val t2 = Math.hypot(a.toDouble() - x[2], b.toDouble() - y[2])
        val t3 = Math.hypot(a.toDouble() - x[3], b.toDouble() - y[3])

        // half perimeters of the four triangles formed by the point and each side (Heron's formula)
        val s1 = (side01 + t0 + t1) / 2
        val s2 = (side12 + t1 + t2) / 2
        val s3 = (side32 + t2 + t3) / 2
        val s4 = (side03 + t3 + t0) / 2

        // Example: a 300×100 rectangle with the point at its centre gives triangles of 7500 each,
        // summing to 30000, equal to the area, so true.
        val areaOfQuad = side01 * side12
        val areaSum = (Math.sqrt((s1 - side01) * s1 * (s1 - t0) * (s1 - t1))
                + Math.sqrt((s2 - side12) * s2 * (s2 - t1) * (s2 - t2))
                + Math.sqrt((s3 - side32) * s3 * (s3 - t2) * (s3 - t3))
                + Math.sqrt((s4 - side03) * s4 * (s4 - t3) * (s4 - t0)))
        return Math.abs(areaOfQuad - areaSum) < 0.5
    }

    /**
     * Angle in degrees from the mapped top-left corner to the first pointer, from atan2, so in
     * (-180, 180]; only differences between successive calls are applied.
     */
    private fun getRotateAngle(event: MotionEvent): Float {

        val mMatrixValues = FloatArray(9)
        mMatrix.getValues(mMatrixValues)

        val x = mMatrixValues[0] * 0 + mMatrixValues[1] * 0 + mMatrixValues[Matrix.MTRANS_X]
        val y = mMatrixValues[3] * 0 + mMatrixValues[4] * 0 + mMatrixValues[Matrix.MTRANS_Y]
        val deltaX = event.getX(0).toDouble() - x
        val deltaY = event.getY(0).toDouble() - y
        val radians = Math.atan2(deltaY, deltaX)
        return Math.toDegrees(radians).toFloat()
    }

    /**
     * Resets mMatrix, scales about the bitmap centre by the mean of MIN_SCALE and MAX_SCALE, then
     * moves that centre to (W/2, W/2), with W the screen width on both axes; e.g. W 1080 centres
     * the sticker at (540, 540). A null bitmap throws at the first !!. In text mode
     * updateTextBitmap then replaces mBitmap, while the matrix, limits and half diagonal keep the
     * values taken from the passed bitmap.
     */
    private fun setBitmap(bitmap: Bitmap?) {

        mMatrix.reset()

        mBitmap = bitmap
        calculateHalfDiagonal()
        calculateScale()

        val width = mBitmap!!.width
        val height = mBitmap!!.height
        oringinWidth = width.toFloat()

        // Example: MIN 0.45 and MAX 3.6 give an initial scale of 2.025.
        val scale = (MIN_SCALE + MAX_SCALE) / 2


        val midWidth = oringinWidth / 2
        val midHeight = height / 2f
        mMatrix.postScale(scale, scale, midWidth, midHeight)  //原图的中心位置缩放
        mMatrix.postTranslate(mScreenWidth / 2 - midWidth, mScreenWidth / 2 - midHeight)


        if (bitmap != null && isEditText) {
            mPaint.isAntiAlias = true
            mPaint.isFilterBitmap = true
            mPaint.style = Paint.Style.STROKE

            mPaint.strokeWidth = 4f
            mPaint.color = Color.WHITE

            val stickerTViewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            stickerTViewParams.gravity = Gravity.CENTER

            // Both views get identical settings here so their layouts, and the bitmap measured
            // from sizeTextView, line up.
            sizeTextView.run {

                //重置text属性
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.START
                layoutParams = stickerTViewParams
                text = "双击修改文字"
                setTextColor(Color.BLACK)
                textSize = mFontSize.toFloat()
            }

            sizeBackgroundView.run {

                //重置text属性
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.START
                layoutParams = stickerTViewParams
                text = "双击修改文字"
                setTextColor(Color.BLACK)
                textSize = mFontSize.toFloat()

            }


            updateTextBitmap()

            textCanvas.translate(bitmap.width / 10f, bitmap.height / 3f)

        }


        invalidate()
    }

    /**
     * Needs mBitmap non-null; setBitmap calls it before calculateScale.
     */
    private fun calculateHalfDiagonal() {

        val a = mBitmap!!.width.toDouble()
        val b = mBitmap!!.height.toDouble()
        halfDiagonalLength = Math.hypot(a, b) / 2
    }

    /**
     * Returns 0 unless exactly two pointers are down.
     */
    private fun getTwoPointerDistance(event: MotionEvent): Float {

        var distance = 0f

        if (event.pointerCount == 2) {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            distance = Math.sqrt((x * x + y * y).toDouble()).toFloat()
        }

        return distance
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares mMatrix, mBitmap and the text
     * views with this view; the catch branch yields Unit.
     */
    public override fun clone(): Any {
        return try {
            super.clone() as StickerTextView
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the model from mMatrix and mBitmap, dividing positions and size by screen width on
     * both axes, and returns the same model object.
     */
    fun fillPropertyModel(model: StickerPropertyModel): StickerPropertyModel {

        val mMatrixValues = FloatArray(9)
        mMatrix.getValues(mMatrixValues)
        Log.d(TAG, "tx : " + (mMatrixValues[Matrix.MTRANS_X].toString()) + " ty : " + (mMatrixValues[Matrix.MTRANS_Y].toString()))


        // Scale is the length of the matrix's first column; e.g. scale 2 with no rotation gives
        // sqrt(4 + 0) = 2.
        val rScale = Math.sqrt(mMatrixValues[Matrix.MSCALE_X] * mMatrixValues[Matrix.MSCALE_X] + mMatrixValues[Matrix.MSKEW_Y].toDouble() * mMatrixValues[Matrix.MSKEW_Y]).toFloat()
        Log.d(TAG, "rScale : " + rScale.toString())

        // 57.29577951308232 = 180 / PI, radians to degrees
        val rAngle = Math.round(Math.atan2(mMatrixValues[Matrix.MSKEW_X].toDouble(), mMatrixValues[Matrix.MSCALE_X].toDouble()) * 57.29577951308232).toFloat()
        // The angle is rounded to whole degrees, so 12.6° becomes 13°. Because a rotation by θ
        // puts -s·sinθ in MSKEW_X, a postRotate of +30° reads back here as -30°.
        Log.d(TAG, "rAngle : " + rAngle.toString())


        val midPoint = PointF()
        calculateMidPoint(midPoint)

        // Displayed size in pixels; e.g. a 300 px wide bitmap at scale 1.8 is 540 px, and with a
        // 1080 px screen the model scale is 0.5.
        val rWidth = mBitmap!!.width * rScale
        val rHeight = mBitmap!!.height * rScale

        Log.d(TAG, " width  : " + rWidth + " height " + rHeight)

        val rMidX = midPoint.x
        val rMidY = midPoint.y
        Log.d(TAG, "midX : " + rMidX + " midY : " + rMidY)

        model.setRotation(Math.toRadians(rAngle.toDouble()).toFloat())
        model.setScale(rWidth / mScreenWidth)

        //缩放后的中心点
        model.setPosX(rMidX / mScreenWidth)
        model.setPosY(rMidY / mScreenWidth)

        model.setStickerId(stickerId)

        if (isHorizonMirror) {
            model.setHorizonMirror(1)
        } else {
            model.setHorizonMirror(2)
        }

        return model
    }

    /**
     * This constructor sets no bitmap, so onDraw draws nothing and touch handling must not run
     * until an image is set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        localPaint.color = Color.parseColor("#ff942d")
        localPaint.isAntiAlias = true
        localPaint.isDither = true
        localPaint.style = Paint.Style.STROKE
        localPaint.strokeWidth = 2.0f
        mScreenWidth = dm.widthPixels
        mScreenHeight = dm.heightPixels
        mMaxWidth = mScreenWidth / 3f
        paintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        mShadowColor = Color.BLACK
        arrayOfFloat = FloatArray(9)

    }

    /**
     * Uses a hardware layer and lays out the passed bitmap at once through setBitmap.
     */
    constructor(context: Context, bitmap: Bitmap?) : super(context) {
        localPaint.color = Color.parseColor("#ff942d")
        localPaint.isAntiAlias = true
        localPaint.isDither = true
        localPaint.style = Paint.Style.STROKE
        localPaint.strokeWidth = 2.0f
        mScreenWidth = dm.widthPixels
        mScreenHeight = dm.heightPixels
        mMaxWidth = mScreenWidth / 3f
        paintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        mShadowColor = Color.BLACK
        arrayOfFloat = FloatArray(9)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setBitmap(bitmap)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        localPaint.color = Color.parseColor("#ff942d")
        localPaint.isAntiAlias = true
        localPaint.isDither = true
        localPaint.style = Paint.Style.STROKE
        localPaint.strokeWidth = 2.0f
        mScreenWidth = dm.widthPixels
        mScreenHeight = dm.heightPixels
        mMaxWidth = mScreenWidth / 3f
        paintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        mShadowColor = Color.BLACK
        arrayOfFloat = FloatArray(9)
    }



    /**
     * Draws nothing without a bitmap. Frame corners come from mMatrix with 20 px of padding added
     * along screen x only, and the handle rectangles are stored for the touch code. Then the
     * sticker is drawn and, in edit mode, the dashed frame and icons.
     */
    override fun onDraw(canvas: Canvas) {

        if (mBitmap != null) {

            val padding = 20f//增加的内边距，包涵整个控件边框

            var topLeftX: Float
            var topLeftY: Float
            var topRightX: Float
            var topRightY: Float
            var bottomLeftX: Float
            var bottomLeftY: Float
            var bottomRightX: Float
            var bottomRightY: Float


            mMatrix.getValues(arrayOfFloat)
            topLeftX = arrayOfFloat[2] - padding
            topLeftY = arrayOfFloat[5]
            topRightX = arrayOfFloat[0] * mBitmap!!.width + padding + arrayOfFloat[2]
            topRightY = arrayOfFloat[3] * mBitmap!!.width + arrayOfFloat[5]
            bottomRightX = arrayOfFloat[0] * mBitmap!!.width + padding + arrayOfFloat[1] * mBitmap!!.height + arrayOfFloat[2]
            bottomRightY = arrayOfFloat[3] * mBitmap!!.width + arrayOfFloat[4] * mBitmap!!.height + arrayOfFloat[5]
            bottomLeftX = arrayOfFloat[1] * mBitmap!!.height - padding + arrayOfFloat[2]
            bottomLeftY = arrayOfFloat[4] * mBitmap!!.height + arrayOfFloat[5]



            canvas.save()

            //delete
            deleteRect.left = (topLeftX - deleteBitmapWidth / 2).toInt()
            deleteRect.right = ((deleteBitmapWidth / 2 + topLeftX).toInt())
            deleteRect.top = ((topLeftY - deleteBitmapHeight / 2).toInt())
            deleteRect.bottom = ((topLeftY + deleteBitmapHeight / 2).toInt())

            //rotate
            resizeRect.left = (bottomRightX - resizeBitmapWidth / 2).toInt()
            resizeRect.right = ((resizeBitmapWidth / 2 + bottomRightX).toInt())
            resizeRect.top = ((bottomRightY - resizeBitmapHeight / 2).toInt())
            resizeRect.bottom = ((bottomRightY + resizeBitmapHeight / 2).toInt())


            horizontalRect.left = (bottomLeftX - horizontalBitmapWidth / 2).toInt()
            horizontalRect.right = ((horizontalBitmapWidth / 2 + bottomLeftX).toInt())
            horizontalRect.top = ((bottomLeftY - horizontalBitmapHeight / 2).toInt())
            horizontalRect.bottom = ((bottomLeftY + horizontalBitmapHeight / 2).toInt())

            if (isEditText) {


                canvas.drawFilter = paintFlagsDrawFilter

                // A copy is drawn into on every frame so mBitmap itself stays blank; drawing into
                // it directly would pile the text from earlier frames onto one another.
                val copyBitmap = mBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                textCanvas.setBitmap(copyBitmap)
                textCanvas.drawFilter = paintFlagsDrawFilter
                // Background first, so the text view's pixels cover the background view's.
                sizeBackgroundView.draw(textCanvas)
                sizeTextView.draw(textCanvas)

                canvas.drawBitmap(copyBitmap, mMatrix, null)

            } else {
                canvas.drawBitmap(mBitmap!!, mMatrix, null)
            }


            //围绕图片边框画虚框
            if (isInEdit) {
                // Each edge is drawn twice with opposite dash phases to form a two-colour dashed
                // frame.
                localPaint.color = colors[0]
                localPaint.pathEffect = firstDashPathEffect
                canvas.drawLine(topLeftX, topLeftY, topRightX, topRightY, localPaint)
                canvas.drawLine(topRightX, topRightY, bottomRightX, bottomRightY, localPaint)
                canvas.drawLine(bottomRightX, bottomRightY, bottomLeftX, bottomLeftY, localPaint)
                canvas.drawLine(bottomLeftX, bottomLeftY, topLeftX, topLeftY, localPaint)


                localPaint.color = colors[1]
                localPaint.pathEffect = secondDashPathEffect
                canvas.drawLine(topLeftX, topLeftY, topRightX, topRightY, localPaint)
                canvas.drawLine(topRightX, topRightY, bottomRightX, bottomRightY, localPaint)
                canvas.drawLine(bottomRightX, bottomRightY, bottomLeftX, bottomLeftY, localPaint)
                canvas.drawLine(bottomLeftX, bottomLeftY, topLeftX, topLeftY, localPaint)


                //添加各个方向的点
                canvas.drawBitmap(resizeBitmap, null, resizeRect, null)
                canvas.drawBitmap(deleteLeftTopBitmap, null, deleteRect, null)
            }

            canvas.restore()
        }
    }

    /**
     * Touches outside both the widened sticker box and the handles end edit mode and return false
     * so views underneath can react. On ACTION_DOWN the resize handle is tested before the delete
     * handle, then the sticker body. ACTION_MOVE then rotates and scales or translates mMatrix
     * according to which flag the down set.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        val editInside = isPointInBitmap(x, y)
        if (!editInside && hitControlPoint(x.toInt(), y.toInt()) == -1) {
            // touch outside the sticker and its controls ends editing
            setInEdit(false)
            return false
        }

        when (MotionEventCompat.getActionMasked(event)) {
            MotionEvent.ACTION_DOWN -> {

                // Each down records its time, even on a handle, before any branch is chosen.
                secondClickTime = System.currentTimeMillis()

                if (isEventInRect(event, resizeRect)) {
                    isInResize = true
                    lastRotateDegree = getRotateAngle(event)
                    updateMidRectF(event)
                    lastLength = distanceFromMid(event)
                } else if (isEventInRect(event, deleteRect)) {
                    // Delete only notifies the listener; removing the view is left to it, and the
                    // event still counts as handled.
                    this@StickerTextView.bringToFront()
                    if (operationListener != null) {
                        operationListener!!.onStickerDelete(this)
                    }
                } else {
                    if (isTouchInsideBitmap(event)) {
                        // Example: downs at 1000 and 1400 ms differ by 400, so the double-click
                        // listener fires. With an operation listener both times are zeroed, so a
                        // third tap at 1800 compares against 0 and does not fire; without one,
                        // firstClickTime is 1400 and it fires again.
                        if (secondClickTime - firstClickTime < 600) {
                            //双击事件
                            if (onDoubleClickListener != null) {
                                onDoubleClickListener!!.onDoubleClick(this)
                            }
                            if (operationListener != null) {
                                firstClickTime = 0
                                secondClickTime = 0
                            }

                        }
                        firstClickTime = secondClickTime
                        isInSide = true
                        lastX = event.getX(0)
                        lastY = event.getY(0)
                        this@StickerTextView.bringToFront()

                        if (isEditText) {
                            dwnClickTime = System.currentTimeMillis()
                        }
                    } else {
                        // Returning false for ACTION_DOWN means Android sends this view no more
                        // events for that gesture.
                        return false
                    }
                }

            }
            // A second finger stops both drag and resize, so no ACTION_MOVE branch runs again
            // until the next ACTION_DOWN.
            MotionEvent.ACTION_POINTER_DOWN -> {
                dwnClickTime = 0
                if (getTwoPointerDistance(event) > pointerLimitDis) {
                    updateMidRectF(event)
                }

                isInSide = false
                isInResize = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                isInResize = false
                isInSide = false
                // A tap shorter than 200 ms with a listener set only clears dwnClickTime here.
                if (dwnClickTime != 0L && System.currentTimeMillis() - dwnClickTime < 200 && operationListener != null) {
                    dwnClickTime = 0
                }
            }

            MotionEvent.ACTION_MOVE -> if (isInResize) {

                // The applied rotation is twice the change in angle, so moving the finger 5°
                // around the top-left corner turns the sticker 10°.
                mMatrix.postRotate((getRotateAngle(event) - lastRotateDegree) * 2, midRectF.x, midRectF.y)
                lastRotateDegree = getRotateAngle(event)

                var scale = distanceFromMid(event) / lastLength

                // Example: half diagonal 250 and MIN 0.45 block further shrinking once the finger
                // is within 112.5 px of the pivot; the step becomes 1, lastLength is kept, and
                // resizing ends if the finger has also left the padded handle box.
                if (distanceFromMid(event) / halfDiagonalLength <= MIN_SCALE && scale < 1
                        || distanceFromMid(event) / halfDiagonalLength >= MAX_SCALE && scale > 1) {//处理双指缩放回缩放过大的逻辑
                    if (!isEventInRect(event, resizeRect)) {
                        isInResize = false
                    }
                    scale = 1f
                } else {
                    lastLength = distanceFromMid(event)
                }

                mMatrix.postScale(scale, scale, midRectF.x, midRectF.y)
                invalidate()
            } else if (isInSide) {

                // Body drag applies only the pointer movement since the previous event.
                val x = event.getX(0)
                val y = event.getY(0)
                mMatrix.postTranslate(x - lastX, y - lastY)

                lastX = x
                lastY = y
                invalidate()
            }


        }

        // Reached for every event that passes the gate, including a delete tap.
        if (operationListener != null)
            operationListener!!.onStickerTouched(this)

        return true
    }

    /**
     * Empty text only puts placeholder text into both views and does not re-measure, so the bitmap
     * keeps the previous text's size; other text is measured again at once.
     */
    fun setText2(text: String) {


        if (TextUtils.isEmpty(text)) {
            sizeTextView.setText("输入内容", TextView.BufferType.NORMAL)
            sizeBackgroundView.setText("输入内容", TextView.BufferType.NORMAL)
        } else {
            sizeTextView.setText(text, TextView.BufferType.NORMAL)
            sizeBackgroundView.setText(text, TextView.BufferType.NORMAL)
            updateTextBitmap()
        }

        invalidate()
    }


    /**
     * Both image setters go through setBitmap, so they reset position, rotation and scale.
     */
    override fun setImageBitmap(bm: Bitmap) {
        setBitmap(bm)
    }


    override fun setImageResource(resId: Int) {
        val bm = BitmapFactory.decodeResource(resources, resId)
        setBitmap(bm)
    }

    /**
     * Only changes whether the frame and handles are drawn; touches still move the sticker.
     */
    fun setInEdit(isInEdit: Boolean) {
        this.isInEdit = isInEdit
        invalidate()
    }


    fun setOnDoubleClickListener(onDoubleClickListener: OnDoubleClickListener?) {
        this.onDoubleClickListener = onDoubleClickListener
    }


    /**
     * 贴纸操作监听事件
     */
    interface OperationListener {
        /**
         * onStickerDelete fires on a down on the delete handle, and onStickerTouched after each
         * handled event.
         */
        fun onStickerDelete(stickerTextView: StickerTextView?)

        fun onStickerTouched(stickerTextView: StickerTextView?)

        fun onStickerSelected(stickerTextView: StickerTextView?)
    }

    fun setOperationListener(operationListener: OperationListener?) {
        this.operationListener = operationListener
    }

    /**
     * Chooses the setting by name and casts the varargs to the expected types, so a wrong type
     * throws ClassCastException and a missing value an index error. Any name, known or not, is
     * followed by re-measuring and redrawing, which replaces mBitmap.
     */
    fun setProperty(methodName: String, vararg value: Any) {
        when (methodName) {
            "FontColor" -> {
                val color = value[0] as Int
                sizeTextView.setTextColor(color)

            }
            "FontSize" -> {
                // mFontSize also drives spToPx in updateTextBitmap, so the new size takes effect
                // in the measured bitmap.
                mFontSize = value[0] as Int
                sizeTextView.textSize = mFontSize.toFloat()
                sizeBackgroundView.textSize = mFontSize.toFloat()

            }

            "ShadowColor" -> {
                // Shadow colour and radius are applied only to sizeTextView, each call reusing the
                // other's stored value.
                mShadowColor = value[0] as Int
                sizeTextView.setShadowLayer(mShadowSize, 0.0f, 0.0f, mShadowColor)
            }
            "LineSpacing" -> {
                val space = value[0] as Float
                val multiple = value[1] as Float
                sizeTextView.setLineSpacing(space, multiple)
                sizeBackgroundView.setLineSpacing(space, multiple)
            }
            "TextTypeface" -> {
                val typeface = value[0] as Typeface
                sizeBackgroundView.setTypeface(typeface)
                sizeTextView.setTypeface(typeface)
            }
            "StorkWidth" -> {
                val mWidth = value[0] as Float
                sizeBackgroundView.setTextStorkWidth(mWidth)
            }
            "NeedStork" -> {
                val needStork = value[0] as Boolean
                sizeTextView.setNeedStork(needStork)
            }
            "StorkColor" -> {
                val color = value[0] as Int
                sizeBackgroundView.setTextColor(color)
            }
            "TextAlignment" -> {
                // Both views are limited to a width of one em, as TextView.setEms does, along with
                // the alignment.
                val align = value[0] as Int
                sizeBackgroundView.textAlignment = align
                sizeBackgroundView.setEms(1)
                sizeTextView.setEms(1)
                sizeTextView.textAlignment = align
            }
            "Shadow" -> {
                mShadowSize = value[0] as Float
                sizeTextView.setShadowLayer(mShadowSize, 0.0f, 0.0f, mShadowColor)
            }
        }

        updateTextBitmap()
        invalidate()
    }

    companion object {
        /**
         * The CP_ values match what hitControlPoint returns, although it writes the numbers
         * directly.
         */
        private const val TAG = "StickerView"

        //图标缩放的倍数，相对于原始图标
        private const val BITMAP_SCALE = 0.7f

        private const val CP_NONE = -1
        private const val CP_REMOVE = 0
        private const val CP_ROTATE_SCALE = 2
    }

    /**
     * Called when two downs inside the sticker quad come less than 600 ms apart.
     */
    interface OnDoubleClickListener {
        //          双击事件的回调方法
        fun onDoubleClick(stickerTextView: StickerTextView?)
    }
}
