/*
 * Collects a new literature work's info and hands it to the view model for release; the chapter
 * text was already saved by the editor. The chapter's folder and its word count come from the
 * extras before the views are wired. Categories are picked from a dialog built from the tags
 * getSecondCate returns. Release needs only a work cover.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingActivity
import app.ui.binding.ActivityCompleteLiteratureBinding
import app.util.ext.showToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteLiteratureViewModel
import kotlinx.coroutines.launch
import java.io.File

/**
 * The info of a new literature work whose first chapter was written in the editor: cover, name,
 * description, categories, the chapter's name and when it comes out. Release uploads it in the
 * background and goes back to the works list.
 */
open class CompleteLiteratureActivity : BaseBindingActivity<ActivityCompleteLiteratureBinding>() {

    companion object {
        /** The release type (0 serial, 1 short), the editor's mode, the chapter's file and its draft. */
        @JvmStatic
        fun createBundle(releaseType: Int, mode: Int, path: String?, draftId: String?) =
            bundleOf("release_type" to releaseType, "mode" to mode, "path" to path, "draft_id" to draftId)
    }

    private val viewModel: CompleteLiteratureViewModel by viewModels()

    private val uploadImageDialog by lazy { CreateCartoonInfoUploadImageDialogInit.instance() }

    private val releaseDateTypeDialog by lazy { ReleaseDateTypeDialogFactory() }

    override fun getLayoutId(): Int = R.layout.activity_complete_literature

    override fun onContentReady() {
        intent.extras?.let {
            viewModel.releaseType = it.getInt("release_type")
            // the workers read the chapter's txt.html in its folder
            viewModel.localPath = it.getString("path")?.let { path -> File(path).parent }.orEmpty()
            // The count is the length of the file's whole text, markup included. It stays null
            // when localPath has no txt.html. For example a txt.html holding "<p>ab</p>" counts 9.
            viewModel.wordCount = viewModel.localPath.let { File(it, "txt.html") }.takeIf { it.isFile }?.readText()?.length?.toLong()
        }
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupViews()
    }

    /**
     * Open so a subclass can wire the views differently. It runs after the binding gets its view
     * model.
     */
    open fun setupViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        binding.imgCover.setOnClickListener { uploadImageDialog.show(supportFragmentManager, "") }
        binding.llWorksCate.setOnClickListener { pickCategories() }
        binding.llReleaseDate.setOnClickListener { releaseDateTypeDialog.show(supportFragmentManager, "") }
        binding.imgCloseDate.setOnClickListener { setReleaseDate(null) }
        releaseDateTypeDialog.onSelected = ::setReleaseDate
        // Release type 1 hides the chapter name field.
        binding.inputLayoutChapterName.visibility = if (viewModel.releaseType == 1) View.GONE else View.VISIBLE
        binding.btnCreate.setOnClickListener { release() }
    }

    override fun initData() {
    }

    private fun pickCategories() {
        lifecycleScope.launch {
            // getSecondCate suspends; a null result opens no dialog.
            val tags = viewModel.getSecondCate() ?: return@launch
            MaterialAlertDialogBuilder(this@CompleteLiteratureActivity)
                .setTitle("作品分类")
                .setMultiChoiceItems(tags.map { it.name }.toTypedArray(), BooleanArray(tags.size)) { _, which, isChecked ->
                    tags[which].isSelect = isChecked
                }
                .setPositiveButton("确定") { _, _ ->
                    val selected = tags.filter { it.isSelect }
                    viewModel.tagIds = selected.map { it.id }.toTypedArray()
                    // For example, tags A and B selected give "A、B"; a tag with no name adds an
                    // empty part.
                    viewModel.tagNames.value = selected.joinToString("、") { it.name.orEmpty() }
                }
                .show()
        }
    }

    private fun setReleaseDate(date: String?) {
        viewModel.releaseDate.value = date
        viewModel.showReleaseDate.value = date != null
    }

    private fun release() {
        // Only the work cover is required here; returning showToast's result ends the method.
        if (viewModel.cover.value.isNullOrEmpty()) return showToast("请上传作品封面")
        lifecycleScope.launch {
            val result = viewModel.release()
            if (result.isSuccess) {
                // update_type 0 goes with the release type to the works list. On failure the
                // screen stays and shows the result's message or a fallback.
                jumpToActivity(CreateLiteratureListActivity::class.java, bundleOf("release_type" to viewModel.releaseType, "update_type" to 0))
                finish()
            } else {
                showToast(result.mes ?: "发布失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val image = uploadImageDialog.pickedImage(requestCode, resultCode, data) ?: return
        // An unreadable image returns before the assignment, so the cover keeps its previous path.
        viewModel.cover.value = CartoonContentPicker.copy(this, image, ".jpg") ?: return
    }
}
