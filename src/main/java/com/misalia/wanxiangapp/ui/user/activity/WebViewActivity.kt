/*
 * Hosts a WebView that loads a URL passed in the launch extras, shows load progress in a toolbar
 * indicator, and offers share and open-in-browser menu actions. The extras are read into fields
 * first, then initViews sets the title and calls loadUrl, which configures the settings and both
 * clients before loading. File input requests from the page go through one stored ValueCallback,
 * which onActivityResult later completes with picked image URIs or null. Activity results are also
 * forwarded to the share library.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.ui.base.BaseViewBindActivity
import app.ui.binding.WebViewBinding
import com.misalia.wanxiangapp.custom.dialog.ShareDialog
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.util.ImageSelector
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.net.URISyntaxException

class WebViewActivity : BaseViewBindActivity<WebViewBinding>() {

    companion object {
        private const val TAG = "WebViewActivity"
        const val TITLE_KEY = "title"
        const val URL_KEY = "url"
        const val IS_SHARE_KEY = "is_share"
        /**
         * Builds the bundle that onContentReady reads back; a null title is stored as null, and
         * getString with a default turns it into an empty string there.
         */
        fun createArguments(
            url: String,
            title: String? = null,
            isShare: Boolean = false
        ) = bundleOf(URL_KEY to url, TITLE_KEY to title, IS_SHARE_KEY to isShare)
    }

    private var isShare: Boolean = false
    private val imageSelector: ImageSelector by lazy { ImageSelector(this) }
    private var title: String = ""
    private var url: String = ""
    /**
     * Pending answer for the page's current file input; each callback is completed once, with URIs
     * or null, and then cleared.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadUrl(path: String) {
        binding.webViewAboutWe.settings.apply {
            //允许Js脚本
            javaScriptEnabled = true
            //设置dom storage可读写
            domStorageEnabled = true
            //设置支持缩放
            setSupportZoom(true)
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden by the next
            // line.
            builtInZoomControls = true
            displayZoomControls = false

//开启图片加载

            blockNetworkImage = false

            // Lets an https page load some http subresources instead of blocking all mixed
            // content.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        }
        binding.webViewAboutWe.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressIndicator.setProgressCompat(newProgress, true)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                //可以去选择文件了
                //保存一份引用
                this@WebViewActivity.filePathCallback?.onReceiveValue(null);
                // Replaces the stored callback; the line above has already completed any earlier
                // one with null, so none is dropped unanswered.
                this@WebViewActivity.filePathCallback = filePathCallback
                // Returning true claims the request, so with no params or no accept types the new
                // callback stays pending until a later chooser or activity result completes it.
                if (fileChooserParams == null) {
                    return true
                }
                //选择的开放性类型
                val acceptTypes: Array<out String>? = fileChooserParams.acceptTypes
                if (acceptTypes.isNullOrEmpty()) {
                    return true
                }
                val acceptType = acceptTypes[0]
                if (acceptType.startsWith("image")) {
                    this@WebViewActivity.imageSelector.selectImage(1)
                } else {
                    this@WebViewActivity.filePathCallback?.onReceiveValue(null)
                    this@WebViewActivity.filePathCallback = null
                }
                return true
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Returning false leaves console messages to the WebView's default handling.
                return false
            }
        }
        //设置WebViewClient
        binding.webViewAboutWe.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the indicator and also removes it from layout, so it takes no space once
                // the page is done.
                binding.progressIndicator.hide()
                binding.progressIndicator.visibility = View.GONE
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Reacts only to requests whose URL begins with this login host; the request
                // itself still goes through the default path below.
                if (request?.url?.toString()?.startsWith("https://login.m.taobao.com/") == true) {
                    try {
                        // Parses the activity's stored url field, not the request URL, as an
                        // intent URI and assigns it to the activity's intent property; clearing
                        // component and selector and pinning the package limits the launch to that
                        // one app.
                        intent = Intent.parseUri(
                            this@WebViewActivity.url,
                            Intent.URI_INTENT_SCHEME
                        );
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.component = null;
                        intent.selector = null;

                        intent.setPackage("com.taobao.taobao");
                        val info = packageManager.queryIntentActivities(intent, 0);


                        // Launches only when at least one activity in that package resolves, with
                        // -1 meaning no result is expected; a malformed URI is caught and loading
                        // carries on.
                        if (info.size > 0) {
                            startActivityIfNeeded(intent, -1);
                        }
                    } catch (e: URISyntaxException) {
                    }
                }
                // Always returns the default, so the WebView fetches every resource itself.
                return super.shouldInterceptRequest(view, request)
            }
        }
        binding.webViewAboutWe.loadUrl(path)
    }

    override fun onPrepare() {

    }

    override fun onContentReady() {
        // Missing extras leave title and url empty; both must be filled before initViews, since it
        // loads url and shows title.
        intent.extras?.let {
            title = it.getString(TITLE_KEY, "")
            url = it.getString(URL_KEY, "")
            isShare = it.getBoolean(IS_SHARE_KEY)
        }
    }

    override fun initData() {
        binding.toolbar.run {
            setOnMenuItemClickListener {
                // Every item click is reported as handled, because handleMenuItem always returns
                // true.
                return@setOnMenuItemClickListener handleMenuItem(it)
            }
        }

    }

    override fun initViews() {
        binding.toolbar.run {
            setNavigationOnClickListener {
                onNavigationClick(it)
            }
            setTitle(this@WebViewActivity.title)
        }
        loadUrl(url)
    }

    override fun getLayoutId2() = R.layout.activity_web_view

    private fun handleMenuItem(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.share -> {
                ShareDialog(createShareListener()) {
                    // Share content is built only when the dialog asks for it, using the page url
                    // and title, an empty description and the launcher icon as thumbnail.
                    UMWeb(url, title, "", UMImage(this, R.mipmap.ic_launcher))
                }.show(supportFragmentManager, "")
            }

            R.id.openWeb -> {
                // Hands the same url to any browser-capable app; startActivity throws if none
                // resolves.
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                startActivity(intent)
            }
        }
        return true
    }

    private fun onNavigationClick(view: View) {
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share library sees every result before the file chooser handling below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, whatever its request code, completes a pending chooser with null.
        if (resultCode != Activity.RESULT_OK) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null

            return
        }
        when (requestCode) {
            // Request 0 takes one URI from imageSelector.photoUri(); if that is null the callback
            // is not completed and stays pending.
            0 -> {
                val imagePath = imageSelector.photoUri()
                imagePath?.run {
                    filePathCallback?.onReceiveValue(arrayOf(this))
                    filePathCallback = null
                }
            }

            // Request 1 passes all picked URIs from the result intent to the page, then clears the
            // callback even if none was pending.
            1 -> {
                //文件选择
                filePathCallback?.let {
                    val result = com.zhihu.matisse.Matisse.obtainResult(data)
                    it.onReceiveValue(result.toTypedArray())
                }
                filePathCallback = null
            }
        }
    }

    private fun createShareListener(): UMShareListener {
        return object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA?) {
                showToast("开始分享")
            }

            override fun onResult(share_media: SHARE_MEDIA?) {

            }

            override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                // Shows an empty toast when the error carries no message.
                showToast(throwable?.message ?: "")
            }

            override fun onCancel(share_media: SHARE_MEDIA?) {
            }
        }
    }
}
