/*
 * Collects a cartoon or animation work's name, description, cover, tags, first chapter and content
 * file, then either publishes a new work or edits an existing one. For a new work, the release
 * dialog checks the input and asks the server whether the name is free. It then stores linked
 * works and episode rows in the local database and queues a WorkManager chain that ends in the
 * nested upload worker. For an edit, the presenter loads the work, and doSave writes a local works
 * row and queues UpdateCoverWorker, or presenter.applyUpdate is called directly. onActivityResult
 * sorts picker and crop results by request code into the cover and content-path fields.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.leon.lfilepickerlibrary.LFilePicker
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.SelectTagAdapter
import com.misalia.wanxiangapp.base.BaseMvpActivity
import com.misalia.wanxiangapp.base.ResultCallback
import com.misalia.wanxiangapp.constant.Constants
import com.misalia.wanxiangapp.custom.dialog.AppDialog
import com.misalia.wanxiangapp.custom.dialog.ListBottomSheetDialog
import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.dao.IEpisodeDao
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.entitiy.Cartoon
import com.misalia.wanxiangapp.entitiy.CateTag
import com.misalia.wanxiangapp.entitiy.Works
import com.misalia.wanxiangapp.event.WorksUploadEvent
import com.misalia.wanxiangapp.mvp.create.contract.CreateCartoonContract
import com.misalia.wanxiangapp.mvp.create.presenter.CreateCartoonPresenter
import com.misalia.wanxiangapp.net.client.ApiClient
import com.misalia.wanxiangapp.util.AppDirs
import com.misalia.wanxiangapp.util.ImageCropUtil
import com.misalia.wanxiangapp.util.NotificationUtil
import com.misalia.wanxiangapp.util.PreferenceHelper
import com.misalia.wanxiangapp.util.TitleBar
import com.misalia.wanxiangapp.util.ext.loadImage
import app.drawing.showToast
import com.misalia.wanxiangapp.util.ext.startTargetActivity
import com.misalia.wanxiangapp.util.ext.textString
import com.misalia.wanxiangapp.workers.GetOriginPathWorker
import com.misalia.wanxiangapp.workers.UpdateCoverWorker
import com.misalia.wanxiangapp.workers.UploadMoreImageWorker
import com.misalia.wanxiangapp.workers.UploadOriginFileWorker
import com.misalia.wanxiangapp.workers.UploadPdfWorker
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlinx.android.synthetic.main.activity_create_anime.*
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.io.IOException
import java.util.EnumSet
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * View side of CreateCartoonContract: the presenter fills the screen through getCate,
 * showUpdateData, showFirstChapterData and showApplyUpdateSuccess.
 */
class CreateAnimeActivity :
    BaseMvpActivity<CreateCartoonContract.ICreateCartoonView, CreateCartoonPresenter>(),
    CreateCartoonContract.ICreateCartoonView {
    override fun createPresenter(): CreateCartoonPresenter {
        return CreateCartoonPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_anime
    }

    /**
     * 0 for cartoon and 1 for animation, from the intent extra or the type dialog; cvUploadFile
     * uses it to pick which picker to open.
     */
    private var releaseType = 0
    private var worksData: Works.Data? = null
    /**
     * 0 means an image list, 1 a PDF and 3 an MP4 video. It is stored in EpisodeData and selects
     * the work chain in the release dialog, where any value other than 0 or 1 queues only
     * uploadCartoonWorker.
     */
    private var fileType = 0
    /**
     * Set when the save dialog is confirmed during an apply-update. The release dialog then saves
     * on either button, and the chapter list receives the edited name instead of the loaded one.
     */
    private var isSave = false
    /**
     * True when the title-bar action opened the save dialog and false when back navigation did, so
     * confirming a save either leads on to the release dialog or saves and finishes.
     */
    private var isApplyUpdate = false

    /**
     * Keys shared by this screen's intent extras and the bundle sent to the chapter list.
     */
    companion object {
        const val WORKS_DATA = "works_data"

        @JvmStatic
        val CARTOON_NAME = "cartoonName"

        @JvmStatic
        val CARTOON_DESC = "cartoonDesc"

        @JvmStatic
        val CARTOON_COVER = "cartoonCover"

        @JvmStatic
        val CARTOON_CATE = "cartoonCate"

        @JvmStatic
        val RELEASE_TYPE = "releaseType"

        @JvmStatic
        val IS_EDIT = "is_edit"

        @JvmStatic
        val CARTOON_ID = "cartoon_id"
    }

    private var isEdit = false
    private var tagChange = false

    private var cartoonId = "0"
    /**
     * initView reads isEdit, worksData, approvalStatus and cartoonId, so these must be filled here
     * first; with no extras every field keeps its default.
     */
    override fun initData() {
        intent.extras?.let {
            isEdit = it.getBoolean(IS_EDIT)
            releaseType = it.getInt(RELEASE_TYPE, 0)
            worksData = it.getParcelable(WORKS_DATA)

            worksData?.let { data ->
                approvalStatus = data.approvalStatus
                // With no original cover on the loaded work, both cover paths keep the
                // "DefaultCover" placeholder.
                coverPath = data.originCover ?: "DefaultCover"
                chapterCoverPath = data.originCover ?: "DefaultCover"
            }
            cartoonId = it.getString(CARTOON_ID) ?: "0"
        }
    }

    /**
     * Lazy delegates create each object on first use, after the activity has a context, and then
     * reuse the same instance.
     */
    private val appDataBaseDelegate = lazy {
        AppDataBase.getInstance(this.applicationContext)
    }
    private val appDataBase: AppDataBase by appDataBaseDelegate

    private val loginUUIDDelegate = lazy {
        PreferenceHelper.getInstance(applicationContext).getString("SP_USER_UUID")
    }
    private val loginUUID: String by loginUUIDDelegate

    /**
     * One random id per screen instance. It is the EpisodeData id, the works row's episodeId and
     * the "episode_id" input of every work request, so the queued workers can find the rows
     * inserted in the release dialog.
     */
    private val episodeDataUUIDDelegate = lazy {
        UUID.randomUUID().toString()
    }
    private val episodeDataUUID: String by episodeDataUUIDDelegate

    private val constraintsDelegate = lazy {
        Constraints.Builder().build()
    }
    private val constraints: Constraints by constraintsDelegate

    /**
     * Input for the PDF upload step, which starts the chain when fileType is 1.
     */
    private val uploadPdfWorkerDelegate = lazy {
        OneTimeWorkRequestBuilder<UploadPdfWorker>().setConstraints(constraints)
            .setInputData(workDataOf("folder" to "Resources/Cartoon", "episode_id" to episodeDataUUID, "has_episode" to true)).build()
    }
    private val uploadPdfWorker: OneTimeWorkRequest by uploadPdfWorkerDelegate

    /**
     * First step of the image chain; a retry result waits a linearly growing delay starting at
     * 10000 ms.
     */
    private val uploadMoreImageWorkerDelegate = lazy {
        OneTimeWorkRequestBuilder<UploadMoreImageWorker>().setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).setInputData(
                workDataOf("episode_id" to episodeDataUUID)).build()
    }
    private val uploadMoreImageWorker: OneTimeWorkRequest by uploadMoreImageWorkerDelegate

    /**
     * Second step of both the image and the PDF chains, marked as a new work that has an episode.
     */
    private val getOriginPathWorkerDelegate = lazy {
        OneTimeWorkRequestBuilder<GetOriginPathWorker>().setConstraints(constraints)
            .setInputData(workDataOf("episode_id" to episodeDataUUID, "cate_type" to "cartoon", "is_new_works" to true, "has_episode" to true)).build()
    }
    private val getOriginPathWorker: OneTimeWorkRequest by getOriginPathWorkerDelegate


    /**
     * Last step of every chain. Because each request is built once, its id is fixed and can be
     * saved in the works row's workerUUID.
     */
    private val uploadCartoonWorkerDelegate = lazy {
        OneTimeWorkRequestBuilder<UploadCartoonWorker>().setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).setInputData(
                workDataOf("episode_id" to episodeDataUUID)).build()
    }
    private val uploadCartoonWorker: OneTimeWorkRequest by uploadCartoonWorkerDelegate

    private val uploadImageDialogDelegate = lazy {
        UploadImageDialog()
    }
    private val uploadImageDialog by uploadImageDialogDelegate

    /**
     * Single-file picker under request code 4, whose result branch reads the first entry of
     * "paths".
     */
    private val filePickerDelegate = lazy {
        LFilePicker().withActivity(this).withRequestCode(4).withMutilyMode(false).withTheme(R.style.AppTheme_selectFile).withTitleStyle(R.style.toolbarStyle)
    }

    private val filePicker by filePickerDelegate
    /**
     * Item 0 opens the image-list screen under request code 2, with the work id and edit flag.
     * Item 1 opens the file picker filtered to PDF. Each choice also sets fileType.
     */
    private val listBottomSheetDialogDelegate = lazy {
        ListBottomSheetDialog.newInstance(arrayOf("图片", "文件")).apply {
            setOnItemClickListener { _, index ->
                when (index) {
                    0 -> {
                        fileType = 0
                        val i = Intent(this@CreateAnimeActivity, UpLoadImageListActivity :: class.java).apply {
                            putExtra(CARTOON_ID, cartoonId)
                            putExtra("isEdit", isEdit)
                        }
                        this@CreateAnimeActivity.startActivityForResult(i, 2)
                        dismiss()
                    }
                    1 -> {
                        fileType = 1
                        filePicker.withFileFilter(arrayOf("pdf")).start()
                        dismiss()
                    }
                }
            }
        }
    }

    private val listBottomSheetDialog by listBottomSheetDialogDelegate

    /**
     * Ids of the selected tags, capped at three by the adapter callback and joined with commas
     * into the new works row.
     */
    private val tagIds = HashSet<String>()

    /**
     * Stays -1 unless works data arrived. Statuses 0 and 8 lock the name, description and cover,
     * and make the title-bar action do nothing.
     */
    private var approvalStatus = -1

    /**
     * Tapping a selected tag clears its tint and removes its id. Tapping an unselected tag adds it
     * only while fewer than three are chosen. Example: with three ids held, tapping a fourth
     * unchecks the view and tagIds stays at size 3.
     */
    private val selectTagAdapterDelegate = lazy {
        SelectTagAdapter(
            this,
            tagList,
            R.color.colorPrimary
        ) { v, isChecked, position ->
            tagChange = true
            if (tagList[position].isSelect) {
                v.backgroundTintList = null
                tagList[position].isSelect = false
                tagIds.remove(tagList[position].id)
                v.isChecked = false
            } else {
                if (tagIds.size < 3) {
                    tagIds.add(tagList[position].id)
                    tagList[position].isSelect = true
                    v.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.colorPrimary)
                } else {
                    v.isChecked = false
                }
            }
        }
    }
    private val selectTagAdapter by selectTagAdapterDelegate

    private var cropImageFile: File? = null

    /**
     * Holds the server cover path or its placeholder. localCover is the absolute path of a newly
     * cropped cover; once it is non-empty, isNeedSave reports a change and the release dialog goes
     * through doSave.
     */
    private var coverPath = "DefaultCover"
    private var localCover = ""

    /**
     * Absolute path of the cropped chapter cover, stored in the new episode row.
     */
    private var localChapterCover = ""
    private var chapterCoverPath = "DefaultCover"
    private var originCover = "DefautEmpty"
    /**
     * Image paths returned by the image-list screen; they reach the episode row only as the
     * comma-joined localPath.
     */
    private var chapterContentPath = arrayListOf<String>()

    /**
     * 0 targets the work cover and 1 the chapter cover; it is set when the upload dialog opens and
     * read when the crop result comes back.
     */
    private var uploadCoverType = 0
    /**
     * Comma-joined image paths, or a single PDF or video path; checkInput refuses to publish while
     * it is empty.
     */
    private var localPath = ""
    /**
     * Checking rbAnimation sets releaseType to 1 and checking rbCartoon sets it to 0. The dialog
     * cannot be cancelled, so the user must confirm or press cancel, and cancel closes the whole
     * screen.
     */
    private val selectCreateTypeDialogDelegate = lazy {
        val dialogContentView = LayoutInflater.from(this).inflate(
            R.layout.dialog_select_create_type,
            null
        )
        dialogContentView.findViewById<RadioGroup>(R.id.rgSelect)
            .setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rbAnimation) {
                    releaseType = 1
                } else if (checkedId == R.id.rbCartoon) {
                    releaseType = 0
                }
            }

        AppDialog.Builder(this)
            .setTitle("选择创作类型")
            .setView(dialogContentView)
            .setPositiveButton("确定") { _, _ -> }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .create().apply {
                setCancelable(false)
            }
    }
    private val selectCreateTypeDialog by selectCreateTypeDialogDelegate

    private var tagList = arrayListOf<CateTag>()

    /**
     * Builds the title bar, tag grid and mode-specific layout from the fields set in initData.
     */
    override fun initView() {

        //标题栏
        val titleBar = TitleBar(this, "我的动漫")
            .addRightText(if (isEdit) "提交审核" else "发布") {
                // Unsaved edits go to the save dialog first. An edit with status 1 and nothing
                // changed only shows a toast. Every other case shows the release dialog.
                if (approvalStatus != 0 && approvalStatus != 8) {
                    isApplyUpdate = true
                    if (isNeedSave()) {
                        saveDialog.show()
                    } else if (isEdit) {
                        if (approvalStatus == 1) {
                            showToast("暂无任何修改")
                            return@addRightText
                        }
                        releaseDialog.show()
                    } else {
                        releaseDialog.show()
                    }
                }
            }

        // Six tags per row.
        rvWorksType.layoutManager = GridLayoutManager(this, 6)
        rvWorksType.adapter = selectTagAdapter

        if (isEdit) {
            worksData?.let { data ->
                showData(data)

                // Only statuses 4, 2 and 8 pass the work id to the presenter.
                when (approvalStatus) {
                    4, 2, 8 -> {
                        presenter.setCartoonId(cartoonId)
                    }
                }
                if (approvalStatus == 0 || approvalStatus == 8) {
                    //不可编辑
                    etName.isEnabled = false
                    etDesc.isEnabled = false
                    cvUpLoadCover.isEnabled = false
                    titleBar.setRightText("审核中")
                }
            }

            // In edit mode the presenter reloads the work, and its results arrive in
            // showUpdateData and showFirstChapterData. The chapter input fields are hidden and
            // replaced by the chapter name, whose row opens the chapter list.
            presenter.getCartoonById(cartoonId)
            llCate.visibility = View.GONE
            etChapterName.visibility = View.GONE
            tvChapterName.visibility = View.VISIBLE
            imgEndArrow.visibility = View.VISIBLE
            etChapterDesc.visibility = View.GONE
            cvUpLoadChapterCover.visibility = View.GONE
            cvUploadFile.visibility = View.GONE


        } else {
            // A new work starts with the type dialog and loads category list "1", which arrives in
            // getCate.
            selectCreateTypeDialog.show()
            presenter.getCateList("1")
        }

    }

    /**
     * Confirm is acted on only in edit mode. It rejects an empty name or description, then either
     * hands the save to the release dialog (during an apply-update) or saves right away without
     * applying.
     */
    private val saveDialogDelegate = lazy {
        AppDialog.Builder(this)
            .setTitle("提示")
            .setMessage("是否保存修改")
            .setPositiveButton("保存") { dialog, _ ->
                val name = etName.textString()
                val desc = etDesc.textString()
                if (isEdit) {
                    dialog.dismiss()
                    when {
                        name.isEmpty() -> {
                            showToast("请输入作品名")
                            return@setPositiveButton
                        }
                        (desc.isEmpty()) -> {
                            showToast("请输入作品描述")
                            return@setPositiveButton
                        }
                    }
                    if (isApplyUpdate) {
                        isSave = true
                        releaseDialog.show()
                    } else {
                        doSave(name, desc, false)
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->

            }
            .setNeutralButton("不保存") { dialog, _ ->
                dialog.dismiss()
                // Declining to save while approvalStatus is 4 and an update was requested still
                // shows the release dialog instead of finishing.
                if (approvalStatus == 4 && isApplyUpdate) {
                    releaseDialog.show()
                } else {
                    finish()
                }
            }
            .create()
    }

    private val saveDialog by saveDialogDelegate

    /**
     * Confirming in edit mode applies the update. Confirming for a new work validates the form,
     * checks the name and queues the upload.
     */
    private val releaseDialogDelegate = lazy {
        AppDialog.Builder(this)
            .setTitle("提示")
            .setMessage(if (isEdit) "是否确认提交审核，审核中无法再修改" else "是否确认发布？")
            .setNegativeButton("取消") { _, _ ->
                if (isSave) {
                    doSave(
                        name = etName.textString(),
                        desc = etDesc.textString(),
                        needApplyUpdate = false
                    )
                }
                releaseDialog.dismiss()
            }
            .setPositiveButton("确定") { dialog, _ ->
                if (isEdit) {
                    // A newly cropped cover or a postponed save has to go through doSave before
                    // the update is applied. Without either, the update can be applied straight away.
                    if (localCover.isNotEmpty() || isSave) {
                        doSave(
                            name = etName.textString(),
                            desc = etDesc.textString(),
                            needApplyUpdate = true
                        )
                    } else {
                        presenter.applyUpdate(cartoonId)
                    }
                } else {
                    // Each field is trimmed, so input made only of spaces counts as empty in
                    // checkInput.
                    val name = etName.text.toString().trim()//作品名
                    val desc = etDesc.text.toString().trim()//作品描述
                    val chapterName = etChapterName.text.toString().trim()//章节名
                    val chapterDesc = etChapterDesc.text.toString().trim()//章节描述
                    // A failed check has already shown its toast. The server name check runs only
                    // after every local check passes.
                    if (checkInput(name, desc, chapterName, chapterDesc)) {
                        showLoading()
                        ApiClient.getInstance().checkWorksName(name, "cartoon")
                            .enqueue(ApiClient.createCallback(object : ResultCallback.Listener<String> {
                                override fun onSuccess(data: String) {
                                    hideLoading()
                                    // The database writes and the WorkManager calls run on a
                                    // separate thread, and only the final navigation returns to
                                    // the UI thread.
                                    thread {
                                        val cateString = tagIds.joinToString(",")
                                        val worksId = UUID.randomUUID().toString()

                                        // A new random id links this works row to the episode row
                                        // below.
                                        val works = WorksData(
                                            loginUUID,
                                            name,
                                            desc,
                                            "1",
                                            cateString,
                                            localCover,
                                            "",
                                            "",
                                            episodeId = episodeDataUUID,
                                            releaseType = releaseType,
                                            id = worksId
                                        )
                                        val episode = EpisodeData(
                                            works.id,
                                            "1",
                                            chapterName,
                                            chapterDesc,
                                            "1",
                                            localChapterCover,
                                            "",
                                            localPath,
                                            fileType = fileType,
                                            id = episodeDataUUID
                                        )
                                        // Both rows are inserted before any work is queued, so the
                                        // first worker can already read them by episode id.
                                        appDataBase.worksDao().insert(works)
                                        appDataBase.episodeDao().insert(episode)
                                        // Each chain step runs only after the previous one
                                        // succeeds. Example: for fileType 0, the ids of the image,
                                        // origin-path and release requests are joined as "a,b,c"
                                        // and saved in workerUUID before the chain is queued.
                                        when (fileType) {
                                            0 -> {
                                                works.workerUUID = arrayOf(
                                                    uploadMoreImageWorker.id.toString(),
                                                    getOriginPathWorker.id.toString(),
                                                    uploadCartoonWorker.id.toString()
                                                ).joinToString(",")
                                                appDataBase.worksDao().update(works)
                                                WorkManager.getInstance()
                                                    .beginWith(uploadMoreImageWorker)
                                                    .then(getOriginPathWorker)
                                                    .then(uploadCartoonWorker)
                                                    .enqueue()
                                            }
                                            1 -> {
                                                works.workerUUID = arrayOf(
                                                    uploadPdfWorker.id.toString(),
                                                    getOriginPathWorker.id.toString(),
                                                    uploadCartoonWorker.id.toString()
                                                ).joinToString(",")
                                                appDataBase.worksDao().update(works)
                                                WorkManager.getInstance()
                                                    .beginWith(uploadPdfWorker)
                                                    .then(getOriginPathWorker)
                                                    .then(uploadCartoonWorker)
                                                    .enqueue()
                                            }
                                            else -> {
                                                // A video (fileType 3) skips the upload and
                                                // origin-path steps, and only the release worker is
                                                // queued and recorded.
                                                works.workerUUID = arrayOf(uploadCartoonWorker.id.toString()).joinToString(",")
                                                appDataBase.worksDao().update(works)
                                                WorkManager.getInstance()
                                                    .enqueue(uploadCartoonWorker)
                                            }
                                        }
                                        runOnUiThread {
                                            openActivity(CreateAnimeListActivity::class.java)
                                            finish()
                                        }
                                    }
                                }

                                // Only code "111" means a duplicate name; any other error just
                                // removes the loading indicator.
                                override fun onError(msg: String) {
                                    hideLoading()
                                    if (msg == "111") {
                                        showToast(R.string.name_repeat_tip)
                                    }
                                }

                            }))
                    }
                }
                dialog.dismiss()
            }

            .create()
    }

    /**
     * Always false for a new work. Otherwise it is true when the name or description differs from
     * the loaded data or a new cover was cropped. Example: same name, same description and an
     * empty localCover give false.
     */
    private fun isNeedSave(): Boolean {
        worksData?.let {
            return !(
                    (it.name == etName.textString()) &&
                            (it.desc == etDesc.textString()) &&
                            (localCover.isEmpty()))
        }
        return false
    }

    private val releaseDialog by releaseDialogDelegate

    /**
     * Checks run in order and stop at the first failure, which decides the toast shown.
     */
    private fun checkInput(
        name: String,
        desc: String,
        chapterName: String,
        chapterDesc: String
    ): Boolean {

        return when {
            name.isEmpty() -> {
                showToast("请添加作品名")
                false
            }
            desc.isEmpty() -> {
                showToast("请添描述")
                false
            }
            coverPath.isEmpty() -> {
                showToast("请上传封面")
                false
            }
            tagIds.size == 0 -> {
                showToast("请添标签")
                false
            }
            chapterName.isEmpty() -> {
                showToast("请添加章节名")
                false
            }
            chapterDesc.isEmpty() -> {
                showToast("请添章节描述")
                false
            }
            originCover.isEmpty() -> {
                showToast("请上传作品封面")
                false
            }
            localPath.isEmpty() -> {
                showToast("请上传文件")
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Wires back navigation, the cover pickers, the content picker and, in edit mode, the chapter
     * row.
     */
    override fun initListener() {
        // Clears isApplyUpdate, so the save dialog saves without applying and "不保存" finishes
        // instead of showing the release dialog.
        toolbar.setNavigationOnClickListener {
            isApplyUpdate = false
            if (isNeedSave()) {
                saveDialog.show()
            } else {
                finish()
            }
        }
        cvUpLoadCover.setOnClickListener {
            //上传动漫封面
            uploadCoverType = 0
            uploadImageDialog.show(supportFragmentManager, "")
        }

        cvUpLoadChapterCover.setOnClickListener {
            //上传章节封面
            uploadCoverType = 1
            uploadImageDialog.show(supportFragmentManager, "")
        }

        // Cartoons offer the image-or-PDF sheet. Animations open a single-item MP4 picker under
        // request code 5 and set fileType to 3.
        cvUploadFile.setOnClickListener {
            if (!isEdit) {
                when (releaseType) {
                    0 -> {
                        listBottomSheetDialog.show(supportFragmentManager, "")
                    }
                    1 -> {
                        fileType = 3
                        Matisse.from(this)
                            .choose(EnumSet.of(MimeType.MP4), true)
                            .countable(false)
                            .showSingleMediaType(true)
                            .maxSelectable(1)
                            .gridExpectedSize(resources?.getDimensionPixelSize(R.dimen.media_grid_size) ?: 120)
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(GlideEngine())
                            .theme(R.style.Matisse_rtvt)
                            .forResult(5)
                    }
                }
            }
        }
        // Opens the chapter list with the work id, the release type and the current name: the
        // edited name once a save is pending, else the loaded one.
        if (isEdit) {
            llChapter.setOnClickListener {
                val toCartoonList =
                    Bundle().apply {
                        putString(CARTOON_ID, cartoonId)
                        if (!isSave) {
                            putString(CARTOON_NAME, worksData?.name)
                        } else {
                            putString(CARTOON_NAME, etName.textString())
                        }
                        putInt(RELEASE_TYPE, releaseType)
                    }
                startTargetActivity(
                    CreateCartoonChapterListActivity::class.java,
                    toCartoonList
                )
            }
        }
    }

    /**
     * Refills the same list object the adapter was built with, so notifyDataSetChanged shows the
     * new tags.
     */
    override fun getCate(cateList: ArrayList<CateTag>) {
        tagList.clear()
        tagList.addAll(cateList)
        selectTagAdapter.notifyDataSetChanged()
    }

    /**
     * Updates the stored works row, if one exists, off the UI thread, then closes the screen.
     */
    override fun showApplyUpdateSuccess() {
        showToast("申请成功")
        thread {
            appDataBase.worksDao().queryById(cartoonId)?.let {
                it.approvalStatus
                appDataBase.worksDao().update(it)
            }
            runOnUiThread {
                finish()
            }
        }
    }

    /**
     * Shows the first chapter's title in place of the hidden chapter-name input.
     */
    override fun showFirstChapterData(chapterInfo: Cartoon.Episode.Data) {
        tvChapterName.text = chapterInfo.title ?: ""
    }

    /**
     * Replaces worksData so isNeedSave compares against the latest server data.
     */
    override fun showUpdateData(data: Works.Data) {
        worksData = data
        showData(data)
    }

    /**
     * A cover containing "Cover" is a server path and is prefixed with Constants.resourceHost; any
     * other value is loaded as given. Example: "Cover/Cartoon/x" loads from resourceHost +
     * "Cover/Cartoon/x".
     */
    private fun showData(data: Works.Data) {
        etName.setText(data.name ?: "")
        etDesc.setText(data.desc ?: "")

        data.cover?.let { u ->
            if (u.contains("Cover")) {
                imgCover.loadImage(
                    Constants.resourceHost + data.cover
                )
            } else {
                imgCover.loadImage(data.cover ?: "")
            }
        }
    }

    /**
     * The server name check runs only if the name differs from the loaded one, and an IOException
     * leaves isNameRepeat false so the save goes ahead. The works row keyed by cartoonId is
     * written and UpdateCoverWorker is queued with needApplyUpdate before the screen closes.
     */
    private fun doSave(name: String, desc: String, needApplyUpdate: Boolean) {
        thread {
            //检查是否名字重复
            var isNameRepeat = false
            if (worksData?.name != etName.textString()) {
                try {
                    ApiClient.getInstance().checkWorksName(
                        name,
                        "cartoon"
                    ).execute().apply {
                        if (isSuccessful) {
                            isNameRepeat = this.body()?.code == "111"
                        }
                    }
                } catch (e: IOException) {
                }
            }
            if (!isNameRepeat) {
                appDataBase.worksDao().insert(
                    WorksData(
                        loginUUID,
                        name,
                        desc,
                        "1",
                        "",
                        chapterCoverPath,
                        "",
                        "",
                        localCover,
                        -2,
                        isApplyUpdate = true,
                        id = cartoonId
                    )
                )

                WorkManager.getInstance().enqueue(
                    OneTimeWorkRequestBuilder<UpdateCoverWorker>().setConstraints(constraints).setInputData(
                        workDataOf(
                            "works_id" to cartoonId,
                            "cate_type" to "Cartoon",
                            "is_apply_update" to needApplyUpdate,
                            "release_url" to "cartoon_modify"
                        )
                    ).build()
                )

                runOnUiThread {
                    finish()
                }
            } else {
                runOnUiThread {
                    showToast(R.string.name_repeat_tip)
                }
            }

        }
    }

    /**
     * Codes 0 and 1 supply a source image that is cropped, code 3 returns the crop, code 2 the
     * image list, code 4 the file picker and code 5 the video picker.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {
                if (resultCode != Activity.RESULT_OK) return
                uploadImageDialog.file?.let {
                    // The crop helper is given 3, the code whose branch below reads cropImageFile.
                    cropImageFile = ImageCropUtil.crop(this, it, 3)
                }

            }
            1 -> {
                if (resultCode != Activity.RESULT_OK) return
                data?.let {
                    // Only the first selected image is cropped.
                    cropImageFile =
                        ImageCropUtil.crop(this, File(Matisse.obtainPathResult(it)[0]), 3)
                }
            }
            3 -> {
                if (resultCode != Activity.RESULT_OK) return
                // uploadCoverType, set when the upload dialog opened, decides whether the crop
                // fills the work cover or the chapter cover.
                cropImageFile?.let {
                    when (uploadCoverType) {
                        0 -> {
                            imgCover.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath))
                            localCover = it.absolutePath
                        }
                        1 -> {
                            imgChapterCover.setImageBitmap(
                                BitmapFactory.decodeFile(it.absolutePath)
                            )
                            localChapterCover = it.absolutePath
                        }
                    }
                }

            }
            2 -> {
                // A missing extra gives an empty list, so localPath becomes an empty string.
                chapterContentPath = data?.getExtras()?.getStringArrayList(
                    "file_array_key"
                ) ?: arrayListOf()
                imgUploadIcon.setImageResource(R.drawable.has_file)
                tvUploadTip.text = "文件已添加"
                localPath = chapterContentPath.joinToString(",")
            }
            4 -> {
                data?.let {
                    // Single mode, so only the first path is used.
                    localPath = it.getStringArrayListExtra("paths")[0]
                    imgUploadIcon.setImageResource(R.drawable.has_file)
                    tvUploadTip.text = "文件已添加"
                }
            }
            5 -> {
                if (resultCode != Activity.RESULT_OK) return
                // maxSelectable(1) leaves one path in the result.
                localPath = Matisse.obtainPathResult(data)[0]
                imgUploadIcon.setImageResource(R.drawable.has_file)
                tvUploadTip.text = "文件已添加"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Publishes one episode by its "episode_id": reads the episode and works rows, calls
     * releaseCartoon, and on success notifies the user, deletes both rows and queues the
     * original-file upload.
     */
    private class UploadCartoonWorker(context: Context, workerParams: WorkerParameters) :
        CoroutineWorker(context, workerParams) {

        private val appDataBase : AppDataBase by lazy {
            AppDataBase.getInstance(applicationContext)
        }

        /**
         * Returns success only after a "200" reply, retry while the episode's retry count allows
         * it, and failure in every other case.
         */
        override suspend fun doWork(): ListenableWorker.Result {
            val episodeId = inputData.getString("episode_id") ?: ""
            val episodeDao = appDataBase.episodeDao()
            val episodeData = episodeDao.queryById(episodeId)
            if (episodeData != null) {
                val worksDao = appDataBase.worksDao()
                val worksData = worksDao.queryById(episodeData.worksId)
                if (worksData != null) {
                    var coverSuccess = false
                    var chapterCoverSuccess = false
                    var contentSuccess = false

                    //匹配路径
                    val coverPath = "Cover/Cartoon/" + AppDirs.randomName()
                    val chapterCoverPath = "Cover/Cartoon/" + AppDirs.randomName()
                    // "1" for video and "0" otherwise; the same value is sent to the API and put
                    // in the notification bundle as an int.
                    val type = if (episodeData.fileType == 3) "1" else "0"

                    coroutineScope {
                    }

                    // All three upload flags must be true before the release request is sent;
                    // otherwise the path-failure branch asks for a retry.
                    if (coverSuccess && chapterCoverSuccess && contentSuccess) {
                        //网络请求
                        val paths = episodeData.paths
                        val servicePath = episodeData.servicePath

                        // Image episodes get one server path per image. Example: servicePath "p/"
                        // with three paths gives "p/0.jpg", "p/1.jpg", "p/2.jpg". Other types send
                        // servicePath alone.
                        val episodeServicePathArray: Array<String> = if (episodeData.fileType == 0) {
                            Array(paths.size) { i -> "$servicePath$i.jpg" }
                        } else {
                            arrayOf(servicePath)
                        }
                        val fileUUID = episodeData.fileUUID

                        ApiClient.getInstance().releaseCartoon(
                            worksData.name,
                            worksData.desc,
                            episodeData.name,
                            episodeData.desc,
                            chapterCoverPath,
                            coverPath,
                            type,
                            worksData.cateIds,
                            paths,
                            episodeServicePathArray,
                            episodeData.fileType,
                            if (fileUUID.isNotEmpty()) fileUUID else null
                        ).execute().apply {
                            if (this.isSuccessful) {
                                this.body()?.let {
                                    if (it.code == "200") {
                                        val content = "你的动漫作品《${worksData.name}》发布成功，等待审核"
                                        NotificationUtil.showNotification(
                                            applicationContext, "发布成功", content,
                                            CreateAnimeListActivity::class.java, Bundle().apply {
                                                this.putInt("type", type.toInt())
                                            }
                                        )

                                        // The local rows are removed only after the server accepts
                                        // the release.
                                        worksDao.delete(worksData)
                                        episodeDao.delete(episodeData)
                                        //存储原文件
                                        if (episodeData.localPath.isNotEmpty() && episodeData.fileType != 3) {
                                            WorkManager.getInstance().enqueue(
                                                OneTimeWorkRequestBuilder<UploadOriginFileWorker>()
                                                    .setInputData(
                                                        workDataOf(
                                                            "cate_type" to "cartoon",
                                                            "file_type" to episodeData.fileType,
                                                            "origin_path" to episodeData.localPath,
                                                            "service_folder" to episodeData.serviceFolder,
                                                            "service_fileName" to episodeData.serviceFileName
                                                        )

                                                    ).build()
                                            )
                                        }
                                        // Tells listeners that this episode finished with status
                                        // 200.
                                        WorksUploadEvent.post(mapOf(episodeId to 200))
                                        return ListenableWorker.Result.success()
                                    }
                                    // A body whose code is not "200" asks for a retry; a null body
                                    // falls through to failure.
                                    if (retry(episodeData, episodeDao)) {
                                        return ListenableWorker.Result.retry()
                                    }
                                }
                            } else if (retry(episodeData, episodeDao)) {
                                return ListenableWorker.Result.retry()
                            }
                        }
                    } else {
                        //路径上传失败
                        if (retry(episodeData, episodeDao)) {
                            return ListenableWorker.Result.retry()
                        }
                    }
                }
            }
            return ListenableWorker.Result.failure()
        }

        /**
         * The count is kept in the episode row, so it survives between worker runs. Example:
         * counts 0, 1 and 2 each rise by one and return true; at 3 it returns false and doWork
         * fails.
         */
        private fun retry(episodeData: EpisodeData, episodeDao: IEpisodeDao): Boolean {
            //发布失败，重试
            return if (episodeData.retryCount < 3) {
                episodeData.retryCount = episodeData.retryCount + 1
                episodeDao.update(episodeData)
                true
            } else {
                false
            }
        }

    }


}
