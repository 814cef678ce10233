/*
 * Wraps a rich-text editor page shown in either a system web view or an X5 web view, and prefers
 * the system one whenever it is non-null. Calls from the app run JavaScript snippets through
 * evaluateJs. The page calls back into the two @JavascriptInterface methods, which update content
 * and notify the listeners. Picked images come back through onActivityResult and are handed to the
 * same view. getDesc suspends until the page returns its text.
 */
package com.misalia.wanxiangapp.custom.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback as WebValueCallback
import androidx.annotation.ColorInt
import app.richeditor.RichEditorWebView
import app.richeditor.RichWebView
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.util.ImageSelector
import com.tencent.smtt.sdk.ValueCallback
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.suspendCancellableCoroutine
import java.net.URLEncoder
import kotlin.coroutines.resume

class RichEditorHelper(private val webView: RichEditorWebView?, private val x5WebView: RichWebView?) {
    companion object {
        /**
         * The editor page's address, built from the configured base host.
         */
        val SETUP_HTML: String = UrlConstant.baseHostValue + "ckeditor/ck_edit.html"
    }

    var wordCountListener: ((String) -> Unit)? = null
    var contentChangeListener: ((String) -> Unit)? = null
    var onPageStarted: (() -> Unit)? = null
    var onPageFinished: (() -> Unit)? = null
    var onReceivedError: (() -> Unit)? = null
    var content: String = ""
        private set
    private var uri: Uri? = null

    // Runs the script on the system web view if present, otherwise on the X5 one.
    private fun evaluateJs(script: String, resultCallback: ((String) -> Unit)? = null) {
        webView?.evaluateJavascript(script, resultCallback?.let { callback -> WebValueCallback<String> { callback(it) } })
                ?: run { x5WebView?.evaluateJavascript(script, resultCallback?.let { callback -> ValueCallback<String> { callback(it) } }) }
    }

    fun requestSts(content: String) {
        // The content is inserted as a raw JavaScript argument, with no encoding as setData gets,
        // so it must already be valid script.
        evaluateJs("javascript:getSts($content);")
    }

    fun setDarkMode(isDarkMode: Boolean) {
        if (isDarkMode) {
            evaluateJs("javascript:darkMode()")
        } else {
            evaluateJs("javascript:lightMode()")
        }
    }

    @JavascriptInterface
    fun contentChangeCallback(content: String) {
        // Keeps content in step with edits made inside the page, not just with values pushed by
        // setContent.
        this.content = content
        contentChangeListener?.invoke(content)
    }

    fun destroy() {
        webView?.destroy()
                ?: run {
                    x5WebView?.destroy()
                }
    }

    /**
     * Suspends until the page's result arrives, then strips every double quote, including the ones
     * JSON adds around a string result.
     */
    suspend fun getDesc() = suspendCancellableCoroutine<String> { cont ->
        evaluateJs("javascript:getTxt();") { cont.resume(it.replace("\"", "")) }
    }

    fun getUrl(): String? {
        return if (webView != null) webView.url else x5WebView?.url
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result other than OK hands null to the view for any request code before returning.
        if (resultCode != Activity.RESULT_OK) {
            webView?.deliverFilePaths(null)
                    ?: run {
                        x5WebView?.deliverFileResult(null)
                    }
            return
        }
        // With an OK result, only request code 1 is handled, and other codes deliver nothing.
        if (requestCode == 1) {
            val uris = Matisse.obtainResult(data).toTypedArray()
            uri = uris[0]
            webView?.deliverFilePaths(uris)
                    ?: run { x5WebView?.deliverFileResult(uris) }
        }
    }

    fun setReadOnlyMode() {
        evaluateJs("javascript:readOnlyMode();")
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        webView?.setBackgroundColor(color)
                ?: run { x5WebView?.setBackgroundColor(color) }
    }

    fun setContent(content: String) {
        this.content = content
        // URL-encoding lets the text sit inside the single-quoted JavaScript string; for example,
        // a b'c becomes a+b%27c.
        evaluateJs("javascript:setData('${URLEncoder.encode(content, "UTF-8")}');")
    }

    fun setImageSelector(imageSelector: ImageSelector) {
        // Unlike the other setters, this assigns to both views when both exist.
        webView?.imageSelector = imageSelector
        x5WebView?.imageSelector = imageSelector
    }

    @JavascriptInterface
    fun wordCount(count: String) {
        wordCountListener?.invoke(count)
    }
}
