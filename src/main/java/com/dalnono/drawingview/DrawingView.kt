package com.dalnono.drawingview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.drawing.path.PathPoint
import app.drawing.path.PointBuffer
import app.drawing.res.DensityUtils
import app.drawing.res.DrawingHelper
import com.dalnono.drawingview.brushes.Brushes
import com.dalnono.drawingview.brushes.DrawBrush
import com.dalnono.drawingview.brushes.commonBrush.ShapeBrushPolygon
import com.dalnono.drawingview.custom_view.MatrixTransform
import com.dalnono.drawingview.custom_view.RulerView
import com.dalnono.drawingview.custom_view.StickerTextView
import com.dalnono.drawingview.model_data.DrawingPath
import f.l.a.render.DrawingRenderer
import kotlin.math.hypot
import kotlin.math.max

/**
 * The drawing board's canvas. It keeps the picture as a bitmap the size of the view: a touch
 * stroke stamps the current pen along its points, in polygon mode it draws the current shape
 * brush from the first to the last point instead. Each stroke, shape, transform or clear keeps
 * the picture before it, for undo, up to the last ten. The text sticker lies on top as a child view.
 */
class DrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), DrawingRenderer {

    val brushes = Brushes(resources)

    private var currentBrush: DrawBrush = brushes.drawBrushes[0]

    /** The pen that strokes draw with. */
    val brush: DrawBrush
        get() = currentBrush

    private var shapeBrush: ShapeBrushPolygon? = null
    private var polygon = false

    /** The ruler whose edge strokes follow while it shows. */
    var rulerView: RulerView? = null

    private var bitmap: Bitmap? = null
    private val canvas = Canvas()
    private var checkerboard: Bitmap? = null
    private val undoList = ArrayList<Bitmap>()
    private val redoList = ArrayList<Bitmap>()

    private val pointBuffer = PointBuffer()
    private var lastX = 0f
    private var lastY = 0f
    private var gap = 1f

    private var shapePath: DrawingPath? = null
    private var shapeBase: Bitmap? = null

    private var stickerTextView: StickerTextView? = null

    private var transform: MatrixTransform? = null
    private val bitmapMatrix = Matrix()
    private var transformSource: Bitmap? = null

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        checkerboard = DrawingHelper.createCheckerboard(w, h, DensityUtils.dpToPx(8f))
        if (bitmap == null) setDrawingBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888))
    }

    /** Puts picture on the board in place of the current one. */
    fun setDrawingBitmap(picture: Bitmap) {
        val mutable = if (picture.isMutable && picture.config == Bitmap.Config.ARGB_8888) picture
        else picture.copy(Bitmap.Config.ARGB_8888, true)
        bitmap = mutable
        canvas.setBitmap(mutable)
        invalidate()
    }

    /** The picture with the text sticker on it, as it is saved. */
    fun getBitmap(): Bitmap {
        val out = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        stickerTextView?.let {
            it.setInEdit(false)
            it.draw(Canvas(out))
        }
        return out
    }

    override fun setBrush(drawBrush: DrawBrush) {
        currentBrush = drawBrush
        polygon = false
        brushes.onChanged?.invoke(brushes.drawBrushes.indexOf(drawBrush))
    }

    fun setBrush(brush: ShapeBrushPolygon) {
        shapeBrush = brush
    }

    /** Polygon mode: a touch draws the shape brush instead of a pen stroke. */
    fun setPolygon(polygon: Boolean) {
        this.polygon = polygon && shapeBrush != null
    }

    fun selectBrush(index: Int) = setBrush(brushes.drawBrushes[index])

    fun getStickerTextView(): StickerTextView = stickerTextView ?: StickerTextView(
        context, Bitmap.createBitmap(max(1, width / 4), DensityUtils.dpToPx(50f), Bitmap.Config.ARGB_8888)
    ).also { sticker ->
        sticker.setOperationListener(object : StickerTextView.OperationListener {
            override fun onStickerDelete(stickerTextView: StickerTextView?) {
                removeView(sticker)
                this@DrawingView.stickerTextView = null
            }

            override fun onStickerTouched(stickerTextView: StickerTextView?) {}

            override fun onStickerSelected(stickerTextView: StickerTextView?) {}
        })
        addView(sticker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        stickerTextView = sticker
    }

    fun undo() {
        val previous = undoList.removeLastOrNull() ?: return
        redoList.add(bitmap!!)
        setDrawingBitmap(previous)
    }

    fun redo() {
        val next = redoList.removeLastOrNull() ?: return
        undoList.add(bitmap!!)
        setDrawingBitmap(next)
    }

    /** Keeps a copy of the picture as it is now for undo, and returns it. */
    private fun keepForUndo(): Bitmap {
        val copy = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        undoList.add(copy)
        // Each copy is as large as the board, so only the latest ones are kept.
        if (undoList.size > MAX_UNDO) undoList.removeAt(0)
        redoList.clear()
        return copy
    }

    override fun drawTo(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun clear() {
        keepForUndo()
        bitmap?.eraseColor(Color.TRANSPARENT)
        invalidate()
    }

    /** Stamps the pen along the buffer's points: at a touch down's first point, then every pen spacing. */
    override fun onDrawingEvent(drawingEvent: PointBuffer) {
        var i = 0
        while (i < drawingEvent.pointCount) {
            val x = drawingEvent.points[i]
            val y = drawingEvent.points[i + 1]
            if (i == 0 && drawingEvent.action == MotionEvent.ACTION_DOWN) {
                currentBrush.drawStamp(canvas, x, y)
                lastX = x
                lastY = y
                gap = max(1, currentBrush.nextFrequency()).toFloat()
            } else {
                var distance = hypot(x - lastX, y - lastY)
                while (distance >= gap) {
                    lastX += (x - lastX) * gap / distance
                    lastY += (y - lastY) * gap / distance
                    currentBrush.drawStamp(canvas, lastX, lastY)
                    distance -= gap
                    gap = max(1, currentBrush.nextFrequency()).toFloat()
                }
            }
            i += 2
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        transform?.let {
            it.onTouchEvent(event)
            invalidate()
            return true
        }
        val (x, y) = rulerView?.takeIf { it.visibility == VISIBLE }?.let { onRulerEdge(it, event) } ?: Pair(event.x, event.y)
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            val before = keepForUndo()
            if (polygon) {
                shapeBase = before
                shapePath = DrawingPath()
            }
        }
        val path = shapePath
        if (polygon && path != null) {
            path.points.add(PathPoint(x, y))
            // The shape is drawn again over the picture from before the touch at each move.
            bitmap!!.eraseColor(Color.TRANSPARENT)
            canvas.drawBitmap(shapeBase!!, 0f, 0f, null)
            shapeBrush!!.draw(canvas, path)
        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            pointBuffer.reset()
            pointBuffer.action = action
            pointBuffer.addPoint(x, y)
            onDrawingEvent(pointBuffer)
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            shapePath = null
            shapeBase = null
        }
        invalidate()
        return true
    }

    /** The touch moved onto the nearer edge of the ruler's band. */
    private fun onRulerEdge(ruler: RulerView, event: MotionEvent): Pair<Float, Float> {
        val (_, centerY) = ruler.getIntersectionPoint(event)
        return ruler.getIntersectionPoint(event, 0, if (event.y < centerY) -RULER_EDGE else RULER_EDGE)
    }

    /** Transform mode: a touch moves, turns and stretches the whole picture. */
    fun setTransform(on: Boolean) {
        val picture = bitmap ?: return
        if (on && transform == null) {
            transform = MatrixTransform(this, picture.width, picture.height).also { it.applyTransform(0) }
        } else if (!on) {
            transform?.applyTransform(-1)
            transform = null
        }
        invalidate()
    }

    fun isTransforming() = transform != null

    fun setBitmapMatrix(matrix: Matrix) {
        bitmapMatrix.set(matrix)
        invalidate()
    }

    fun resetTransform() {
        transformSource = null
        bitmapMatrix.reset()
        invalidate()
    }

    /** Puts the transformed picture on the board; the first commit keeps the picture before it. */
    fun commitTransform(isFirst: Boolean) {
        val picture = bitmap ?: return
        if (isFirst) transformSource = keepForUndo()
        val source = transformSource ?: return
        picture.eraseColor(Color.TRANSPARENT)
        canvas.drawBitmap(source, bitmapMatrix, null)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        checkerboard?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        val picture = bitmap ?: return
        val transform = transform
        if (transform == null) {
            canvas.drawBitmap(picture, 0f, 0f, null)
        } else {
            canvas.drawBitmap(transformSource ?: picture, bitmapMatrix, null)
            transform.draw(canvas)
        }
    }

    companion object {
        /** Half the ruler band's width. */
        private const val RULER_EDGE = 90

        /** How many pictures before the latest changes undo can go back to. */
        private const val MAX_UNDO = 10
    }
}
