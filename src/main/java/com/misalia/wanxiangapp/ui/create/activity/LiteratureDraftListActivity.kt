/*
 * Lists the current user's literature drafts from the local database and keeps the list live
 * through a query collected for the activity's lifetime. A second coroutine fetches the cloud
 * drafts and writes each one this device lacks as a file plus a row marked synced, which the live
 * query then shows. Delete, rename and cloud sync go through the view model. Tapping a draft
 * either returns it to a caller that asked with select_file or opens the draft editor, passing on
 * the release type and IS_RELEASE.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ext.showToast
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.LocalTxtData
import com.misalia.wanxiangapp.ui.create.adapater.TxtListAdapter
import com.misalia.wanxiangapp.ui.create.viewmodel.LiteratureDraftViewModel
import com.misalia.widget.AppToolbar
import kotlinx.coroutines.launch
import java.io.File

/**
 * The user's literature drafts, with those kept in the cloud that this device lacks: a draft is
 * synced to the cloud, renamed or deleted from its row; a tap opens it in the editor, or with
 * select_file hands its folder back (path, word_count).
 */
class LiteratureDraftListActivity : BaseActivity() {

    private val viewModel: LiteratureDraftViewModel by viewModels()

    private val adapter = TxtListAdapter()

    override fun getLayoutId(): Int = R.layout.activity_literature_draft_list

    override fun initViews() {
        findViewById<AppToolbar>(R.id.toolbar).apply {
            title = "草稿箱"
            setBackOnClickListener { finish() }
        }
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, position -> open(adapter.getItem(position)) }
        // A failed delete only shows a toast; the list itself is redrawn by the database query in
        // initData.
        adapter.delDraftListener = { item, _ ->
            lifecycleScope.launch { if (!viewModel.delete(item)) showToast("删除失败") }
        }
        // the row's item is renamed in place, so the list's new rows look the same to its diff
        adapter.reNameListener = { item, name, position ->
            lifecycleScope.launch { viewModel.rename(item, name); adapter.notifyItemChanged(position) }
        }
        // The toast shows the message half of the pair the view model returns, and the payload
        // redraws only that row's upload status.
        adapter.uploadToCloud = { item, position ->
            lifecycleScope.launch {
                showToast(viewModel.syncCloud(item).second)
                adapter.notifyItemChanged(position, TxtListAdapter.UPDATE_UPLOAD_STATUS)
            }
        }
    }

    override fun initData() {
        val dao = AppDataBase.getInstance().localTxtDao
        // Every emission for the uid replaces the adapter's whole list.
        lifecycleScope.launch { dao.observeByUid(AppClient.getUid()).collect { adapter.setData(it) } }
        lifecycleScope.launch {
            // Any failure while fetching the cloud list skips the merge and leaves the local list
            // as it is.
            val cloud = try { viewModel.getDrafts() } catch (e: Exception) { return@launch }
            for (work in cloud) {
                // Drafts already on this device, matched by uuid, are never overwritten by their
                // cloud copy.
                if (dao.findByUuidSuspend(work.uuid) != null) continue
                // Same drafts/<uuid>/txt.html layout as the editor's saveContent, so a merged
                // draft opens like a local one.
                val file = File(filesDir, "drafts/${work.uuid}/txt.html").apply { parentFile?.mkdirs(); writeText(work.content) }
                // syncCloud is true because this content came from the cloud.
                dao.insertSuspend(LocalTxtData(work.uuid, AppClient.getUid(), work.name, path = file.path, syncCloud = true))
            }
        }
    }

    private fun open(item: LocalTxtData) {
        // With select_file the caller gets the draft's folder rather than the file, and a
        // character count that is 0 when the content is null.
        if (intent.getBooleanExtra("select_file", false)) {
            setResult(RESULT_OK, Intent().putExtra("path", item.path?.let { File(it).parent })
                .putExtra("word_count", item.getContent()?.length?.toLong() ?: 0L))
            finish()
            return
        }
        // release_type and IS_RELEASE are forwarded unchanged from this list's own extras.
        val bundle = LiteratureDraftEditActivity.createBundle(
            intent.getIntExtra("release_type", 0), intent.getBooleanExtra("IS_RELEASE", false), item.uuid
        )
        jumpToActivity(LiteratureDraftEditActivity::class.java, bundle)
    }
}
