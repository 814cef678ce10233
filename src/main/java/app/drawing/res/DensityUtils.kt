/*
 * Converts dp to pixels with the system display density, and reports screen height from a
 * context's metrics, or the system's when the context is null.
 */
package app.drawing.res

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

object DensityUtils {
    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return 像素值
     */
    //1、dp转为px
    fun dpToPx(dpValue: Float): Int {
        val density: Float = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dpValue * density + 0.5f).toInt()
    }


    /**
     * 根据context取DisplayMetrics，context为空时取系统的
     */
    private fun getDisplayMetrics3(context: Context?): DisplayMetrics {
        return if (context != null) {
            context.resources.displayMetrics
        } else {
            Resources.getSystem().displayMetrics
        }
    }

    /**
     * 屏幕高度
     * @param context 上下文
     * @return 屏幕高度
     */
    fun getScreenHeight(context: Context?): Int {
        return getDisplayMetrics3(context).heightPixels
    }
}
