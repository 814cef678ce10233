/*
 * A WebView that hosts a rich editor page. It loads RichEditorHelper.SETUP_HTML, exposes the
 * helper to page scripts as "Android", and forwards page start, finish and error events to the
 * helper's optional callbacks. File inputs on the page go to an ImageSelector, and the pending
 * ValueCallback waits in filePathCallback until deliverFilePaths answers it. Web contents
 * debugging is turned on only for debuggable builds.
 */
package app.richeditor

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.misalia.wanxiangapp.custom.view.RichEditorHelper
import com.misalia.wanxiangapp.util.ImageSelector

class RichEditorWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    val richEditorHelper = RichEditorHelper(this, null)

    init {
        settings.javaScriptEnabled = true
        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return false
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Any earlier chooser request still waiting is answered with null before it is
                // replaced.
                this@RichEditorWebView.filePathCallback?.onReceiveValue(null)
                this@RichEditorWebView.filePathCallback = filePathCallback
                // Returning true takes over the chooser even when no image is requested. The
                // callback then stays pending until deliverFilePaths or the next chooser call.
                if(fileChooserParams == null){
                    return true
                }
                fileChooserParams.acceptTypes?.apply {
                    if(isEmpty()){
                        return@apply
                    }
                    val type = this[0]
                    if(type.startsWith("image")){
                        imageSelector?.apply {
                            selectImage(1)
                        }
                    }
                }
                return true
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                richEditorHelper.onPageFinished?.invoke()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                richEditorHelper.onPageStarted?.invoke()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                richEditorHelper.onReceivedError?.invoke()
            }
        }
        // Registered before loadUrl so that "Android" is available to scripts on the setup page.
        addJavascriptInterface(richEditorHelper, "Android")
        loadUrl(RichEditorHelper.SETUP_HTML)
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    fun resetState(){

    }

    /**
     * Passes the chosen URIs, or null on cancel, to the waiting callback, then clears it so each
     * request is answered once.
     */
    fun deliverFilePaths(uris: Array<Uri>?){
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    var imageSelector: ImageSelector? = null


    override fun destroy() {
        //这里是个易错点，需要把WebView 从 ViewTree 中 remove掉
        (parent as? ViewGroup)?.removeView(this)
        // Stops loading and disables scripts before super.destroy runs.
        this.stopLoading()
        this.settings.javaScriptEnabled = false
        this.clearHistory()
        this.removeAllViews()
        // 销毁WebView
        super.destroy()
    }

    var filePathCallback: ValueCallback<Array<Uri>>? = null
}
