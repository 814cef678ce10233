/*
 * A reader WebView that loads the ReaderWebViewHelper page in init and then pushes text, font
 * colour and font size into it. Content and colour reach the page through JavaScript calls to
 * setData and setFontColor. Font size goes through the WebView settings instead. Size, background
 * colour and font colour choices are saved to SPreferenceHelper.
 */
package app.richeditor

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.ColorInt
import app.home.tabs.ReaderTheme
import com.misalia.common.util.SPreferenceHelper
import com.tencent.smtt.sdk.WebView
import java.net.URLEncoder

class ReaderWebView2(context: Context, attrs: AttributeSet?) : WebView(context.createConfigContext(), attrs) {

    val readerWebViewHelper = ReaderWebViewHelper(null, this)

    /**
     * Starts from the settings default. setFontSize lets callers restore a saved value.
     */
    private var fontSize: Int = settings.defaultFontSize
    private var content: String? = null

    init {
        settings.javaScriptEnabled = true
        loadUrl(ReaderWebViewHelper.pageUrl)
    }

    /**
     * Steps up by 2 and clamps at 40, returning false once clamped. For example, 40 becomes 42,
     * the method returns false, the size is reset to 40 and 40 is saved.
     */
    fun increaseFontSize(): Boolean{
        fontSize+=2
        return (fontSize <= 40).also {
            if(!it){
                fontSize = 40
            }
            settings.defaultFontSize = fontSize
            SPreferenceHelper.getInstance().put("reader_font_size", settings.defaultFontSize)
        }
    }

    /**
     * Steps down by 2 and clamps at 10. For example, 11 becomes 9, the method returns false, and
     * 10 is applied and saved.
     */
    fun decreaseFontSize(): Boolean{
        fontSize-=2
        return (fontSize >= 10).also {
            if(!it){
                fontSize = 10
            }
            settings.defaultFontSize = fontSize
            SPreferenceHelper.getInstance().put("reader_font_size", settings.defaultFontSize)
        }
    }

    /**
     * Unlike the step methods, this neither clamps nor saves the value.
     */
    fun setFontSize(fontSize: Int){
        this.fontSize = fontSize
        settings.defaultFontSize = fontSize
    }

    fun resetView() {

    }

    fun loadContent(content: String?) {
        this.content = content
        // URL-encoding keeps quotes and line breaks in the text from breaking the single-quoted
        // JavaScript literal. Null content is sent as an empty string.
        evaluateJavascript("javascript:setData('${URLEncoder.encode(this.content ?: "", "UTF-8")}');", null)
    }

    fun setBackGround(readBgChecked: ReaderTheme) {
        if(readBgChecked.hasBackgroundImage()){
            setBackgroundResource(readBgChecked.backgroundResId())
        }else{
            setBackgroundColor(readBgChecked.backgroundColor())
            SPreferenceHelper.getInstance().put("reader_background_color", readBgChecked.backgroundColor())
        }
        // The background colour is saved only when there is no image. Themes with a white or
        // opaque black background clear the page font colour, and all other themes apply their own
        // fontColor.
        if(readBgChecked.backgroundColor()==Color.WHITE || readBgChecked.backgroundColor()==0xFF000000.toInt()){
            setFontColor(null)
        }else{
            setFontColor(readBgChecked.fontColor())
        }
    }

    fun setFontColor(@ColorInt fontColor: Int?) {
        if(fontColor==null){
            evaluateJavascript("javascript:setFontColor('');", null)
            // Null clears the page colour with an empty string and saves 0 as the stored colour.
            SPreferenceHelper.getInstance().put("reader_font_color", 0)
            return
        }
        with(fontColor){
            // Splits the ARGB int into a CSS rgba value. For example, 0x80FF0000 becomes red 255,
            // green 0, blue 0 and alpha 128/255, about 0.5.
            evaluateJavascript("javascript:setFontColor('rgba( ${(shr(16)) and 0x000000FF },${(shr(8)) and 0x000000FF },${(and(0xFF))},${((shr(24)) and 0xFF) / 255f})');", null)
            SPreferenceHelper.getInstance().put("reader_font_color", fontColor)
        }
    }

    companion object{

        /* Android 5.0、5.1 使用新的 Configuration 创建 Context */
        private fun Context.createConfigContext() : Context {
            // Only API 21 and 22 get a context built from a new empty Configuration. Every other
            // version uses the given context unchanged.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val configuration = Configuration()
                createConfigurationContext(configuration)
            } else this
        }

    }
}
