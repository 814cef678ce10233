/*
 * String and Bitmap helpers: a wx-scheme URI under the application ID, an index letter via
 * PinyinConverter, two numbers parsed from a version-like string, regex checks, whole-string
 * styling, truncation and PNG Base64 round-trips. parseVersionPair relies on isDigits, and
 * NumericChecker.toSortKey repeats getFirstLetterUpper's pinyin conversion but keeps the whole
 * upper-cased key.
 */
package app.util.ext

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import com.misalia.wanxiangapp.BuildConfig
import media.image.PinyinConverter
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

/**
 * 根据传入参数不同即可能包含1个到多个Query参数的返回URI
 */
fun String.buildWxUri(vararg pairs: Pair<String, String?>?): Uri {
    val builder = Uri.Builder()
        .scheme("wx")
        .authority(BuildConfig.APPLICATION_ID)
        .path("/" + this)
    // Null pairs are skipped, and each remaining pair adds one parameter in argument order, so a
    // repeated key appears more than once.
    pairs.forEach { pair ->
        if (pair != null) {
            builder.appendQueryParameter(pair.first, pair.second)
        }
    }
    return builder.build()
}

@SuppressLint("DefaultLocale")
fun String.getFirstLetterUpper():String{
    val stringBuilder = StringBuilder()
    val l = PinyinConverter.getInstance().get(this)
    if(l != null && l.size > 0){
        l.forEach {
            // type 2: a Chinese character, use its pinyin
            if (it.type == 2){
                stringBuilder.append(it.pinyin)
            } else{
                stringBuilder.append(it.source)
            }
        }
    }
    // Only the first character of the converted text is read; empty text gives "#".
    val sub = stringBuilder.toString().take(1).toUpperCase()
    // Only an ASCII letter A to Z passes, so a leading digit, symbol or unconverted character
    // returns "#".
    return if(sub.contains("[A-Z]".toRegex())){
        sub.toUpperCase()
    }else "#"
}

/**
 * Example: "app_12-34!x.apk" is cut at the first dot to "app_12-34!x"; the text between the first
 * underscore and first hyphen gives 12, and the text after the hyphen up to "!" gives 34, so (12,
 * 34).
 */
fun String.parseVersionPair(): Pair<Int, Int> {
    val v = this.substringBefore(".")
    var a = 0
    var b = 0
    // Both numbers stay 0 unless an underscore comes before a hyphen, and either stays 0 when its
    // part is not all digits.
    if (v.indexOf("_") != -1 && v.indexOf("-") != -1 && v.indexOf("_") < v.indexOf("-")) {
        val start1 = v.indexOf("_")
        val end1 = v.indexOf("-")
        val value1 = v.substring(start1 + 1,end1)
        if (value1.isDigits()) {
            a = value1.toInt()
        }
        val value2 = v.substringAfter("-")
        val end2 = value2.indexOf("!")
        val c = if (end2 != -1) {
            end2
        } else {
            value2.length
        }
        val value3 = value2.substring(0, c)
        if (value3.isDigits()) {
            b = value3.toInt()
        }
    }
    return Pair(a, b)
}


fun String.isEmail(): Boolean {
    val regRule: String = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"
    return Pattern.compile(regRule).matcher(this).matches()
}

fun String.isStrongPassword(): Boolean {
    // Needs 8 to 18 characters with at least one digit, one lowercase and one uppercase letter.
    val regRule: String = "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,18}$"
    return Pattern.compile(regRule).matcher(this).matches()
}

fun String.isDigits(): Boolean {
    val regRule: String = "^[0-9]+$"
    return Pattern.compile(regRule).matcher(this).matches()
}

fun String.isPhoneNumber(): Boolean {
    // Exactly eleven characters: 1, one listed second character, then nine digits.
    val regRule: String = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$"
    return Pattern.compile(regRule).matcher(this).matches()
}

/**
 * The three spans cover the whole string, and the size is in density-independent pixels because
 * the dip flag is true.
 */
fun String.styleText(color: Int, textSize: Int, typeface: Int = Typeface.BOLD): SpannableString{
    return SpannableString(this).apply {
        setSpan(AbsoluteSizeSpan(textSize, true), 0,
            this@styleText.count(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(color), 0,
            this@styleText.count(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(typeface), 0,
            this@styleText.count(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun String.ellipsize(length:Int):String{
    return if (this.length > length){
        // Example: "abcdef".ellipsize(4) gives "abcd…"; strings no longer than length are returned
        // unchanged.
        this.slice(0 until length) + "…"
    }else this
}

fun Bitmap.bitmapToBase64(quality :Int = 100):String{
    val baos:ByteArrayOutputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument has no effect on the output.
    compress(Bitmap.CompressFormat.PNG,quality, baos)
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
}

fun String.base64ToBitmap():Bitmap{
    val bitmapArray:ByteArray = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bitmapArray,0, bitmapArray.size)
}

/** The checks that are called as NumericChecker members. */
object NumericChecker {

    /** The sort key of a name: Chinese characters as their pinyin, the rest as written, upper-cased. */
    fun toSortKey(name: String?): String =
        PinyinConverter.getInstance().get(name ?: "").joinToString("") { if (it.type == 2) it.pinyin else it.source }.uppercase()
}
