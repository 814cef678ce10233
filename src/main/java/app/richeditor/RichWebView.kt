/*
 * A com.tencent.smtt WebView that hosts the rich editor page, enables JavaScript and exposes
 * richEditorHelper to page script as "Android". Page start, finish and error events are forwarded
 * to the helper's optional callbacks. When the page opens a file chooser, its callback is kept in
 * filePathCallback and, for image types, imageSelector is started; the host must later call
 * deliverFileResult to complete or cancel that request. destroy detaches the view and stops script
 * before releasing it.
 */
package app.richeditor

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import com.misalia.wanxiangapp.custom.view.RichEditorHelper
import com.misalia.wanxiangapp.util.ImageSelector
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class RichWebView(context: Context, attrs: AttributeSet?) : WebView(createCompatContext(context), attrs) {

    /**
     * Holds at most one pending chooser request; it is cleared once answered through
     * deliverFileResult.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var imageSelector: ImageSelector? = null
    val richEditorHelper: RichEditorHelper = RichEditorHelper(null, this)

    companion object {
        // On API 21 and 22 the WebView gets a context with a fresh configuration
        private fun createCompatContext(context: Context): Context {
            if (Build.VERSION.SDK_INT in 21..22) {
                return context.createConfigurationContext(Configuration())
            }
            return context
        }
    }

    init {
        settings.javaScriptEnabled = true

        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?): Boolean {
                // Answering an earlier unanswered request with null cancels it before the new one
                // replaces it.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback

                // Returning true with nothing launched leaves the request pending until
                // deliverFileResult or the next chooser call answers it.
                if (params == null) return true
                val acceptTypes: Array<out String>? = params.acceptTypes

                if (acceptTypes.isNullOrEmpty()) return true
                val accept = acceptTypes[0]


                if (accept.startsWith("image")) {
                    imageSelector?.selectImage(1)
                }
                return true
            }

            // Returning false leaves console messages to the default handling.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return false
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The helper's callbacks are nullable, so events are dropped while no handler is
                // set.
                richEditorHelper.onPageFinished?.invoke()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                richEditorHelper.onPageStarted?.invoke()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                richEditorHelper.onReceivedError?.invoke()
            }

        }

        // Page script reaches the helper's exposed methods through the global name "Android".
        addJavascriptInterface(richEditorHelper, "Android")

        // Loaded last in init, after both clients and the script interface are installed, so the
        // first page events and calls reach them.
        loadUrl(RichEditorHelper.SETUP_HTML, mapOf("Referer" to "editor.host.example"))
    }

    /**
     * A null array tells the page the choice was cancelled; clearing the field afterwards stops
     * the same request from being answered twice.
     */
    fun deliverFileResult(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    override fun destroy() {
        (this.parent as? ViewGroup)?.removeView(this)
        stopLoading()
        settings.javaScriptEnabled = false
        clearHistory()
        removeAllViews()
        super.destroy()
    }
}
