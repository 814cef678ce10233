/*
 * Collects a new cartoon's info, copies picked cover images into app files, and hands everything
 * to the view model for release. One upload dialog serves both covers. pickChapterCover is set
 * when the dialog opens, and tells onActivityResult which LiveData gets the copied path.
 * Categories come back from the view model through cateTags, whose observer opens the chooser that
 * fills cateIds and cateNames.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingActivity
import app.ui.binding.CompleteCartoonInfoBinding
import app.upload.dialog.ReleaseDateTypeDialog
import app.util.ext.showToast
import com.misalia.wanxiangapp.ui.create.activity.base.chooseCategories
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteCartoonInfoViewModel
import kotlinx.coroutines.launch

/**
 * The info of a new cartoon whose first episode's content was picked before: cover, name,
 * description, categories, the episode's cover and name, and when it comes out. Release uploads
 * it all in the background and goes back to the works list.
 */
class CompleteCartoonInfoActivity : BaseBindingActivity<CompleteCartoonInfoBinding>() {

    companion object {
        /** The picked content (paths joined by ",") and the release type: 0 comic, 1 animation. */
        fun buildArgs(localPath: String, releaseType: Int) =
            bundleOf("local_path" to localPath, "release_type" to releaseType)
    }

    private val viewModel: CompleteCartoonInfoViewModel by viewModels()

    /**
     * Shared by the work cover and the chapter cover.
     */
    private val uploadImageDialog by lazy { CreateCartoonInfoUploadImageDialogInit.instance() }

    private val releaseDateTypeDialog by lazy { ReleaseDateTypeDialogFactory() }

    /** Whether a picked picture is the episode's cover rather than the work's. */
    private var pickChapterCover = false

    override fun getLayoutId(): Int = R.layout.activity_complete_cartoon_info

    /**
     * Missing extras leave the view model's defaults. fileType is set to the release type, so a
     * comic's pages go as type 0 and an animation's video as type 1.
     */
    override fun onContentReady() {
        intent.extras?.let {
            viewModel.localPath = it.getString("local_path", "")
            viewModel.releaseType = it.getInt("release_type")
            viewModel.fileType = viewModel.releaseType
        }
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.toolbar.setBackOnClickListener { finish() }
        binding.imgCover.setOnClickListener { showUploadDialog(false) }
        binding.imgChapterCover.setOnClickListener { showUploadDialog(true) }
        // Only starts the request; the chooser opens when cateTags changes.
        binding.llWorksCate.setOnClickListener { viewModel.getSecondCate() }
        binding.llReleaseDate.setOnClickListener { releaseDateTypeDialog.show(supportFragmentManager, "") }
        binding.imgCloseDate.setOnClickListener { setReleaseDate(null) }
        // Null comes from the close icon and a date from the dialog; both pass through
        // setReleaseDate.
        releaseDateTypeDialog.onSelected = ::setReleaseDate
        binding.btnCreate.setOnClickListener { release() }
    }

    override fun initData() {
        viewModel.cateTags.observe(this) { chooseCategories(it, viewModel.cateIds, viewModel.cateNames) }
    }

    private fun showUploadDialog(chapterCover: Boolean) {
        pickChapterCover = chapterCover
        uploadImageDialog.show(supportFragmentManager, "")
    }

    /**
     * Null clears the date and hides it; any date shows it.
     */
    private fun setReleaseDate(date: String?) {
        viewModel.releaseDate.value = date
        viewModel.showReleaseDate.value = date != null
    }

    private fun release() {
        // The work cover is checked before the chapter cover, so only the first missing one is
        // reported, and nothing is released.
        when {
            viewModel.cover.value.isNullOrEmpty() -> showToast("请上传作品封面")
            viewModel.chapterCover.value.isNullOrEmpty() -> showToast("请上传章节封面")
            else -> lifecycleScope.launch {
                val result = viewModel.release()
                if (result.isSuccess) {
                    // On success the works list opens on the same release type and this screen
                    // closes. On failure the screen stays and shows the result's message or a
                    // fallback.
                    jumpToActivity(CreateCartoonListActivity::class.java, bundleOf("release_type" to viewModel.releaseType))
                    finish()
                } else {
                    showToast(result.mes ?: "发布失败")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // pickedImage gives null for results that aren't its pick, and copy gives null for
        // unreadable images. Either way both covers stay as they were.
        val image = uploadImageDialog.pickedImage(requestCode, resultCode, data) ?: return
        val path = CartoonContentPicker.copy(this, image, ".jpg") ?: return
        if (pickChapterCover) viewModel.chapterCover.value = path else viewModel.cover.value = path
    }
}
