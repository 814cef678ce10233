/*
 * Edits a released cartoon. Its info is loaded into the view model, and its chapters page into an
 * adapter inside an inflated list. The view model's factory reads worksData, so the extras must be
 * read before the view model is first used. Changes to the info are saved by saveInfo through the
 * save or submit dialogs. A tapped chapter opens its preview; a change or a new chapter opens
 * CreateCartoonChapterActivity.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.works.EpisodeAdapter
import app.ui.base.BaseBindingActivity
import app.ui.binding.CartoonInfoBinding
import app.ui.binding.FragmentCartoonChapterListBinding
import app.ui.create.adapter.EpisodeContentItem
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonInfoViewModel
import kotlinx.coroutines.launch

/**
 * A released cartoon: its cover, name and description, which are saved or submitted for review,
 * and its chapters, which open their preview, their change, or a new chapter.
 */
class CreateCartoonInfoActivity : BaseBindingActivity<CartoonInfoBinding>() {

    private var worksData: WorksData? = null

    private var releaseType = 0

    private val viewModel: CreateCartoonInfoViewModel by viewModels {
        CreateCartoonInfoViewModel.WorksDataViewModelFactory(worksData)
    }

    private val uploadImageDialog by lazy { CreateCartoonInfoUploadImageDialogInit.instance() }

    private val episodeAdapter by lazy { EpisodeAdapter(EpisodeContentItem(R.layout.item_create_cartoon_episode)) }

    /**
     * Inflated in initViews. The episodeList observer uses it, so it must exist before any list
     * arrives.
     */
    private lateinit var chapterList: FragmentCartoonChapterListBinding

    /** "保存" saves without submitting, "不保存" closes, "取消" stays. */
    private val saveDialog: AlertDialog by lazy {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("是否保存修改")
            .setPositiveButton("保存", CreateCartoonInfoSaveClick(this))
            .setNegativeButton("取消")
            .setNeutralButton("不保存", CreateCartoonInfoExitClick(this))
            .build()
    }

    private val submitDialog: AlertDialog by lazy {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("确认提交审核，审核中无法再修改")
            .setPositiveButton("确认", CreateCartoonInfoSubmitClick(this))
            .setNegativeButton("取消")
            .build()
    }

    override fun getLayoutId(): Int = R.layout.activity_catoon_info

    override fun onContentReady() {
        intent.extras?.let {
            worksData = it.getParcelable("works_data")
            releaseType = it.getInt("release_type")
        }
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.toolbar.setBackOnClickListener { onBackPressed() }
        binding.toolbar.setRightText("提交审核")
        binding.toolbar.setRightOnClickListener { submitDialog.show() }
        binding.imgCover.setOnClickListener { uploadImageDialog.show(supportFragmentManager, "") }
        binding.btnOrder.setOnClickListener { viewModel.toggleReverse() }
        binding.btnAddChapter.setOnClickListener { openChapter(null) }
        // Inflated straight into the chapterList container (attachToParent is true), so it needs
        // no addView.
        chapterList = FragmentCartoonChapterListBinding.inflate(LayoutInflater.from(this), binding.chapterList, true)
        chapterList.rvChapter.layoutManager = LinearLayoutManager(this)
        chapterList.rvChapter.adapter = episodeAdapter
        chapterList.smartRefresh.setOnRefreshListener { viewModel.refreshEpisodeList() }
        // With no more pages, the load-more spinner is just stopped and nothing is requested.
        chapterList.smartRefresh.setOnLoadMoreListener {
            if (viewModel.hasMoreData2()) viewModel.loadEpisodeList() else it.finishLoadMore()
        }
        // Opens the preview on the work's id and the tapped episode; a null approvalStatus goes as
        // 0.
        episodeAdapter.onItemClickListener = { episode, _ ->
            jumpToActivity(
                PreviewCartoonChapterActivity::class.java,
                bundleOf("uuid" to viewModel.worksId, "episode" to episode.episode, "approvalStatus" to (episode.approvalStatus ?: 0))
            )
        }
        episodeAdapter.modifyWorksListener = { episode, _ -> openChapter(episode) }
    }

    override fun initData() {
        // Both refresh and load-more are finished, since the observer can't tell which one asked
        // for the list.
        viewModel.episodeList.observe(this) {
            chapterList.smartRefresh.finishRefresh()
            chapterList.smartRefresh.finishLoadMore()
            episodeAdapter.submitList(it)
        }
        viewModel.result.observe(this) { showToast(it.mes ?: "加载失败") }
        // Both loads start here; failures arrive through result as a toast.
        viewModel.loadWorksData(false)
        viewModel.loadEpisodeList()
    }

    /** A new chapter when episode is null, else a change of that one. */
    private fun openChapter(episode: EpisodeContent?) {
        // The chapter screen gets the work's current name from the view model, plus the episode's
        // number and approvalStatus. A new chapter gets null and 0.
        jumpToActivity(
            CreateCartoonChapterActivity::class.java,
            CreateCartoonChapterActivity.buildArgs(
                viewModel.worksId, viewModel.name.value.orEmpty(), releaseType,
                episode?.episode, episode?.approvalStatus ?: 0
            )
        )
    }

    /** Saves the changed info, and submits it for review when isSubmit. */
    fun saveInfo(isSubmit: Boolean) {
        lifecycleScope.launch {
            val result = viewModel.modify(isSubmit)
            // Success opens the works list on the same release type and closes this screen.
            // Failure stays and shows the result's message or a fallback.
            if (result.isSuccess) {
                jumpToActivity(CreateCartoonListActivity::class.java, bundleOf("release_type" to releaseType))
                finish()
            } else {
                showToast(result.mes ?: "保存失败")
            }
        }
    }

    override fun onBackPressed() {
        // Unchanged info closes without asking.
        if (viewModel.isModified()) saveDialog.show() else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that aren't the image dialog's, and unreadable images, leave the cover as it
        // was. A copied image goes to both localCover and cover.
        val image = uploadImageDialog.pickedImage(requestCode, resultCode, data) ?: return
        val path = CartoonContentPicker.copy(this, image, ".jpg") ?: return
        viewModel.localCover = path
        viewModel.cover.value = path
    }
}
