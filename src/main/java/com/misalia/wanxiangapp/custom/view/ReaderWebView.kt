/*
 * Shows reader text in a WebView that loads the page from ReaderWebViewHelper and styles it
 * through that page's JavaScript functions setData and setFontColor. Font size is kept in a field
 * and copied to settings.defaultFontSize; the two availability getters step it by 2 within 10..40.
 * Chosen size, background color and font color are saved with SPreferenceHelper.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView
import androidx.annotation.ColorInt
import app.home.tabs.ReaderTheme
import app.richeditor.ReaderWebViewHelper
import com.misalia.common.util.SPreferenceHelper
import java.net.URLEncoder

class ReaderWebView(context: Context, attrs: AttributeSet?) :
    WebView(context.applyConfiguration(), attrs) {

    private var content: String? = null
    private val readerWebViewHelper = ReaderWebViewHelper(this, null)
    private var fontSize = settings.defaultFontSize

    val isEnlargeTextAvailable: Boolean
        get() {
            // Reading this property has side effects: it grows the size by 2, clamps at 40,
            // applies and saves it. Example: 38 gives 40 and true, while 40 gives 42, clamped back
            // to 40, and false.
            fontSize += 2
            val result = fontSize <= 40
            if (!result) {
                fontSize = 40
            }
            settings.defaultFontSize = this.fontSize
            SPreferenceHelper.getInstance().put("reader_font_size", settings.defaultFontSize)
            return result
        }

    val isNarrowTextAvailable: Boolean
        get() {
            // Same pattern downward: 12 gives 10 and true, while 10 gives 8, clamped to 10, and
            // false.
            fontSize -= 2
            val result = fontSize >= 10
            if (!result) {
                fontSize = 10
            }
            settings.defaultFontSize = this.fontSize
            SPreferenceHelper.getInstance().put("reader_font_size", settings.defaultFontSize)
            return result
        }

    init {
        settings.javaScriptEnabled = true
        loadUrl(ReaderWebViewHelper.getPageUrl())
    }

    fun setContent(data: String?) {
        content = data
        // URL-encoding keeps quotes and newlines from breaking the single-quoted JS string, but
        // spaces become '+'. Null content is sent as an empty string.
        evaluateJavascript("javascript:setData('" + URLEncoder.encode(content ?: "", "UTF-8") + "');",
            null)
    }

    fun getFontSize(): Int {
        return fontSize
    }

    fun setFontSize(fontSize: Int) {
        this.fontSize = fontSize
        // Unlike the getters above, this neither clamps nor saves the value.
        settings.defaultFontSize = fontSize
    }

    fun getReaderWebViewHelper(): ReaderWebViewHelper {
        return readerWebViewHelper
    }

    fun setBackGround(readBgChecked: ReaderTheme) {

        // Only color backgrounds are saved here; image backgrounds are not stored.
        if (readBgChecked.isImageBackground()) {
            setBackgroundResource(readBgChecked.getBackgroundRes())
        } else {
            setBackgroundColor(readBgChecked.getBackgroundColor())
            SPreferenceHelper.getInstance().put("reader_background_color",
                readBgChecked.getBackgroundColor())
        }

        // White or black backgrounds clear the page font color instead of using the theme's font
        // color.
        if (readBgChecked.getBackgroundColor() == Color.WHITE || readBgChecked.getBackgroundColor() == Color.BLACK) {
            setFontColor(null)
        } else {
            setFontColor(readBgChecked.getFontColor())
        }
    }

    fun setFontColor(@ColorInt color: Int?) {
        if (color == null) {
            evaluateJavascript("javascript:setFontColor('');", null)
            // 0 is stored to mean no custom color.
            SPreferenceHelper.getInstance().put("reader_font_color", 0)
        } else {
            // Example: 0x80FF0000 gives red 255, green 0, blue 0, and alpha 128 through ushr,
            // since the top bit makes the masked value negative, giving "rgba(
            // 255,0,0,0.5019608)".
            val red = color and (0xFF shl 16) shr 16
            val green = color and (0xFF shl 8) shr 8
            val blue = color and (0xFF shl 0) shr 0
            val alpha = color and (0xFF shl 24) ushr 24
            val rgbaColor = "rgba( $red,$green,$blue,${alpha / 255f}" + ")"
            evaluateJavascript("javascript:setFontColor('$rgbaColor');", null)
            SPreferenceHelper.getInstance().put("reader_font_color", color)
        }

    }

    companion object {

        /**
         * On API 21-22 the webview gets a context with a fresh configuration.
         */
        private fun Context.applyConfiguration(): Context {
            return if (Build.VERSION.SDK_INT in 21..22) {
                this.createConfigurationContext(
                    Configuration()
                )
            } else {
                this
            }
        }
    }
}
