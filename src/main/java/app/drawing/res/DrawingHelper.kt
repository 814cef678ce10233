package app.drawing.res

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import com.google.gson.Gson
import com.misalia.wanxiangapp.entitiy.Draw
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.UUID
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.pow

object DrawingHelper {

    /**
     * Creates a checkerboard pattern bitmap.
     *
     * @param width the width of the bitmap.
     * @param height the height of the bitmap.
     * @param squareSize the size of each square in the checkerboard pattern.
     * @return the checkerboard pattern bitmap.
     */
    fun createCheckerboard(width: Int, height: Int, squareSize: Int): Bitmap {
        // Create a new bitmap with the specified width and height.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        // Create a new drawing canvas with the bitmap.
        val canvas = Canvas(bitmap)
        // Create a new paint object with bitmap filtering enabled.
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // Set the background color of the drawing canvas.
        canvas.drawColor(Color.argb(255, 248, 248, 248))
        // Set the drawing color for the checkerboard pattern.
        paint.color = Color.argb(255, 216, 216, 216)
        // Loop through each square in the checkerboard pattern and draw them.
        run {
            // The loop steps by twice squareSize, so squareSize must be positive. Each pass paints
            // one darker square at (x, y) and a second diagonally below-right of it. For example,
            // with squareSize 10 the pass at (0, 0) fills 0..10 and 10..20, and the next pass
            // starts at 20.
            var x = 0
            while (x < bitmap.width) {
                var y = 0
                while (y < bitmap.height) {
                    canvas.drawRect(
                        x.toFloat(),
                        y.toFloat(),
                        (x + squareSize).toFloat(),
                        (y + squareSize).toFloat(),
                        paint
                    )
                    // Squares that run past the right or bottom edge are clipped by the canvas, so
                    // partial squares appear at the borders.
                    canvas.drawRect(
                        (x + squareSize).toFloat(),
                        (y + squareSize).toFloat(),
                        (x + squareSize * 2).toFloat(),
                        (y + squareSize * 2).toFloat(),
                        paint
                    )
                    y += squareSize * 2
                }
                x += squareSize * 2
            }
        }
        // Return the checkerboard pattern bitmap.
        return bitmap
    }

    /**
     * Rounds the corners of a bitmap.
     * @param source The bitmap to round the corners of.
     * @param radius The radius of the corners.
     * @return A new bitmap with the rounded corners.
     */
    fun roundCorners(source: Bitmap, radius: Float): Bitmap {
        // Create a new paint object with anti-aliasing enabled.
        val paint = Paint()
        // Order matters here. The anti-aliased rounded rectangle is drawn first as a mask, and
        // SRC_IN then keeps source pixels only where that mask is painted. The corners stay
        // transparent because the output is ARGB_8888.
        paint.isAntiAlias = true
        // Create a new bitmap with the same size as the original.
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        // Create a new drawing canvas with the output bitmap.
        val canvas = Canvas(output)
        // Create a new rectangle that represents the bounds of the bitmap.
        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        // Draw a rounded rectangle using the bitmap rectangle and the corner radius.
        canvas.drawRoundRect(rect, radius, radius, paint)
        // Set the Xfermode of the paint object to SRC_IN.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Draw the original bitmap onto the output bitmap using the paint object.
        canvas.drawBitmap(source, 0f, 0f, paint)
        // Return the new bitmap with rounded corners.
        return output
    }

    /**
     * Calculates the point on a cubic Bezier curve at a given time.
     * @param x0 The x coordinate of the first control point.
     * @param y0 The y coordinate of the first control point.
     * @param x1 The x coordinate of the second control point.
     * @param y1 The y coordinate of the second control point.
     * @param x2 The x coordinate of the third control point.
     * @param y2 The y coordinate of the third control point.
     * @param x3 The x coordinate of the fourth control point.
     * @param y3 The y coordinate of the fourth control point.
     * @param t The time along the curve to calculate the point at.
     * @param point A float array to store the calculated point.
     */
    fun cubicBezierPoint(
        x0: Float, y0: Float,
        x1: Float, y1: Float,
        x2: Float, y2: Float,
        x3: Float, y3: Float,
        t: Float, point: FloatArray
    ) {
        // Calculate the x coordinate of the point using the control points and t.
        point[0] =
            ((1 - t).toDouble().pow(3.0) * x0 + (1 - t).toDouble()
                .pow(2.0) * 3 * t * x1 + 3 * (1 - t) * t * t * x2 + t * t * t * x3).toFloat()
        // Calculate the y coordinate of the point using the control points and t.
        point[1] =
            ((1 - t).toDouble().pow(3.0) * y0 + (1 - t).toDouble()
                .pow(2.0) * 3 * t * y1 + 3 * (1 - t) * t * t * y2 + t * t * t * y3).toFloat()
    }

    /**
     * Returns the path of the given folder inside the app's files directory,
     * creating the folder if it does not exist yet.
     */
    fun getFolderPath(context: Context, folder: String): String {
        val file = File(context.filesDir.path + File.separator + folder)
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders, so a nested folder name works.
            file.mkdirs()
        }
        return file.path
    }

    fun generateId(): String {
        // The result is 36 characters long and contains only hex digits and "A", with no dashes.
        return UUID.randomUUID().toString()
            .replace("-", "A")
    }

    /**
     * Calculates the distance between the given MotionEvent and a given point.
     * @param event MotionEvent object.
     * @param x X coordinate of the point.
     * @param y Y coordinate of the point.
     * @return The distance between the given MotionEvent and the point.
     */
    fun distanceFromEvent(event: MotionEvent, x: Float, y: Float): Float {
        // This is the straight-line distance. For example, an event at (3, 4) and a point at (0,
        // 0) give 5.
        return hypot((event.x - x).toDouble(), (event.y - y).toDouble()).toFloat()
    }

    /**
     * These fields hold the position of the last DOWN or MOVE event. They are shared by every
     * caller of this object.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * These fields hold the last computed delta. They are reset to zero on UP or CANCEL.
     */
    var moveX = 0f
    var moveY = 0f

    /**
     * Tracks the delta (difference) between the current and last touch event positions.
     * @param event MotionEvent object.
     * @return A pair of the delta X and delta Y values.
     */
    fun trackTouchDelta(event: MotionEvent): Pair<Float, Float> {
        // Masking with actionMasked drops the pointer-index bits. Because of this, POINTER_DOWN
        // and POINTER_UP match no branch below and leave the state unchanged.
        val action = event.action and event.actionMasked

        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveX = 0f
                moveY = 0f
            }
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            // The delta is measured from the previous event, not from the first touch. For
            // example, a DOWN at x 100 followed by MOVEs to 110 and then 115 gives deltas of 10
            // and then 5.
            MotionEvent.ACTION_MOVE -> {
                moveX = event.x - downX
                moveY = event.y - downY

                // Updating the stored position after computing the delta makes the next MOVE
                // incremental.
                downX = event.x
                downY = event.y
            }
        }

        // An action that matches no branch, and a DOWN, return the previous delta unchanged.
        return Pair(moveX, moveY)
    }

    /**
     * Calculates the distance between two points.
     * @param x1 X coordinate of the first point.
     * @param y1 Y coordinate of the first point.
     * @param x2 X coordinate of the second point.
     * @param y2 Y coordinate of the second point.
     * @return The distance between the two points.
     */
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return hypot(abs(x2 - x1).toDouble(), abs(y2 - y1).toDouble()).toFloat()
    }

    /**
     * Reads a drawing stored as JSON in the "draw_file" folder.
     * @return the drawing, or null if the file does not exist.
     */
    fun readDraw(context: Context, fileName: String): Draw? {
        // The reader is declared outside the try so that the finally block can close it on both
        // return and exception.
        var bufferedReader: BufferedReader? = null
        try {
            val file = File(getFolderPath(context, "draw_file"), fileName)
            // A missing file is the only case that returns null before parsing.
            if (!file.exists()) return null

            val fileIn = FileInputStream(file)
            bufferedReader = BufferedReader(InputStreamReader(fileIn))

            val sb = StringBuilder()
            // Line breaks are dropped while joining. JSON does not need them between tokens.
            var line = bufferedReader.readLine()
            while (line != null) {
                sb.append(line)
                line = bufferedReader.readLine()
            }

            // Any parse exception propagates to the caller after the reader has been closed.
            return Gson().fromJson<Draw>(sb.toString(), Draw::class.java)

        } finally {
            bufferedReader?.close()
        }
    }

    /**
     * Scales a Bitmap image to the given width and height.
     *
     * @param bm        The Bitmap image to scale.
     * @param newWidth  The target width in pixels.
     * @param newHeight The target height in pixels.
     * @return The scaled Bitmap image.
     */
    fun scaleBitmap(bm: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        // If the bitmap is null, return null
        if (bm == null) return null

        // Get the original width and height of the bitmap
        val width = bm.width
        val height = bm.height

        // Calculate the ratio of the desired width and height to the original width and height
        val scaleWidth = newWidth.toFloat() / width
        // For example, scaling a 200-pixel width to 100 gives a factor of 0.5.
        val scaleHeight = newHeight.toFloat() / height

        // Create a new matrix for the post-scale operation
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        // Create a new bitmap with the scaled dimensions using the matrix
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
    }

    /**
     * Writes the given JSON string to a file with the given file name.
     * @param context The context of the app.
     * @param jsonStr The JSON string to write to the file.
     * @param fileName The name of the file to write to.
     */
    fun writeDraw(context: Context, jsonStr: String, fileName: String) {
        // Closing the writer flushes the buffered text and closes the file stream underneath it.
        var outputStreamWriter: OutputStreamWriter? = null
        try {
            val file = File(getFolderPath(context, "draw_file"), fileName)
            // FileOutputStream truncates an existing file, so earlier content is always replaced.
            file.createNewFile()

            val fileOut = FileOutputStream(file)
            outputStreamWriter = OutputStreamWriter(fileOut)
            outputStreamWriter.write(jsonStr)

        } finally {
            outputStreamWriter?.close()
        }
    }

    /**
     * Resizes a bitmap to fit the screen size of a device while maintaining aspect ratio
     *
     * @param mBGBitmap the original bitmap to be resized
     * @param resources the resources object of the device used to obtain screen size
     * @return the resized bitmap or null if the screen size could not be obtained
     */
    fun fitBitmapToScreen(mBGBitmap: Bitmap, resources: Resources): Bitmap? {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        // A zero or negative screen size returns null without scaling.
        if (screenWidth > 0 && screenHeight > 0) {
            // The screen size has been obtained
            val bitmapWidth = mBGBitmap.width.toFloat()
            val bitmapHeight = mBGBitmap.height.toFloat()
            // Check if the bitmap needs to be resized
            var ratio = 1f
            // A bitmap equal to the screen in either dimension falls through to a ratio of 1. For
            // example, a 2160x1000 bitmap on a 1080x1920 screen takes the width-only branch with a
            // ratio of 0.5, giving 1080x500.
            if (bitmapWidth > screenWidth && bitmapHeight > screenHeight) {
                // The bitmap is larger than the screen in both dimensions, so resize it to fit within the screen while maintaining aspect ratio
                ratio = (screenHeight / bitmapHeight).coerceAtMost(screenWidth / bitmapWidth)
            } else if (bitmapWidth > screenWidth && bitmapHeight < screenHeight) {
                ratio = (screenWidth / bitmapWidth)
            } else if (bitmapWidth < screenWidth && bitmapHeight > screenHeight) {
                ratio = (screenHeight / bitmapHeight)
            }
            // toInt truncates, so the result can be one pixel smaller than the exact product.
            val newWidth = (mBGBitmap.width.times(ratio)).toInt()
            val newHeight = (mBGBitmap.height.times(ratio)).toInt()
            return scaleBitmap(mBGBitmap, newWidth, newHeight)
        }
        return null
    }
}
