package com.misalia.wanxiangapp.ui.create.activity

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.ReaderWebView
import app.util.ext.showToast
import kotlinx.coroutines.Deferred

/**
 * Waits for the chapter content and shows it in the reader, or a toast when it
 * could not be loaded; the loading dialog is dismissed in every case.
 */
suspend fun PreviewLiteratureChapterActivity.showPage(page: Deferred<String?>) {
    try {
        val pageStr = page.await()
        // An empty chapter counts as a failed load and gets the same toast as an exception.
        if (pageStr.isNullOrEmpty()) {
            showToast("加载失败")
            return
        }
        findViewById<ReaderWebView>(R.id.cartoon_web).setContent(pageStr)
    } catch (e: Exception) {
        showToast("加载失败")
    } finally {
        // Also runs after the early return, so the dialog never stays open.
        loadDialog.dismiss()
    }
}
