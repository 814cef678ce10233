package com.dalnono.drawingview.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.drawing.res.DensityUtils
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.round
import kotlin.math.sin

class RulerView : View {

    companion object {
        const val NO_RULER = 0
        const val ROUND_RULER = 1
        const val STRAIGHT_RULER = 2
    }

    constructor (context: Context) : super(context)
    constructor (context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    var rulerType = 0
        set(value) {
            // Only ROUND_RULER makes the view visible; NO_RULER and every other value,
            // STRAIGHT_RULER included, hide it with GONE, so onDraw's STRAIGHT_RULER branch runs
            // only if visibility is changed elsewhere.
            this.visibility = when (value) {
                NO_RULER -> View.GONE
                ROUND_RULER -> View.VISIBLE
                else -> View.GONE
            }
            field = value
            invalidate()
        }

    /**
     * Builds the gradient from (startX, endY) to (endX, startY), so it follows the current ruler
     * ends; null positions spread blue, yellow and blue evenly, and CLAMP keeps the end color past
     * either end.
     */
    private fun getShader(): LinearGradient {
        return LinearGradient(
                startX, endY, endX, startY, intArrayOf(
                Color.BLUE, Color.YELLOW, Color.BLUE
        ), null, Shader.TileMode.CLAMP
        )
    }

    /**
     * True only while a two-finger rotate is in progress; onDraw then adds the protractor dial,
     * and lifting the finger clears it.
     */
    private var isShowPointer = false
    private var startX = 0F
    private var xDownOne = 0F
    private var yDownOne = 0F
    private var xDownTwo = 0F
    private var yDownTwo = 0F
    /**
     * Angle in degrees between the two pointers at the last two-finger event; each move measures
     * against it, then overwrites it.
     */
    private var degree = 0F
    private var centerX = 0F
    private var centerY = 0F
    private var isAllowTouch = false
    /**
     * Accumulated ruler angle in degrees; onTouchEvent places the ruler ends from it, and
     * getIntersectionPoint uses it for offsets.
     */
    private var rotation = 0.0
    private var intersectX = 0F
    private var intersectY = 0F
    private val rulerPaint: Paint by lazy {
        Paint().apply {
            isDither = false
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 2f
            textSize = DensityUtils.dpToPx(10f).toFloat()
        }
    }
    private val pathEffect: DashPathEffect by lazy { DashPathEffect(floatArrayOf(10F, 10F), 10F) }
    /**
     * At construction height is still 0, so these ends stay zero until onSizeChanged sets them.
     */
    private var startY = height / 2f
    private var endX = height * 2F
    private var endY = height / 2f

    /**
     * Also stores the second pointer's position. The midpoint of pointers (0,0) and (100,40) is
     * (50,20).
     */
    private fun getMidPoint(event: MotionEvent): Pair<Float, Float> {
        xDownTwo = event.getX(1)
        yDownTwo = event.getY(1)
        val centerX = abs(event.x + event.getX(1)) / 2
        val centerY = abs(event.y + event.getY(1)) / 2
        return Pair(centerX, centerY)
    }

    /**
     * Angle of the vector from pointer 1 to pointer 0 in degrees, in (-180, 180]; pointer 0 at
     * (0,0) and pointer 1 at (10,10) give -135.
     */
    private fun getAngle(event: MotionEvent): Float {
        val xOne: Double = event.x.toDouble() - event.getX(1)
        val yOne: Double = event.y.toDouble() - event.getY(1)
        return Math.toDegrees(Math.atan2(yOne, xOne)).toFloat()
    }

    /**
     * A pointer counts as touching when its perpendicular distance to the ruler's center line is
     * under 90 px, half the 180 px stroke drawn in onDraw; a pointer 50 px from the line passes.
     */
    private fun isTouchingPoint(event: MotionEvent, index: Int = 0): Boolean {
        val (intersectionX, intersectionY) = getIntersectionPoint(event, index)
        val x = event.getX(index) - intersectionX
        val y = event.getY(index) - intersectionY
        return Math.sqrt(
                (Math.pow(x.toDouble(), 2.0).toFloat() + Math.pow(y.toDouble(), 2.0).toFloat()).toDouble()
        ).toFloat() < 90f
    }

    /**
     * Returns the foot of the perpendicular from the pointer to the ruler line, optionally shifted
     * by distance. Example: ends (0,0) and (10,10) give m1 = 1 and b1 = 0; pointer (10,0) gives m2
     * = -1 and b2 = 10; x = 10/2 = 5 and y = -5 + 10 = 5.
     */
    fun getIntersectionPoint(
            event: MotionEvent, point: Int = 0, distance: Int = 0
    ): Pair<Float, Float> {
        if (startY - endY == 0f) {
            // Horizontal line case
            return Pair(event.getX(point), startY + distance)
        } else if (startX - endX == 0f) {
            // Vertical line case
            return Pair(startX, event.getY(point))
        } else {
            // Line equation: y = mx + b, shifted by distance
            val m1 = (startY - endY) / (startX - endX)
            // Dividing distance by cos(rotation) turns a perpendicular offset into the vertical
            // shift of the intercept for a line tilted by rotation degrees.
            val b1 =
                    startY - m1 * startX + (distance / (cos(Math.toRadians(rotation)))).toFloat()

            // Perpendicular line equation: y = -1/m1 * x + b2
            val m2 = -1 / m1
            val b2 = event.getY(point) - m2 * event.getX(point)

            // Calculate intersection x-coordinate
            val intersectionX = (b2 - b1) / (m1 - m2)

            // Calculate intersection y-coordinate using one of the line equations
            val intersectionY = m2 * intersectionX + b2

            return Pair(intersectionX, intersectionY)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        when (rulerType) {
            NO_RULER -> {
                // No ruler
            }
            ROUND_RULER -> {
                rulerPaint.apply {
                    style = Paint.Style.STROKE
                    strokeWidth = 2f
                    color = Color.BLUE
                    // The 180 px width overrides the 2f set above, so the ruler is drawn as one
                    // thick gradient band.
                    strokeWidth = 180f
                    shader = getShader()
                    color = Color.parseColor("#A1AA94A8")
                }
                canvas?.drawLine(startX, startY, endX, endY, rulerPaint)
                // The shader is cleared so the dial, text and red marks use plain colors.
                rulerPaint.shader = null
                if (isShowPointer) {
                    rulerPaint.color = Color.GRAY
                    rulerPaint.strokeWidth = 2f
                    var i = 0
                    // 48 tick marks around the center, a longer one every sixth
                    while (true) {
                        // Ticks run from radius 40 or 45 out to 50, so every sixth tick is 10 px
                        // long and the rest are 5 px; i * PI/24 steps 7.5 degrees.
                        val lineLength = if (i % 6 == 0) 40 else 45
                        val startX =
                                centerX + sin(i * (Math.PI / 24)) * lineLength.toDouble()
                        val startY =
                                centerY + cos(i * (Math.PI / 24)) * lineLength.toDouble()
                        val endX =
                                centerX + sin(i * (Math.PI / 24)) * 50.0
                        val endY =
                                centerY + cos(i * (Math.PI / 24)) * 50.0
                        canvas?.drawLine(
                                startX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat(),
                                rulerPaint
                        )

                        // After tick 47, the full 360 degrees are drawn; the readout and red marks
                        // follow, and return ends both the loop and onDraw.
                        if (++i > 47) {
                            var angle = abs(round(degree)).toInt()
                            // Folds the angle into 0..90, so a reading of 135 shows as 45.
                            if (angle > 90) {
                                angle = 90 - (angle - 90)
                            }
                            // The width is measured without the degree sign, so the label is
                            // centered on the number only.
                            val textWidth = rulerPaint.measureText(angle.toString())
                            canvas?.drawText(
                                    "$angle\u00b0", centerX - textWidth / 2, centerY + rulerPaint.textSize / 2,
                                    rulerPaint
                            )

                            rulerPaint.color = Color.RED
                            val center2Edge = 40f
                            val lineLength = 50f
                            // The red marks sit at degree and degree + 180, on the ring from
                            // radius 40 to 50, showing the finger axis.
                            val angle1 = Math.toRadians(degree + 0.0).toFloat()
                            val angle2 = Math.toRadians(degree + 180.0).toFloat()
                            canvas?.drawLine(
                                    centerX + cos(angle1) * center2Edge, centerY + sin(angle1) * center2Edge, centerX + cos(
                                    angle1
                            ) * lineLength, centerY + sin(angle1) * lineLength, rulerPaint
                            )

                            canvas?.drawLine(
                                    centerX + cos(angle2) * center2Edge, centerY + sin(angle2) * center2Edge, centerX + cos(
                                    angle2
                            ) * lineLength, centerY + sin(angle2) * lineLength, rulerPaint
                            )
                            return
                        }
                    }
                }
            }
            STRAIGHT_RULER -> {
                rulerPaint.pathEffect = pathEffect
                rulerPaint.pathEffect = null
                rulerPaint.color = Color.BLUE
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Places a horizontal ruler 2 * height long, centered on x = 0 and half-way down the view.
        startX = 0 - height.toFloat()
        startY = height / 2f
        endX = 0 + height.toFloat()
        endY = height / 2f

        if (w != oldw || h != oldh) {
            setMeasuredDimension(w, h)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        // A null event throws here.
        when (event!!.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Records the midpoint and finger angle as the baseline that the first two-finger
                // move compares against.
                val (midpointX, midpointY) = getMidPoint(event)
                centerX = midpointX
                centerY = midpointY
                degree = getAngle(event)
            }
            MotionEvent.ACTION_DOWN -> {
                xDownOne = event.x
                yDownOne = event.y
                // Touch is claimed only when the first finger lands on the ruler; if this returns
                // false on ACTION_DOWN, Android sends the view no more events of that gesture.
                if (isTouchingPoint(event)) {
                    isAllowTouch = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isShowPointer = false
                invalidate()
                isAllowTouch = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1) {

                    // Both fingers must be within 90 px of the line, or the two-finger move is
                    // ignored.
                    val firstPointerTouching = isTouchingPoint(event)
                    val secondPointerTouching = isTouchingPoint(event, 1)

                    if (firstPointerTouching && secondPointerTouching) {
                        val (midpointX, midpointY) = getMidPoint(event)
                        isShowPointer = true
                        centerX += midpointX - centerX

                        centerY += midpointX - centerY
                        // Adds the change in finger angle since the last event; if degree was 10
                        // and the fingers are now at 25, rotation grows by 15.
                        rotation += getAngle(event) - degree

                        // The ends are rebuilt around the finger midpoint at rotation, keeping the
                        // ruler length 2 * height.
                        startX =
                                midpointX - (height * cos(Math.toRadians(rotation))).toFloat()
                        startY =
                                midpointY - (height * sin(Math.toRadians(rotation))).toFloat()
                        endX = midpointX + (height * cos(Math.toRadians(rotation))).toFloat()
                        endY = midpointY + (height * sin(Math.toRadians(rotation))).toFloat()


                        centerX = midpointX
                        centerY = midpointY
                        // Updating the baseline makes the next rotation step incremental rather
                        // than measured from the first touch.
                        degree = getAngle(event)
                    }

                } else {

                    // Dragging with one finger moves the ruler only for ROUND_RULER and not while
                    // the dial is showing.
                    if (rulerType == 1) {
                        if (isTouchingPoint(event) && !isShowPointer) {
                            val (midpointX, midpointY) = getIntersectionPoint(event)

                            // Both ends move by the finger's travel since the last event, so the
                            // ruler keeps its angle and length.
                            startX += event.x - xDownOne
                            endX += event.x - xDownOne
                            startY += event.y - yDownOne
                            endY += event.y - yDownOne

                            intersectX = midpointX
                            intersectY = midpointY

                        }

                    }

                    // The last position is stored on every single-finger move, even when the ruler
                    // does not move, so the next drag step does not jump.
                    xDownOne = event.x
                    yDownOne = event.y

                }
                invalidate()

            }
        }
        // Returns true only for gestures that began on the ruler.
        return isAllowTouch
    }

    fun reset() {
    }
}
