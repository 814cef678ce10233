/*
 * Edits an existing work: the category id from the intent extras picks the layout, and later the
 * crop ratio, the material picker and the list screen to return to. Data binding gets the view
 * model and the activity itself, so the layout can reach the activity's public methods. Picked or
 * captured images go through a crop step whose result, under request code 11, becomes the cover;
 * material screens send paths back under codes 20, 10 or 40. Leaving with changes asks whether to
 * save, submitting asks for confirmation, and a successful save opens the matching list screen and
 * then finishes.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingActivity
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import app.util.ext.startActivityForResult
import com.misalia.wanxiangapp.BR
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.ui.create.viewmodel.ModifyWorksViewModel
import com.misalia.wanxiangapp.util.ImageUtil
import java.io.File
import kotlinx.coroutines.launch

class CreateWorksModifyActivity : BaseBindingActivity<ViewDataBinding>() {
    private val uploadImageDialog by lazy {
        UploadImageDialog.newInstance()
    }

    /**
     * Saving here does not submit for review; "不保存" finishes without saving, and the negative
     * button only closes the dialog.
     */
    private val saveDialog: AlertDialog by lazy {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("是否保存修改")
            .setPositiveButton("保存") {
                doSave(false)
            }
            .setNegativeButton("取消")
            .setNeutralButton("不保存") { finish() }
            .build()
    }

    private val submitDialog: AlertDialog by lazy {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("确认提交审核，审核中无法再修改")
            .setPositiveButton("确认") {
                doSave(true)
            }
            .setNegativeButton("取消")
            .build()
    }

    /**
     * A name is required before anything is saved. The save runs in lifecycleScope, so it ends
     * with the activity. On success it navigates before finishing; on failure a toast appears only
     * if there is a message, otherwise nothing is shown.
     */
    private fun doSave(isSubmit: Boolean) {
        val name = viewModel.name.value
        if (name.isNullOrEmpty()) {
            showToast(this, "请输入作品名")
        } else {
            lifecycleScope.launch {
                viewModel.save(isSubmit).let {
                    if (it.isSuccess) {
                        this@CreateWorksModifyActivity.navigateToList(isSubmit)
                        finish()
                    } else if (!it.mes.isNullOrEmpty()) {
                        showToast(
                            this@CreateWorksModifyActivity,
                            it.mes.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns aspectX and aspectY for the crop, e.g. cateId "55" gives 3:4; "4" and any unknown id
     * give 16:9.
     */
    private fun getCropRatio() = when (cateId) {
        "2" -> arrayOf(100, 101)
        "4" -> arrayOf(16, 9)
        "55", "56" -> arrayOf(3, 4)
        else -> arrayOf(16, 9)
    }


    fun showUploadDialog() {
        uploadImageDialog.show(supportFragmentManager, "")
    }

    /**
     * getString with a default gives "" when cate_id is absent, which selects the photo layout.
     * With no extras at all, the default layout stays. This also fills cateId before
     * onContentReady replaces it with the work's own category.
     */
    override fun getLayoutId2(): Int {
        var id = R.layout.activity_create_works_modify
        intent.extras?.let { bundle ->
            cateId = bundle.getString("cate_id", "")
            id = when (cateId) {
                "2" -> R.layout.activity_create_works_music_modify
                "4" -> R.layout.activity_create_works_modify
                else -> R.layout.activity_create_works_photo_modify
            }

        }
        return id
    }

    override fun initViews() {
        // Lets LiveData in the view model refresh the bound views.
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.activity, this)
    }

    override fun initData() {

    }

    private val viewModel: ModifyWorksViewModel by viewModels()

    private var cateId = ""

    private var worksId = ""

    /**
     * -1 when the caller gave no position; it is passed back to the list screen unchanged.
     */
    private var modifyPosition = -1

    /**
     * Holds the crop output file from the launch of the crop (codes 0 and 1) until its result
     * arrives under code 11.
     */
    private var cropImageFile: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 0 (capture file from the upload dialog) and 1 (first path picked through Matisse)
        // both start a crop that answers under code 11.
        when (requestCode) {
            0 -> {
                uploadImageDialog.captureFile?.let {
                    val ratio = getCropRatio()
                    cropImageFile =
                        ImageUtil.cropImage(
                            this,
                            it,
                            11,
                            aspectX = ratio[0],
                            aspectY = ratio[1]
                        )
                }
            }
            1 -> {
                data?.let {
                    val ratio = getCropRatio()
                    cropImageFile =
                        ImageUtil.cropImage(
                            this,
                            File(com.zhihu.matisse.Matisse.obtainPathResult(it)[0]),
                            11,
                            aspectX = ratio[0],
                            aspectY = ratio[1]
                        )
                }
            }
            11 -> {
                // The crop result is used only when it was confirmed and a crop file is pending.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                val imagePath = cropImageFile?.absolutePath ?: return
                viewModel.setImagePath(imagePath)
                viewModel.cover.value = imagePath
            }
            20 -> {
                // Returned lists that are empty or missing leave the current ones in place. Origin
                // paths are joined with commas, e.g. ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and
                // that string is used as both preview and content path.
                val originList = data?.extras?.getStringArrayList("FILE_ORIGIN_ARRAY_KEY")
                val fileList = data?.extras?.getStringArrayList("file_array_key") ?: arrayListOf()
                if (fileList.isNotEmpty()) {
                    viewModel.fileList = fileList
                }
                if (!originList.isNullOrEmpty()) {
                    viewModel.originFileList = originList
                    val joinedPaths = originList.joinToString(",")
                    viewModel.setPreviewPath(joinedPaths)
                    viewModel.setContentPath(joinedPaths)
                }
            }
            // Code 10 comes from the music preview and 40 from the video preview; both return
            // content_path.
            10, 40 -> {
                val contentPath = data?.getStringExtra("content_path")
                if (contentPath.isNullOrEmpty()) {
                    return
                }
                viewModel.setContentPath(contentPath)
                viewModel.setPreviewPath(contentPath)
            }
        }
    }

    fun onSubmitClicked() {
        // With nothing changed, submitting shows a toast instead of the dialog.
        if (viewModel.hasChanges()) {
            submitDialog.show()
        } else {
            showToast(this, "没有修改任何内容")
        }
    }

    override fun onBackPressed() {
        if (viewModel.hasChanges()) {
            saveDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onContentReady() {
        val bundle = intent?.extras
        bundle?.let {
            // A null WorksData resets cateId and worksId to "", which later leaves navigation and
            // the material picker without a match.
            val data: WorksData? = it.getParcelable(WORKS_DATA)
            cateId = data?.cateId ?: ""
            worksId = data?.id ?: ""
            modifyPosition = it.getInt("modify_position", -1)
            viewModel.setWorksData(data)
        }
    }

    private fun navigateToList(isSubmit: Boolean) {
        // update_type 1 together with uuid and modify_position lets the list screen find the
        // edited entry.
        val bundle = bundleOf(
            "update_type" to 1,
            "is_submit" to isSubmit,
            "uuid" to worksId,
            "work_uuid" to viewModel.getWorkUuid(),
            "modify_position" to modifyPosition
        )
        // Any other category opens no screen, but doSave still finishes the activity.
        when (cateId) {
            "2" -> jumpToActivity(CreateMusicListActivity::class.java, bundle)
            "4" -> jumpToActivity(CreateVideoListActivity::class.java, bundle)
            "55" -> jumpToActivity(CreatePhotoListActivity::class.java, bundle)
            "56" -> jumpToActivity(CreateIllustrationListActivity::class.java, bundle)
        }
    }


    fun openMaterialPicker() {
        // Categories other than these four open nothing.
        when (cateId) {
            "2" -> openMusicPreview()
            "4" -> openVideoPreview()
            "55" -> openImageList("photography/")
            "56" -> openImageList("illustration/")
        }
    }

    private fun openImageList(folder: String) {
        // The current lists are passed in so the picker starts from them; its result comes back
        // under code 20.
        startActivityForResult(
            UpLoadImageListActivity::class.java, 20, bundleOf(
                "is_edit" to true,
                "FOLDER" to folder,
                "FILE_ORIGIN_ARRAY_KEY" to viewModel.originFileList,
                "file_array_key" to viewModel.fileList
            )
        )
    }

    private fun openMusicPreview() {
        // The trailing 2 is passed to the preview's args as given; the result returns under code
        // 10.
        startActivityForResult(
            PreViewMusicActivity::class.java, 10,
            PreViewMusicActivity.buildArgs(
                viewModel.contentPath,
                viewModel.name.value,
                viewModel.cover.value,
                2
            )
        )
    }

    private fun openVideoPreview() {
        // The result returns under code 40.
        startActivityForResult(
            PreViewVideoActivity::class.java, 40, PreViewVideoActivity.buildArgs(
                viewModel.contentPath,
                viewModel.name.value,
                2
            )
        )
    }

    companion object {
        /**
         * Intent extra key for the WorksData read in onContentReady.
         */
        const val WORKS_DATA = "works_data"
    }
}
