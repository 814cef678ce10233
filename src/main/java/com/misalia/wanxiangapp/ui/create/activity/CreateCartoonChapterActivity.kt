/*
 * Edits one cartoon chapter. Content is picked through CartoonContentPicker, the cover through an
 * image dialog and the date through a date dialog, all written into the view model. worksId must
 * be filled from the extras before the view model is first touched, because its factory reads it
 * then. saveChapter releases a new chapter or modifies the given episode, then returns to the
 * works list. Back shows a save prompt when the view model has changes.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingActivity
import app.ui.binding.CreateCartoonChapterActivityBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonChapterViewModel
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

/**
 * A new chapter of a cartoon, or a change of one: its content (pages or a video, by the work's
 * release type), cover, name and release date.
 */
class CreateCartoonChapterActivity : BaseBindingActivity<CreateCartoonChapterActivityBinding>() {

    companion object {
        /**
         * Request code of the content picker, distinct from the 0 and 1 that onActivityResult
         * takes as the image dialog's.
         */
        private const val PICK_CONTENT = 2

        /** episode is null for a new chapter. */
        fun buildArgs(worksId: String, worksName: String, releaseType: Int, episode: Int?, approvalStatus: Int) =
            bundleOf(
                "uuid" to worksId, "works_name" to worksName, "release_type" to releaseType,
                "episode" to episode, "approvalStatus" to approvalStatus
            )
    }

    private var worksId = ""

    private var worksName = ""

    private var releaseType = 0

    /**
     * Null means a new chapter. It is read from the extras as a nullable Int.
     */
    private var episode: Int? = null

    private val viewModel: CreateCartoonChapterViewModel by viewModels {
        CreateCartoonChapterViewModel.Factory(worksId)
    }

    private val uploadImageDialog by lazy { UploadImageDialogFactory() }

    val releaseDateTypeDialog by lazy { CreateCartoonChapterReleaseDateTypeDialogInit.instance() }

    /** No date, or one that is still to come. */
    val releaseDateValid: Boolean
        get() = viewModel.releaseTime == 0L || viewModel.releaseTime > System.currentTimeMillis()

    private val saveDialog by lazy {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("是否保存章节")
            .setPositiveButton("保存", CreateCartoonChapterSaveClick(this))
            .setNegativeButton("取消")
            .setNeutralButton("不保存", CreateCartoonChapterExitClick(this))
            .build()
    }

    override fun getLayoutId(): Int = R.layout.activity_create_cartoon_chapter

    override fun onContentReady() {
        intent.extras?.let {
            worksId = it.getString("uuid", "")
            worksName = it.getString("works_name", "")
            releaseType = it.getInt("release_type")
            episode = it.get("episode") as Int?
        }
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Back from the toolbar goes through onBackPressed, so the save prompt applies there too.
        binding.toolbar.setBackOnClickListener { onBackPressed() }
        binding.toolbar.setRightText("发布")
        binding.toolbar.setRightOnClickListener(CreateCartoonChapterReleaseClick(this))
        binding.clUploadFile.setOnClickListener {
            startActivityForResult(CartoonContentPicker.intent(releaseType), PICK_CONTENT)
        }
        binding.imgChapterCover.setOnClickListener { uploadImageDialog.show(supportFragmentManager, "") }
        binding.tvReleaseDate.setOnClickListener { releaseDateTypeDialog.show(supportFragmentManager, "") }
        binding.imgCloseDate.setOnClickListener { setReleaseDate(null) }
        releaseDateTypeDialog.onSelected = ::setReleaseDate
    }

    override fun initData() {
        // Only an existing chapter loads its data; approvalStatus falls back to 0.
        episode?.let { viewModel.loadData(it, intent.getIntExtra("approvalStatus", 0)) }
    }

    private fun setReleaseDate(date: String?) {
        viewModel.releaseDate.value = date
        // The date string is parsed as ISO yyyy-MM-dd and turned into epoch milliseconds at the
        // start of that day in the device's zone. Null gives 0.
        viewModel.releaseTime = date?.let {
            LocalDate.parse(it).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } ?: 0L
        viewModel.showReleaseDate.value = date != null
    }

    /** Asks for the release date before a release. */
    fun showReleaseDateTip() {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("请选择发布时间")
            .setPositiveButton("选择", CreateCartoonChapterReleaseDateTipClick(this))
            .setNegativeButton("取消")
            .build().show()
    }

    /** Releases a new chapter or the change of this one; isSubmit also submits a change for review. */
    fun saveChapter(isSubmit: Boolean) {
        val name = viewModel.name.value.orEmpty()
        // The name is checked first. Content is required only for a new chapter, since a change
        // may keep what was released.
        when {
            !CreateCartoonChapterNamePattern.instance().matcher(name).matches() -> showToast("章节名不合法")
            episode == null && viewModel.localPath.isEmpty() -> showToast("请上传章节内容")
            else -> lifecycleScope.launch {
                // A local copy lets the compiler smart-cast the var episode to a non-null Int.
                val current = episode
                if (current == null) {
                    viewModel.release(worksName, isSubmit)
                } else {
                    viewModel.modify(worksName, current.toString(), isSubmit)
                }
                // The list opens once release or modify returns; their results aren't read here.
                jumpToActivity(CreateCartoonListActivity::class.java, bundleOf("release_type" to releaseType))
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (viewModel.hasChanges()) saveDialog.show() else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            PICK_CONTENT -> data?.let {
                val paths = CartoonContentPicker.contentPaths(this, it, releaseType)
                // An empty result keeps any earlier pick.
                if (paths.isNotEmpty()) {
                    // Paths are joined by ",", the same form as CompleteCartoonInfoActivity's
                    // localPath. The tip shows the count; for example three pages give "已选择3个文件".
                    viewModel.localPath = paths.joinToString(",")
                    viewModel.fileType = releaseType
                    binding.tvUploadTip.text = "已选择${paths.size}个文件"
                }
            }
            // The copied cover goes both to localCover and to cover.
            0, 1 -> uploadImageDialog.pickedImage(requestCode, resultCode, data)
                ?.let { CartoonContentPicker.copy(this, it, ".jpg") }
                ?.let {
                    viewModel.localCover = it
                    viewModel.cover.value = it
                }
        }
    }
}
