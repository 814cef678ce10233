/*
 * Helpers that wrap a string as a SpannableString and colour the whole of a spannable.
 */
package app.module.common.text

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * 文字转为可设置样式的Spannable
 */
fun String.spanFromText() = SpannableString(this)

/**
 * 整段文字设置颜色
 */
fun <T : Spannable> applyColor(text: T, @ColorInt color: Int): T = text.apply {
    // Exclusive at both ends, so text inserted at the edges stays uncoloured.
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
