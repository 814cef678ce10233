/*
 * Edits a literature draft kept both as a database row and as an html file under the app's files
 * folder. initData loads or creates the row in the background, then fills the rich editor from a
 * picked file path or from the draft's own content. submit writes the editor's text to
 * drafts/<uuid>/txt.html, updates the row and then calls afterSave, which subclasses override.
 * submit relies on localTxtData, which only the initData coroutine sets.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewBindActivity
import app.ui.binding.WriteEditBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.RichEditorHelper
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.LocalTxtData
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

/**
 * The literature editor over a local draft (the txt_entity row and its file): a picked txt or an
 * earlier draft opens in the rich editor, and submit keeps the text as the draft.
 */
open class LiteratureDraftEditActivity : BaseViewBindActivity<WriteEditBinding>() {

    companion object {
        /** A txt to open, to be released as a work of the release type. */
        @JvmStatic
        fun buildBundle(path: String, releaseType: Int): Bundle? =
            bundleOf("path" to path, "release_type" to releaseType, "IS_RELEASE" to true)

        /** A new draft, or the one of draftId; isRelease when the draft goes on to be released. */
        @JvmStatic
        fun createBundle(releaseType: Int, isRelease: Boolean, draftId: String? = null): Bundle? =
            bundleOf("release_type" to releaseType, "IS_RELEASE" to isRelease, "draft_id" to draftId)
    }

    val richEditorHelper: RichEditorHelper get() = binding.richEditor.richEditorHelper

    /**
     * Set in initData from the draft_id row or a new row; saveContent reads and updates it.
     */
    lateinit var localTxtData: LocalTxtData

    /**
     * The uuid of localTxtData once loaded; empty before that.
     */
    var draftId: String = ""

    protected var releaseType = 0

    override fun createBinding() = WriteEditBinding.inflate(layoutInflater)

    override fun initViews() {
        releaseType = intent.getIntExtra("release_type", 0)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The count is posted through runOnUiThread, so the label is changed on the main thread
        // whatever thread the helper calls from.
        richEditorHelper.wordCountListener = { count -> runOnUiThread { binding.tvWordCount.text = count } }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    override fun initData() {
        lifecycleScope.launch {
            val dao = AppDataBase.getInstance().localTxtDao
            // A missing draft_id, or one with no matching row, falls through to a new row named
            // "未命名草稿", which is inserted before any editing.
            localTxtData = intent.getStringExtra("draft_id")?.let { dao.findByUuidSuspend(it) }
                ?: LocalTxtData(uuid = UUID.randomUUID().toString(), uid = AppClient.getUid(), name = "未命名草稿")
                    .also { dao.insertSuspend(it) }
            draftId = localTxtData.uuid
            val path = intent.getStringExtra("path")
            // A non-empty path takes priority over the draft's own content; a path that is not a
            // regular file gives null and leaves the editor empty.
            val text = if (!path.isNullOrEmpty()) File(path).takeIf { it.isFile }?.readText() else localTxtData.getContent()
            text?.let { richEditorHelper.setContent(it) }
            // The draft takes the picked file's name without its extension; the row stores that
            // name at the next saveContent.
            if (!path.isNullOrEmpty()) localTxtData.name = File(path).nameWithoutExtension
        }
    }

    /** Writes the text into the draft's file and keeps the draft's row. */
    suspend fun saveContent(content: String) {
        // One folder per draft uuid, so each save overwrites the same file.
        val file = File(filesDir, "drafts/${localTxtData.uuid}/txt.html")
        file.parentFile?.mkdirs()
        file.writeText(content)
        localTxtData.path = file.path
        localTxtData.updateTime = System.currentTimeMillis()
        // Any local save marks the draft as not synced with the cloud.
        localTxtData.syncCloud = false
        AppDataBase.getInstance().localTxtDao.updateSuspend(localTxtData)
    }

    protected open fun submit() {
        lifecycleScope.launch {
            // afterSave runs only once the file write and the row update have finished.
            saveContent(richEditorHelper.content)
            showToast("已保存到草稿")
            afterSave()
        }
    }

    /** A draft to release asks whether the work is serial or short; else the editor stays open. */
    protected open fun afterSave() {
        if (intent.getBooleanExtra("IS_RELEASE", false)) {
            LiteratureDraftEditReleaseDialog(this).build(this, R.layout.dialog_create_literature_type).show()
        }
    }

    override fun onDestroy() {
        // The helper is destroyed before the base class's own teardown runs.
        richEditorHelper.destroy()
        super.onDestroy()
    }
}
