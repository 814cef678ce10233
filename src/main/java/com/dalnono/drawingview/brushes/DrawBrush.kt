package com.dalnono.drawingview.brushes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import kotlin.random.Random

abstract class DrawBrush(minSize:Int, maxSizeInPixel: Int, frequency: Int){
    /**
     * Alpha 0 makes the gradient fade to transparent at its edge. Each computeColor call also sets
     * paint.alpha to a fresh randomAlpha().
     */
    private fun transparentEdgeColor() = Color.argb(0, Color.red(computeColor()), Color.green(computeColor()), Color.blue(computeColor()))

    private val mHSV = FloatArray(3)

    var propertiesChangeListener : (()->Unit)? =null

    val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            isDither = true
            isAntiAlias = true
        }
    }

    /**
     * The minimum size of the brush's width or the random size + the width depend on your setting not by this value
     */
    var minSizeInPixel: Int = minSize
    /**
     * The maximum size of the brush's width or the random size + the width depend on your setting not by this value
     */
    var maxSizeInPixel: Int = maxSizeInPixel

    /**
     * Set the rotation of the brush
     */
    var brushRotate: Float =0f
        set(value) {
            field = value
            propertiesChangeListener?.invoke()
        }
    var brushRotateRandom: Float =0f
        set(value) {
            field = value
            propertiesChangeListener?.invoke()
        }

    var brushCorner: Float =0f
        set(value) {
            field = value
            propertiesChangeListener?.invoke()
        }


    var brushGapRandom: Int =0
        set(value) {
            field = value
            propertiesChangeListener?.invoke()
        }

    var brushSizeRandom: Float =0f
        set(value) {
            field = value
            propertiesChangeListener?.invoke()
        }
    var brushSizeLightPressure: Int =0
        set(value) {
            field = value
            propertiesChangeListener?.invoke()
        }
    /**
     * note : will change the brushWidth to be the value + 1 ex brushSizeHeavyPressure = 10 - brushWidth will be 11
     */
    var brushSizeHeavyPressure: Int =0
        set(value) {
            field = value
            // Setting brushWidth runs updateBrush and the listener, so the listener fires twice.
            // For example, 10 gives a width of 11.
            brushWidth= value+1
            propertiesChangeListener?.invoke()
        }

    /**Set the brush width, a random brush size is added to it in [randomizedWidth]
     */
    var brushWidth: Int =1
    set(value){
        field = if (value > 0)
            value
        else
            1 //fall back to 1 if the value is less than or equal 0

        updateBrush()
        propertiesChangeListener?.invoke()
    }

    /**
     * Set the size of the brush, the random size will be within this range
     * maxSizeInPixel the maximum size of the brush must be >= [minSizeInPixel]
     * @throws IllegalArgumentException if [maxSizeInPixel] < [minSizeInPixel]
     * @throws IllegalArgumentException if the new maximum size < 1 or the current [minSizeInPixel] < 1
     */
    fun setSizeRange(minSize: Int, maxSize: Int) {
        require(maxSize >= minSize) { "maxSizeInPixel must be >= minSizeInPixel" }
        require(minSizeInPixel >= 1 && maxSize >= 1) { "maxSizeInPixel and minSizeInPixel must be >= 1" }

        this.minSizeInPixel = minSize
        this.maxSizeInPixel = maxSize
        propertiesChangeListener?.invoke()
    }


    var paintXfermode : PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        set(value) {
            field = value
            paint.xfermode = value
            propertiesChangeListener?.invoke()
        }

    var brushSize: Int= 1
        set(value) {
            field = value
            propertiesChangeListener?.invoke()
        }

    var brushAlphaRandom: Int =0
        set(value){
            field=value
            propertiesChangeListener?.invoke()
        }
    var brushAlphaHeavyLightPressure : Float=0f
        set(value) {
            field=value
            propertiesChangeListener?.invoke()
        }

    var brushFlowHeavyLightPressure: Float =0f
        set(value) {
            field=value
            propertiesChangeListener?.invoke()
        }

    var brushHard: Float=0f
    set(value) {
        field=value
        // The shader is rebuilt here, but the listener is not called. brushHard is the gradient
        // stop where fading starts. For example, 0.5 on a 20px width keeps the colour solid to 5px
        // of the 10px radius.
        paint.shader= createShader()
    }

    var brushColor: Int= Color.BLACK
        set(value) {
            field = value
            paint.color = field

            propertiesChangeListener?.invoke()
        }
    /** The red, green, blue and alpha parts of [brushColor], 0..255. */
    var red: Int
        get() = Color.red(brushColor)
        set(value) {
            brushColor = Color.argb(Color.alpha(brushColor), value, Color.green(brushColor), Color.blue(brushColor))
        }
    var green: Int
        get() = Color.green(brushColor)
        set(value) {
            brushColor = Color.argb(Color.alpha(brushColor), Color.red(brushColor), value, Color.blue(brushColor))
        }
    var blue: Int
        get() = Color.blue(brushColor)
        set(value) {
            brushColor = Color.argb(Color.alpha(brushColor), Color.red(brushColor), Color.green(brushColor), value)
        }
    var alpha: Int
        get() = Color.alpha(brushColor)
        set(value) {
            brushColor = Color.argb(value, Color.red(brushColor), Color.green(brushColor), Color.blue(brushColor))
        }

    /** The hue of [brushColor] in degrees, 0..360. */
    var hue: Int
        get() = hsv()[0].toInt()
        set(value) {
            brushColor = Color.HSVToColor(Color.alpha(brushColor), hsv().also { it[0] = value.toFloat() })
        }

    /** The saturation of [brushColor] in percent, 0..100. */
    var saturation: Int
        get() = (hsv()[1] * 100).toInt()
        set(value) {
            brushColor = Color.HSVToColor(Color.alpha(brushColor), hsv().also { it[1] = value / 100f })
        }

    private fun hsv() = FloatArray(3).also { Color.colorToHSV(brushColor, it) }

    var colorAlpha: Int= 255
        set(value) {
            field = value
            paint.alpha = field

            propertiesChangeListener?.invoke()
        }

    var colorFlow: Float =0f
    set(value){
        field=value
        // The colour's HSV value is replaced by colorFlow, so colorFlow is read as 0..1. Assigning
        // brushColor also fires the listener.
        Color.colorToHSV(computeColor(), mHSV)
        mHSV[2] = field
        brushColor=Color.HSVToColor(Color.alpha(brushColor), mHSV)
        propertiesChangeListener?.invoke()
    }

    /**
     * the count of pixel until the next drawpoint with no random
     */
    var frequency: Int=frequency
    set(value) {
        field = value
        if (frequency < 1) field = 1
        propertiesChangeListener?.invoke()
    }

    private fun createShader(): RadialGradient {
        // Each randomizedWidth call draws its own random size, so the centre and radius can
        // differ.
        return RadialGradient(randomizedWidth() /2F, randomizedWidth() /2F, (randomizedWidth()/2F),
                intArrayOf(computeColor(), transparentEdgeColor()), floatArrayOf(brushHard, 1F ), Shader.TileMode.CLAMP)
    }

    fun computeColor() : Int{
        paint.alpha = randomAlpha()

        if (brushSizeRandom>=0.1f) {
            Color.colorToHSV(brushColor, mHSV)
            // The brightness becomes a random value in [0, brushSizeRandom).
            mHSV[2] = Random.nextFloat() * brushSizeRandom
            return Color.HSVToColor(mHSV)
        }
        return brushColor
    }

    fun randomFlowAlpha() : Int{
        // For example, 55 gives 200..254. A value of 0 or below is returned as is, and randomAlpha
        // then uses colorAlpha.
        return if (brushAlphaRandom>0)  (Random.nextFloat() * brushAlphaRandom).toInt()+(255-brushAlphaRandom) else brushAlphaRandom
    }


    /**
     * The gap is 1..brushGapRandom. A negative value makes Random.nextInt throw.
     */
    fun nextBrushGap() : Int = if (brushGapRandom!=0)
                                (1  + Random.nextInt(brushGapRandom)) else 1


    fun nextBrushRotate() : Float {
        // randomRotate is drawn twice. The returned value is a second draw, used only when the
        // first exceeds 1.
        return if(randomRotate()>1f) randomRotate() else brushRotate
    }
    /**
     * return a random rotation below [brushRotateRandom], or 1 if it is 0
     */
    fun randomRotate() : Float = if (brushRotateRandom==0f) 1f else Random.nextInt(brushRotateRandom.toInt()).toFloat()

    /**
     * The result is 0..brushSize-1. A negative brushSize makes Random.nextInt throw.
     */
    fun randomBrushSize() = if (brushSize==0) 1 else Random.nextInt(brushSize)

    //brush width plus a random brush size
    fun randomizedWidth() = (brushWidth + randomBrushSize())

    fun randomAlpha() = if (randomFlowAlpha()>0) randomFlowAlpha() else colorAlpha

    /**
     * The returned gap is a fresh draw, separate from the one tested.
     */
    fun nextFrequency() : Int = if (nextBrushGap()>1) nextBrushGap() else  frequency

    //random width plus random brush size
    open fun totalSize() = (randomizedWidth() + randomBrushSize())

    /**
     * this will be called when the brush width changed to update the brush
     */
    abstract fun updateBrush()

    /**
     * Puts one stamp of the brush, centred on (x, y), on canvas.
     */
    abstract fun drawStamp(canvas: Canvas, x: Float, y: Float)

    /**
     * The paint for the next stamp: the colour, with [colorAlpha] (or the random flow alpha) times
     * the colour's own alpha.
     */
    fun stampPaint(): Paint {
        val color = computeColor()
        val alpha = randomAlpha()
        paint.color = color
        paint.alpha = alpha * Color.alpha(color) / 255
        return paint
    }
}
