/*
 * Display text helpers: counts are shortened with 万 (ten thousand) and 亿 (hundred million) units,
 * strings are reduced to one uppercase index letter built from pinyin tokens, and SpannableStrings
 * get colour and size spans over the whole text. The span helpers chain, so toStyledText converts,
 * colours through foregroundColor, then adds a size span over the same range.
 */
package app.extensions

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import media.image.PinyinConverter
import java.util.Locale

fun formatCount(count: Int): String {
    return formatLargeCount(count.toLong())
}

fun formatLargeCount(count: Long): String {
    return when {
        count < 10000 -> count.toString()
        // For example, 12345 / 10000 = 1.2345, which "%.1f" turns into "1.2万"; the number is
        // formatted in the default locale.
        count < 100000000 -> "${String.format("%.1f", count / 10000f)}万"
        else -> "${String.format("%.1f", count / 100000000f)}亿"
    }
}

@SuppressLint("DefaultLocale")
fun String.getFirstLetter():String{
    val result = StringBuilder()
    val pinyinTokens = PinyinConverter.getInstance().get(this)
    // Tokens of type 2 carry a pinyin transcription; others are kept as written
    pinyinTokens?.takeIf { it.size > 0 }?.forEach {
        if (it.type == 2) {
            result.append(it.pinyin)
        } else {
            result.append(it.source)
        }
    }
    val firstLetter = result.toString().substring(0, 1).uppercase(Locale.getDefault())
    // For example, a joined result of "zhang" gives "Z", while a leading digit or symbol such as
    // "1" falls through to "#".
    return if (firstLetter.matches(Regex("[A-Z]"))) {
        firstLetter.uppercase(Locale.getDefault())
    } else {
        "#"
    }
}

fun CharSequence.toSpannable(): SpannableString = SpannableString(this)

/** Colours the whole text. */
fun SpannableString.foregroundColor(@ColorInt color: Int): SpannableString = apply {
    setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The text coloured and sized (in sp). */
fun String.toStyledText(@ColorInt color: Int, sizeSp: Int): SpannableString = toSpannable().foregroundColor(color).apply {
    setSpan(AbsoluteSizeSpan(sizeSp, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
