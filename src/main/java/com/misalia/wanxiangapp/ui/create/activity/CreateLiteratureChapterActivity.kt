/*
 * Edits a literature chapter. Its text comes back from the editor as a folder in localPath, and
 * the rest goes into the view model. The works id and name come from the parcelled WorksData, and
 * the episode from the extras. save checks the name and the content, hands localPath to the view
 * model's release, then opens the work's info screen through openNext.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingActivity
import app.ui.binding.ActivityCreateLiteratureChapterBinding
import app.ui.dialog.BottomListDialog
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureChapterViewModel
import kotlinx.coroutines.launch

/**
 * A new chapter of a serial literature work, or a change of a released one: its name, its text
 * (written, taken from a draft or a txt) and when it comes out.
 */
class CreateLiteratureChapterActivity : BaseBindingActivity<ActivityCreateLiteratureChapterBinding>() {

    companion object {
        /** episode and its name are null for a new chapter. */
        fun buildArgs(worksData: WorksData?, episode: Int?, episodeName: String?) =
            bundleOf("works_data" to worksData, "episode" to episode, "episode_name" to episodeName)
    }

    private var worksData: WorksData? = null

    val viewModel: CreateLiteratureChapterViewModel by viewModels()

    /**
     * A null episode, when there is no episode extra, marks a new chapter.
     */
    val isNewChapter get() = viewModel.episode == null

    /** The folder of the chapter's txt.html; empty while the text is unchanged. */
    var localPath = ""

    /** 4 once the chapter's text is chosen. */
    val currentStep get() = if (localPath.isEmpty()) 1 else 4

    private val releaseDateTypeDialog by lazy { ReleaseDateTypeDialogFactory() }

    private val saveDialog by lazy {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("是否保存章节")
            .setPositiveButton("保存", SaveClickListener(this))
            .setNegativeButton("取消")
            .setNeutralButton("不保存", ExitClickListener(this))
            .build()
    }

    override fun getLayoutId(): Int = R.layout.activity_create_literature_chapter

    override fun onContentReady() {
        intent.extras?.let {
            worksData = it.getParcelable("works_data")
            viewModel.episode = it.get("episode") as Int?
            if (viewModel.name.value == null) viewModel.name.value = it.getString("episode_name")
        }
        // Without WorksData both stay empty.
        viewModel.worksId = worksData?.id.orEmpty()
        viewModel.worksName = worksData?.name.orEmpty()
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.toolbar.setBackOnClickListener { onBackPressed() }
        binding.toolbar.setRightText("发布")
        binding.toolbar.setRightOnClickListener(View.OnClickListener(ReleaseClickListener(this)))
        binding.clUploadFile.setOnClickListener {
            // Three options: a new document, a draft or a txt. CreateDocumentOptionListener gets
            // both this activity and the dialog.
            BottomListDialog.newInstance(arrayOf("新建文档", "从草稿选择", "导入txt")).apply {
                setItemClickListener(CreateDocumentOptionListener(this@CreateLiteratureChapterActivity, this))
            }.show(supportFragmentManager, "")
        }
        binding.llReleaseDate.setOnClickListener { releaseDateTypeDialog.show(supportFragmentManager, "") }
        binding.imgCloseDate.setOnClickListener { setReleaseDate(null) }
        releaseDateTypeDialog.onSelected = ::setReleaseDate
    }

    override fun initData() {
    }

    private fun setReleaseDate(date: String?) {
        viewModel.releaseDate.value = date
        viewModel.showReleaseDate.value = date != null
    }

    /** A valid name; else says why not. */
    fun canRelease(): Boolean {
        // The whole name must match the pattern; an empty name is checked the same way.
        val valid = NamePatternProvider().matcher(viewModel.name.value.orEmpty()).matches()
        if (!valid) showToast("章节名不合法")
        return valid
    }

    /** Asks for the release date before a release. */
    fun showReleaseDateTip() {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("请选择发布时间")
            .setPositiveButton("选择", ReleaseDateTipClickListener(this))
            .setNegativeButton("取消")
            .build().show()
    }

    /** Releases the new chapter or the change of this one; isSubmit also submits a change for review. */
    fun save(isSubmit: Boolean) {
        if (!canRelease()) return
        // A change may keep its released text, so only a new chapter needs localPath. An empty
        // localPath tells release that the text is unchanged.
        if (isNewChapter && localPath.isEmpty()) return showToast("请上传章节内容")
        lifecycleScope.launch {
            viewModel.release(localPath, isSubmit)
            // The info screen opens once release returns; its result isn't read here.
            openNext(CreateLiteratureInfoActivity::class.java, bundleOf())
            finish()
        }
    }

    /** The work's info screen, on this work. */
    fun openNext(cls: Class<out Activity>, bundle: Bundle) {
        // Adds to the given bundle in place. The release type is always 0 here, this screen being
        // for serial works.
        bundle.putParcelable("works_data", worksData)
        bundle.putInt("release_type", 0)
        jumpToActivity(cls, bundle)
    }

    override fun onBackPressed() {
        // A change whose text wasn't replaced closes without the prompt, even with pending
        // changes. A new chapter, or one with new text, asks first.
        if (viewModel.hasPendingChanges() && (isNewChapter || localPath.isNotEmpty())) saveDialog.show()
        else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results with no data are ignored.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            400 -> {
                localPath = data.getStringExtra("path").orEmpty()
                // The word count falls back to 0 when the editor sends none.
                viewModel.wordCount = data.getLongExtra("word_count", 0)
                binding.tvUploadTip.text = "已选择章节内容"
            }
            // a picked txt opens in the editor, which hands back its folder under 400
            2 -> data.getStringArrayListExtra("path_list")?.firstOrNull()?.let {
                // Only the first picked path is used. The editor opens on the work's id, with a
                // fresh bundle when get gives null.
                val bundle = LiteratureContentEditActivity.get(viewModel.worksId, 0, 0) ?: Bundle()
                bundle.putString("path", it)
                startActivityForResult(Intent(this, LiteratureContentEditActivity::class.java).putExtras(bundle), 400)
            }
        }
    }
}
