package app.richeditor

import android.webkit.WebView

/**
 * The reader's page (assets/reader.html: setData shows a chapter's text, setFontColor colours it)
 * for the system web view or the X5 one.
 */
class ReaderWebViewHelper(webView: WebView?, x5WebView: com.tencent.smtt.sdk.WebView?) {
    companion object {
        fun getPageUrl() = "file:///android_asset/reader.html"
    }
}
