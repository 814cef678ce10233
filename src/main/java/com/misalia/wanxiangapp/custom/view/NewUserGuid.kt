/*
 * Draws a step-by-step guide overlay that punches a transparent hole over each target view and
 * places a hint bitmap beside it. setGuidViewPositions stores the steps and must run before show,
 * because the array is lateinit. show draws the first step, and each click after that advances one
 * step. showNextGuide copies one step's settings into fields that onDraw reads. After the last
 * step, a click records a preference string, dismisses the popup and hides the view.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager

import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.R
import app.ui.dialog.GuidePopup
import app.iap.DisplayUtils

import kotlin.math.min

class NewUserGuid : View {

    /**
     * The guide steps in display order; any access before setGuidViewPositions throws.
     */
    private lateinit var guidViewPositions: Array<GuidViewPosition>

    private var targetView:View?=null
    private var bitmap:Bitmap?=null
    private var expander = 0.0f
    private var angleRadius = 0.0f
    private var transparentScale = 0.0f

    private var innerRectPosition: RelativeTarget? = null
    private var netView: View? = null
    /**
     * Index of the next step to show; it is incremented after each step is loaded, so it equals
     * the count of steps shown.
     */
    private var currentIndex = 0

    private var viewDirection: RelativeTarget? = null
    private var xOff = 0
    private var yOff = 0
    private var transparentViewTop = 0
    private var transparentRectFBottom = 0
    private var defaultDistanceToView = 0.0f

    private lateinit var bitmapPaint:Paint
    private lateinit var viewPaint:Paint
    private lateinit var transparentPaint:Paint
    /**
     * The target's rectangle in global screen coordinates, captured when the step is loaded rather
     * than at draw time.
     */
    private val targetViewRect = Rect()
    private var currentViewRect = Rect()
    private val transparentRectF = RectF()
    private var imageScale = 1f
    /**
     * 1 draws a circle, 2 an oval, and any other value a rounded rectangle.
     */
    private var isWhatShape = 3
    private val point = Point()
    private val sPreferenceHelper by lazy {
        SPreferenceHelper.getInstance(context)
    }

    constructor(context: Context) : super(context) {
        initAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
    {
        initAttributes(attrs, defStyle)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Attribute defaults are angleRadius 0, defaultDistanceToView 1, expander 0 and imageScale
        // 1.
        val a = context.obtainStyledAttributes(attrs, R.styleable.NewUserGuid, defStyle, 0)
        angleRadius = a.getFloat(R.styleable.NewUserGuid_angleRadius,0.0f)
        defaultDistanceToView = a.getFloat(R.styleable.NewUserGuid_defaultDistanceToView,1.0f)
        expander = a.getFloat(R.styleable.NewUserGuid_expander,0.0f)
        imageScale = a.getFloat(R.styleable.NewUserGuid_imageScale,1.0f)
        a.recycle()
        // The CLEAR xfermode needs an offscreen layer so that it erases only this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        bitmapPaint = Paint().apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
            isAntiAlias = true
        }
        viewPaint = Paint().apply{
            isAntiAlias = true
            color = Color.parseColor("#F00007")
        }
        transparentPaint = Paint().apply{
            color = Color.parseColor("#33b5e5")
            // CLEAR zeroes every pixel it covers whatever the colour, which leaves the hole.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private fun showNextGuide() {
        if (guidViewPositions.isNotEmpty()) {
            val guideViewPosition = guidViewPositions[currentIndex]
            // A bitmap set on the step wins; otherwise bitmapRes is decoded.
            val bitmap = guideViewPosition.bitmap ?: BitmapFactory.decodeResource(resources, guideViewPosition.bitmapRes)
            this.bitmap = bitmap
            guideViewPosition.targetView.getGlobalVisibleRect(targetViewRect)
            targetView = guideViewPosition.targetView
            isWhatShape = guideViewPosition.shape
            viewDirection = guideViewPosition.viewDirection
            innerRectPosition = guideViewPosition.innerRectPosition
            transparentScale = guideViewPosition.transparentScale
            xOff = guideViewPosition.xOff
            yOff = guideViewPosition.yOff
            invalidate()
            // Incrementing after the load lets the click handler treat currentIndex equal to size
            // as "all steps shown".
            currentIndex++
        }
    }

    fun show(
        sharedPreferencesName: String,
        dialog : GuidePopup,
        sharedPreferencesValue: String)
    {
        // Restarting at 0 and drawing at once means the first click shows the second step.
        currentIndex = 0
        setOnClickListener {
            if (currentIndex >= guidViewPositions.size) {
                sPreferenceHelper.putString(sharedPreferencesName, sharedPreferencesValue)
                dialog.dismiss()
                visibility = GONE
            } else {
                showNextGuide()
            }
        }
        showNextGuide()
    }

    fun setGuidViewPositions(
         vararg guidViewPositionArray: GuidViewPosition
    ) : NewUserGuid {
        // Copies the varargs into a fresh array.
        guidViewPositions = guidViewPositionArray.toList().toTypedArray()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This view's own global bounds, used to turn the target's global rectangle into local
        // coordinates.
        getGlobalVisibleRect(currentViewRect)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealSize(point)
        val screenHeight = point.y
        val bottom = currentViewRect.bottom
        // Vertical offset: the status bar height, or the gap to the screen bottom when it is small
        val xnh =
            if (screenHeight - bottom > 100)
                // Example: with a screen height of 2400 and a view bottom of 2200, the gap of 200
                // exceeds 100, so the status bar height is used; with a bottom of 2350 the offset
                // is 50.
                DisplayUtils.getStatusBarHeight(context)
            else screenHeight - bottom
        val rect = targetViewRect
        // Only the vertical edges are shifted into this view's space; the horizontal edges are
        // used as global x values.
        transparentRectFBottom = rect.bottom - currentViewRect.top - xnh
        transparentViewTop = rect.top - currentViewRect.top - xnh
        val bitmap = bitmap
        val targetView = targetView
        if (bitmap != null && targetView != null) {
            when (viewDirection) {
                RelativeTarget.LEFT -> {
                    // The bitmap's right edge sits defaultDistanceToView left of the target, for
                    // example target left 100, width 80, xOff 0 and distance 1 give x = 19.
                    val x =
                        rect.left.toFloat() - bitmap.width + xOff.toFloat() - defaultDistanceToView
                    val y = transparentViewTop.toFloat() + yOff.toFloat()
                    canvas.drawBitmap(bitmap, x, y, bitmapPaint)
                }
                RelativeTarget.TOP -> {
                    val x = rect.left.toFloat() + xOff.toFloat()
                    val y =
                        transparentViewTop.toFloat() - bitmap.height.toFloat() + yOff.toFloat() - defaultDistanceToView
                    canvas.drawBitmap(bitmap, x, y, bitmapPaint)
                }
                RelativeTarget.RIGHT -> {
                    val x = rect.right.toFloat() + xOff.toFloat() + defaultDistanceToView
                    val y = transparentViewTop.toFloat() + yOff.toFloat()
                    canvas.drawBitmap(bitmap, x, y, bitmapPaint)
                }
                RelativeTarget.BOTTOM -> {
                    val x = rect.left.toFloat() + xOff.toFloat()
                    val y =
                        transparentRectFBottom.toFloat() + yOff.toFloat() + defaultDistanceToView
                    canvas.drawBitmap(bitmap, x, y, bitmapPaint)
                }
            }
            // RectF.set(left, top, right, bottom) written in index form, with each side grown by
            // expander plus transparentScale. For example, a target spanning 100–300 across and
            // 500–580 down, with expander 10 and scale 5, gives 85, 485, 315, 595.
            transparentRectF[rect.left.toFloat() - expander - transparentScale, transparentViewTop.toFloat() - expander - transparentScale, rect.right.toFloat() + expander + transparentScale] = transparentRectFBottom.toFloat() + expander + transparentScale
            val transparentRectFHeight = transparentRectF.height() / 2
            val transparentRectFWidth = transparentRectF.width() / 2

            // Half of the shorter side, 55 in the example above, keeps a circle inside the hole
            // before expander is added.
            val max = min(transparentRectFHeight, transparentRectFWidth)

            var floatX:Float?=null
            var floatY:Float?=null
            when (innerRectPosition) {
                RelativeTarget.LEFT -> {
                    // The circle touches the left edge and is centred vertically, at (140, 540) in
                    // the example.
                    floatX = transparentRectF.left + max
                    floatY = transparentRectFHeight + transparentRectF.top
                }
                RelativeTarget.TOP -> {
                    floatX = transparentRectF.left + transparentRectFWidth
                    floatY = transparentRectF.top + max
                }
                RelativeTarget.RIGHT -> {
                    floatX = transparentRectF.right - max
                    floatY = transparentRectFHeight + transparentRectF.top
                }
                RelativeTarget.BOTTOM -> {
                    floatX = transparentRectF.left + transparentRectFWidth
                    floatY = transparentRectF.bottom - max
                }
                RelativeTarget.CENTER -> {
                    floatX = transparentRectF.left + transparentRectFWidth
                    floatY = transparentRectF.top + transparentRectFHeight
                }
            }

            when (isWhatShape) {
                1 -> {
                    // The radius grows by expander again on top of the already expanded rectangle,
                    // 65 in the example.
                    canvas.drawCircle(floatX!!,floatY!!,max + expander,transparentPaint)
                }
                2 -> {
                    canvas.drawOval(transparentRectF,transparentPaint)
                }
                else -> {
                    canvas.drawRoundRect(
                        transparentRectF,
                        angleRadius,angleRadius,
                        transparentPaint
                    )
                }
            }
        }
    }
}
