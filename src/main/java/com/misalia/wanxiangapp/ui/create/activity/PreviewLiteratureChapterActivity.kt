/*
 * Previews one chapter of a work, either as text in a web view or as a list of images. Launch
 * extras are copied into fields in onContentReady, and initViews then picks a branch from the text
 * flag. Text is taken from an explicit file path, then from a cached html file in the chapter's
 * subdirectory, then from the repository; images always come from the repository. Approval status
 * 4 or 8 selects the typed repository query in both branches.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.os.Bundle
import android.view.ViewStub
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.custom.view.ReaderWebView
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import com.misalia.wanxiangapp.ui.create.adapater.CartoonChapterPreViewAdapter
import com.misalia.wanxiangapp.util.FileUtil
import app.extensions.getThemeColor
import app.util.ext.showToast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewLiteratureChapterActivity : BaseActivity() {
    /**
     * worksId and episode together name the chapter, both for repository calls and for the cache
     * directory.
     */
    private var worksId: String = ""
    private var episode = 0

    private var approvalStatus = 0

    //是否为文本
    private var isTxt = false

    /**
     * Empty means no file was passed, so loadContent falls back to the cache and then the network.
     */
    private var contentPath: String = ""

    /**
     * initViews branches on isTxt, so it depends on the values set here; a missing key keeps the
     * default shown.
     */
    override fun onContentReady() {
        intent.extras?.let {
            worksId = it.getString("uuid", "")
            episode = it.getInt("episode", 0)
            approvalStatus = it.getInt("approvalStatus", 0)
            isTxt = it.getBoolean("is_txt", false)
            contentPath = it.getString("content_path","")
        }
    }

    override fun onPrepare() = Unit

    override fun initData() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        // Each branch inflates only its own ViewStub, so the views of the other layout never exist
        // in this activity.
        if (isTxt) {
            findViewById<ViewStub>(R.id.create_viewstub_cartoon_text).inflate()
            findViewById<ReaderWebView>(R.id.cartoon_web).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.windows_background
                )
            )
            loadDialog.show()
            // Loading starts before the page client is set. The page shows the text, and the
            // dialog shown above goes, only in onPageFinished, once this also completes; if the
            // page never finishes, the dialog stays up.
            val loadHtmlDeferred = lifecycleScope.async { loadContent() }
            //更新字体颜色
            findViewById<ReaderWebView>(R.id.cartoon_web).webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The colour is set after each page load from the theme's primary text
                    // attribute, so it follows the current theme.
                    findViewById<ReaderWebView>(R.id.cartoon_web).setFontColor(
                        this@PreviewLiteratureChapterActivity.getThemeColor(android.R.attr.textColorPrimary)
                    )
                    lifecycleScope.launch { showPage(loadHtmlDeferred) }
                }
            }
        } else {
            findViewById<ViewStub>(R.id.create_viewstub_cartoon_image).inflate()
            lifecycleScope.launch {
                try {
                    loadDialog.show()
                    // Only status 4 or 8 uses the typed query with "literature"; loadNetText
                    // repeats this rule, so change both together.
                    val workRes = if (approvalStatus == 4 || approvalStatus == 8) {
                        CreateWorksRepository.instance().getEpisodeContentByType("literature", worksId, episode)
                    } else {
                        CreateWorksRepository.instance().getEpisodeContent(worksId, episode)
                    }
                    // Null or empty imageList leaves the list without an adapter, and no error is
                    // shown.
                    workRes.imageList?.let {
                        if (it.isNotEmpty()) {
                            findViewById<RecyclerView>(R.id.recycler_view).adapter =
                                CartoonChapterPreViewAdapter(this@PreviewLiteratureChapterActivity, it)
                        }
                    }
                    loadDialog.dismiss()
                } catch (e : Exception) {
                    loadDialog.dismiss()
                    this@PreviewLiteratureChapterActivity.showToast("加载失败")
                }
            }
        }
    }

    /**
     * Example: with contentPath empty, worksId "abc" and episode 3, the chapter id is "abc3" and
     * the cache file is txt.html in that subdirectory.
     */
    private suspend fun loadContent(): String? {
        if (contentPath.isNotEmpty()) {
            // A given path that does not exist returns null without trying the cache or the
            // network.
            return loadLocalFile(contentPath)
        } else {
            val chapterId = worksId + episode
            val path = FileUtil.getSubDirPath(chapterId) + "/txt.html"
            return if (FileUtil.isFileExist(path)) {
                loadLocalFile(path)
            } else {
                loadNetText()
            }
        }
    }

    /**
     * The existence check runs on the caller's thread and only the read moves to IO; readText
     * decodes as UTF-8, and read errors propagate to the awaiting coroutine.
     */
    private suspend fun loadLocalFile(path: String) : String? {
        val file = File(path)
        if (!file.exists()) return null
        return withContext(Dispatchers.IO) {
            file.readText()
        }
    }

    /**
     * Returns the response's content field, which may be null.
     */
    private suspend fun loadNetText() : String? {
        return if (approvalStatus == 4 || approvalStatus == 8) {
            CreateWorksRepository.instance().getEpisodeContentByType("literature", worksId, episode).content
        } else {
            CreateWorksRepository.instance().getEpisodeContent(worksId, episode).content
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_preview_literature_chapter
    }

    companion object {
        private const val TAG = "PreviewLiteratureChapte"

        /**
         * Keys must match those read in onContentReady; a null contentPath comes back as ""
         * because getString returns its default for a null value.
         */
        fun createArguments(
            uuid: String,
            episode: Int,
            approvalStatus: Int,
            isTxt: Boolean,
            contentPath: String?
        ): Bundle {
            return bundleOf(
                "uuid" to uuid, "episode" to episode, "approvalStatus" to approvalStatus,
                "is_txt" to isTxt, "content_path" to contentPath
            )
        }
    }
}
