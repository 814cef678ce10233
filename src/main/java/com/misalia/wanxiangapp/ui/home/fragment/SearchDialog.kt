/*
 * Holds the full-screen window used by the search dialog and a small bitmap blur. The dialog
 * clears its window background and stretches the window over the whole screen. BlurImageCompat
 * works as a builder: set the radius and the bitmap, then call blurBitmapSync. That call copies
 * the pixels, blurs the rows and then the columns in place, and returns a new ARGB_8888 bitmap,
 * leaving the source untouched.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.SearchHistory

/**
 * The full-screen window of SearchDialogFragment; its background is the blurred screen behind it.
 */
class SearchDialog(context: Context?) : AppCompatDialog(context!!, R.style.AppTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // window is null until the dialog has a window, and run is skipped in that case. The
        // transparent background removes the default dialog background, and MATCH_PARENT on both
        // sides makes the window fill the screen. The constructor asserts context with !!, so a
        // null context throws.
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}

/**
 * Blurs a bitmap with a box blur of the given radius, run once over the rows and once over the
 * columns.
 */
class BlurImageCompat(@Suppress("UNUSED_PARAMETER") context: Context) {
    /**
     * Defaults to 1, which averages three pixels along each line. A radius of 0 leaves every pixel
     * unchanged.
     */
    private var radius = 1
    private var bitmap: Bitmap? = null

    fun radius(radius: Int) = apply { this.radius = radius }

    fun blur(bitmap: Bitmap) = apply { this.bitmap = bitmap }

    fun blurBitmapSync(): Bitmap {
        // blur must be called first, or the !! throws.
        val source = bitmap!!
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        // The row pass uses n = w pixels one apart over h lines that are w apart. The column pass
        // then uses n = h pixels w apart over w lines one apart. Together the two passes average
        // over a square box.
        boxBlur(pixels, w, h, 1, w)
        boxBlur(pixels, h, w, w, 1)
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Averages each pixel with its neighbours within radius along lines of length n, step apart. */
    private fun boxBlur(pixels: IntArray, n: Int, lines: Int, step: Int, lineStep: Int) {
        // Each line is copied first, so the averages read original values rather than ones already
        // overwritten in place.
        val line = IntArray(n)
        for (l in 0 until lines) {
            for (i in 0 until n) line[i] = pixels[l * lineStep + i * step]
            for (i in 0 until n) {
                var a = 0; var r = 0; var g = 0; var b = 0
                // The window is clamped at the line's ends. For example, radius 1 at i = 0
                // averages pixels 0 and 1, giving count 2, while an inner pixel averages three.
                val from = maxOf(0, i - radius)
                val to = minOf(n - 1, i + radius)
                for (j in from..to) {
                    val c = line[j]
                    a += Color.alpha(c); r += Color.red(c); g += Color.green(c); b += Color.blue(c)
                }
                val count = to - from + 1
                // Integer division truncates each channel. For example, red values of 10 and 15
                // average to 12.
                pixels[l * lineStep + i * step] = Color.argb(a / count, r / count, g / count, b / count)
            }
        }
    }
}

/** A search history row of this query, made now. */
fun String.toSearchHistory() = SearchHistory(this)
