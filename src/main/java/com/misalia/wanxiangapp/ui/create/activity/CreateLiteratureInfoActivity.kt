/*
 * Shows and edits the info of a released literature work, reading the work and its release type
 * from the extras before the view model is first used. Release type 1 (short) hides the chapter
 * list and opens the text editor, whose result comes back under request code 500 into the view
 * model's local path and word count. Any other type inflates a paged, refreshable chapter list fed
 * by the view model's episode LiveData. Back with unsaved changes asks through saveDialog.
 * saveContent saves through the view model, then reopens the literature list for the release type
 * and closes.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.works.EpisodeAdapter
import app.ui.base.BaseBindingActivity
import app.ui.binding.ActivityCreateLiteratureInfoBinding
import app.ui.binding.FragmentCartoonChapterListBinding
import app.ui.create.adapter.EpisodeContentItem
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureInfoViewModel
import kotlinx.coroutines.launch
import java.io.File

/**
 * A released literature work: its cover, name and description, saved or submitted for review; a
 * serial work lists its chapters (a tap previews one; add or change one), a short one opens its
 * text in the editor.
 */
class CreateLiteratureInfoActivity : BaseBindingActivity<ActivityCreateLiteratureInfoBinding>() {

    /**
     * Null when the extras carry no works_data; mode then stays 0 and the view model's factory
     * receives null.
     */
    private var worksData: WorksData? = null

    /**
     * 1 is a short work with a single text; any other value, including a missing one, takes the
     * serial layout.
     */
    private var releaseType = 0

    /** The work's approval status when the screen opened (4: a change not yet submitted). */
    var mode = 0
        private set

    /**
     * Built lazily on first access, and the factory captures worksData at that moment, so
     * onContentReady must have filled worksData before viewModel is first touched.
     */
    val viewModel: CreateLiteratureInfoViewModel by viewModels {
        CreateLiteratureInfoViewModel.CreateLiteratureInfoViewModelFactory(worksData)
    }

    private val episodeAdapter by lazy { EpisodeAdapter(EpisodeContentItem(R.layout.item_create_literature_episode)) }

    /**
     * Inflated only for serial works in initViews, which is why initData guards its use of the
     * list with the same releaseType check.
     */
    private lateinit var chapterList: FragmentCartoonChapterListBinding

    /**
     * Shared by the cover tap and onActivityResult, which asks it to turn an activity result into
     * the picked image.
     */
    private val uploadImageDialog by lazy { CreateCartoonInfoUploadImageDialogInit.instance() }

    /** "保存" saves without submitting, "不保存" closes, "取消" stays. */
    private val saveDialog: AlertDialog by lazy {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("是否保存修改")
            .setPositiveButton("保存", SaveDialogSaveAction(this))
            .setNegativeButton("取消")
            .setNeutralButton("不保存", SaveDialogCancelAction(this))
            .build()
    }

    /** Nothing changed since the waiting change: that change goes to review as it is. */
    private val submitDialog: AlertDialog by lazy {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("确认提交审核，审核中无法再修改")
            .setPositiveButton("确认") { submitWaitingChange() }
            .setNegativeButton("取消")
            .build()
    }

    override fun getLayoutId(): Int = R.layout.activity_create_literature_info

    override fun onContentReady() {
        // Missing extras leave worksData null and releaseType 0.
        intent.extras?.let {
            worksData = it.getParcelable("works_data")
            releaseType = it.getInt("release_type")
        }
        mode = worksData?.approvalStatus ?: 0
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The toolbar's back goes through onBackPressed, so it gets the same unsaved-changes check
        // as the system back.
        binding.toolbar.setBackOnClickListener { onBackPressed() }
        binding.toolbar.setRightText("提交审核")
        binding.toolbar.setRightOnClickListener(View.OnClickListener(SubmitDialogConfirmAction(this)))
        binding.imgCover.setOnClickListener { uploadImageDialog.show(supportFragmentManager, "") }
        binding.btnOrder.setOnClickListener { viewModel.toggleReverse() }
        if (releaseType == 1) {
            binding.llChapter.visibility = View.GONE
            binding.tvWorksContent.setOnClickListener(ThrottledClickListener(binding.tvWorksContent, 500L, this))
        } else {
            binding.tvWorksContent.visibility = View.GONE
            // attachToParent is true, so the list's root is added into binding.chapterList right
            // away.
            chapterList = FragmentCartoonChapterListBinding.inflate(LayoutInflater.from(this), binding.chapterList, true)
            chapterList.rvChapter.layoutManager = LinearLayoutManager(this)
            chapterList.rvChapter.adapter = episodeAdapter
            chapterList.smartRefresh.setOnRefreshListener { viewModel.refreshEpisodeList() }
            chapterList.smartRefresh.setOnLoadMoreListener {
                // With no more pages the footer is closed at once; otherwise the episodeList
                // observer closes it when the next page arrives.
                if (viewModel.hasMoreData()) viewModel.loadEpisodeList() else it.finishLoadMore()
            }
            binding.btnAddChapter.setOnClickListener {
                // Null episode and name open the chapter editor for a new chapter;
                // modifyWorksListener passes the chosen episode's instead.
                jumpToActivity(CreateLiteratureChapterActivity::class.java, CreateLiteratureChapterActivity.buildArgs(worksData, null, null))
            }
            // A missing approvalStatus is passed to the preview as 0.
            episodeAdapter.onItemClickListener = { episode, _ ->
                jumpToActivity(
                    PreviewLiteratureChapterActivity::class.java,
                    PreviewLiteratureChapterActivity.createArguments(literatureId(), episode.episode, episode.approvalStatus ?: 0, true, null)
                )
            }
            episodeAdapter.modifyWorksListener = { episode, _ ->
                jumpToActivity(CreateLiteratureChapterActivity::class.java, CreateLiteratureChapterActivity.buildArgs(worksData, episode.episode, episode.name))
            }
        }
    }

    override fun initData() {
        if (releaseType != 1) {
            viewModel.episodeList.observe(this) {
                // Every new list ends both the refresh and the load-more indicator, whichever one
                // started the load.
                chapterList.smartRefresh.finishRefresh()
                chapterList.smartRefresh.finishLoadMore()
                episodeAdapter.submitList(it)
            }
            viewModel.loadEpisodeList()
        }
        // A result without a message shows the default text.
        viewModel.result.observe(this) { showToast(it.mes ?: "加载失败") }
        // Loaded for both release types; the false is passed through to the view model as is.
        viewModel.loadWorksData(false)
    }

    /** A short work whose text has not loaded starts a new text. */
    fun isNewDraft() = viewModel.currentEpisode() == null

    fun literatureId() = viewModel.uuid

    /** The short work's text in the editor, its loaded text when hasContent; the result comes under 500. */
    fun openEditor(mode: Int, hasContent: Boolean) {
        val intent = Intent(this, LiteratureContentEditActivity::class.java)
        LiteratureContentEditActivity.get(literatureId(), releaseType, mode)?.let { intent.putExtras(it) }
        val content = viewModel.currentEpisode()?.content
        // Without hasContent, or with no loaded content, no path is added and the editor starts
        // empty.
        if (hasContent && content != null) {
            // The text goes to a cache file named after the work id, overwriting any earlier one,
            // and only that file's path travels in the intent.
            val file = File(cacheDir, "${literatureId()}.html").apply { writeText(content) }
            intent.putExtra("path", file.path)
        }
        // onActivityResult matches request code 500 to read the editor's path and word_count.
        startActivityForResult(intent, 500)
    }

    /** Saves the changed info, and submits it for review when isSubmit. */
    fun saveContent(isSubmit: Boolean) {
        // Runs in lifecycleScope, so leaving the screen cancels a modify still in progress.
        lifecycleScope.launch {
            val result = viewModel.modify(isSubmit)
            if (result.isSuccess) {
                // On success the list screen gets release_type, which its onNewIntent uses to pick
                // the tab to update.
                jumpToActivity(CreateLiteratureListActivity::class.java, bundleOf("release_type" to releaseType))
                finish()
            } else {
                showToast(result.mes ?: "保存失败")
            }
        }
    }

    fun showSubmitDialog() = submitDialog.show()

    private fun submitWaitingChange() {
        lifecycleScope.launch {
            // Success closes the screen; failure keeps it open with a toast.
            if (CreateWorksRepository.getInstance().submitReview("3", literatureId())) finish()
            else showToast("提交失败")
        }
    }

    override fun onBackPressed() {
        if (viewModel.hasUnsavedChanges()) saveDialog.show() else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK editor result with data is taken, and the return keeps it from also being
        // offered to the cover dialog.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.localPath = data.getStringExtra("path")
            viewModel.wordCount = data.getLongExtra("word_count", 0)
            // Set after the path and word count, marking the text as replaced.
            viewModel.localPathChange = true
            return
        }
        // A result the cover dialog does not claim as its pick, or a failed copy, leaves the cover
        // as it was.
        val image = uploadImageDialog.pickedImage(requestCode, resultCode, data) ?: return
        val path = CartoonContentPicker.copy(this, image, ".jpg") ?: return
        viewModel.localCover = path
        // Both localCover and the bound cover LiveData get the copied .jpg path.
        viewModel.cover.value = path
    }
}
