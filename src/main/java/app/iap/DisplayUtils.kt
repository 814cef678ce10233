/*
 * Converts between dp and px and reads screen size and status bar height. The dp/px conversions
 * always use the system density. The screen size getters use the given Context's display metrics
 * when one is passed, and the system's when it is null.
 */
package app.iap

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * 屏幕与尺寸工具类。
 */
object DisplayUtils {
    /**
     * 屏幕信息对象，未传 Context 则使用系统屏幕信息。
     */
    private fun getDisplayMetrics(context: Context?): DisplayMetrics {
        return if (context != null) {
            context.resources.displayMetrics
        } else {
            Resources.getSystem().displayMetrics
        }
    }

    /**
     * dp 转换为 px。
     */
    fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * dp 转换为 px。
     */
    fun dp2px(dpValue: Int): Int = dp2px(dpValue.toFloat())

    /**
     * 获取屏幕高度（px）。
     */
    fun getScreenHeight(context: Context? = null): Int = getDisplayMetrics(context).heightPixels

    /**
     * 获取屏幕宽度（px）。
     */
    fun getScreenWidth(context: Context? = null): Int = getDisplayMetrics(context).widthPixels

    /**
     * 获取状态栏高度（px）。
     */
    fun getStatusBarHeight(context: Context): Int {
        val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen is not found, so the height then falls back to 0.
        return if (statusBarHeightId > 0) {
            context.resources.getDimensionPixelSize(statusBarHeightId)
        } else {
            0
        }
    }

    /**
     * px 转换为 dp。
     */
    fun px2dp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * px 转换为 dp。
     */
    fun px2dp(pxValue: Int): Int = px2dp(pxValue.toFloat())
}
