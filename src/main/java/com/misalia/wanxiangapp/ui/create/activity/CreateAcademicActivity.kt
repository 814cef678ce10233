/*
 * Academic-works version of the create-works screen, supplying the parent CreateWorksActivity with
 * fixed endpoint names, category id and name, title, colour, accepted extensions and upload
 * folder. Release runs as chained WorkManager jobs: for a PDF or TXT work an upload worker goes
 * first, then GetOriginPathWorker, then the save request from getSaveWorksRequest; any other file
 * type enqueues only the save. Tapping the upload card either previews the stored or newly picked
 * document in ShowDocumentActivity under request code 11, or opens LFilePicker under request code
 * 2. A code-11 result carrying is_delete resets the file state and the card.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.leon.lfilepickerlibrary.LFilePicker
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.util.ext.string
import com.misalia.wanxiangapp.workers.GetOriginPathWorker
import com.misalia.wanxiangapp.workers.UploadPdfWorker
import com.misalia.wanxiangapp.workers.UploadTxtWorker
import kotlinx.android.synthetic.main.activity_create_works.*

class CreateAcademicActivity : CreateWorksActivity() {

    //后台任务需要网络连接的约束
    private val constraints by lazy {
        // Built on first use and applied only to GetOriginPathWorker requests; the upload requests
        // have no network constraint.
        Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    override fun getSaveUrl(): String {
        return "academy_modify"
    }

    override fun releaseUrl(): String {
        return "academy_upload"
    }

    override fun getFirstCateId(): String {
        return "5"
    }

    override fun getTile(): String {
        return "我的学术"
    }

    override fun getWorksThemeColor(): Int {
        return R.color.color_academic
    }

    // Extensions are given without dots and also serve as the LFilePicker file filter.
    override fun getMimeType(): Array<String> {
        return arrayOf("txt", "pdf")
    }

    override fun getFirstCateName(): String {
        return "Academy"
    }

    override fun getUploadFileFolder(): String {
        return "Resources/Academy"
    }

    override fun jumpWorksListActivity(): Class<*> {
        return CreateAcademicListActivity::class.java
    }

    // is_new_works and is_edit are both read from isEdit() when the request is built, so they are
    // always opposite; has_episode is fixed to false.
    private fun getOriginPathWorker(worksId: String): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<GetOriginPathWorker>()
            .setConstraints(constraints)
            .setInputData(
                workDataOf(
                    "works_id" to worksId,
                    "cate_type" to "academy",
                    "is_new_works" to !isEdit(),
                    "has_episode" to false,
                    "is_edit" to isEdit()
                )
            )
            .build()
    }

    override fun doReleaseWorker(worksData: WorksData) {
        //后台上传文档任务
        val inputData = workDataOf("works_id" to worksData.id, "folder" to getUploadFileFolder(), "is_edit" to isEdit())

        // fileType 1 picks the PDF uploader and 2 the TXT uploader; in each chain WorkManager
        // starts the path lookup and the save only after the step before succeeds.
        if (worksData.fileType == 1) {
            val uploadRequest = OneTimeWorkRequestBuilder<UploadPdfWorker>()
                .setInputData(inputData)
                .build()

            WorkManager
                .getInstance()
                .beginWith(uploadRequest)
                .then(getOriginPathWorker(worksData.id))
                .then(getSaveWorksRequest())
                .enqueue()
        } else if (worksData.fileType == 2) {
            val uploadRequest = OneTimeWorkRequestBuilder<UploadTxtWorker>()
                .setInputData(inputData)
                .build()

            WorkManager
                .getInstance()
                .beginWith(uploadRequest)
                .then(getOriginPathWorker(worksData.id))
                .then(getSaveWorksRequest())
                .enqueue()
        } else {
            // Any other fileType skips both the upload and the path lookup.
            WorkManager.getInstance().enqueue(getSaveWorksRequest())
        }
    }

    override fun initListener() {
        super.initListener()
        this.cvUploadFile.setOnClickListener {
            // Editing with no new file shows the stored document from its saved paths rather than
            // from a local file.
            if (isEdit() && !hasNewFile()) {
                val bundle = Bundle()
                //编辑标识
                bundle.putBoolean("is_edit", true)
                //文件名称
                bundle.putString("works_name", etName.string)

                // Paths travel as one comma-joined string, so paths a and b become "a,b"; with no
                // paths the key is left out.
                if (!worksData?.contentPaths.isNullOrEmpty()) {
                    //文件路径
                    bundle.putString("path", worksData?.contentPaths!!.joinToString(","))
                }

                val intent = Intent(this, ShowDocumentActivity::class.java).apply {
                    putExtras(bundle)
                }
                // Request code 11 sends the result to onActivityResult, where a delete flag clears
                // the file.
                startActivityForResult(intent, 11)
            } else {
                // An empty filePath means no local file is picked, so LFilePicker opens for a
                // single file limited to 62914560 bytes (60 × 1024 × 1024, or 60 MiB).
                if (filePath != "") {
                    // A newly picked file is previewed by its type and local path, with no edit
                    // flag.
                    val intent = Intent(this, ShowDocumentActivity::class.java)
                    val bundle = Bundle()
                    //文件类型
                    bundle.putInt("file_type", fileType)
                    //文件名称
                    bundle.putString("works_name", etName.string)
                    //文件路径
                    bundle.putString("path", filePath)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 11)
                } else {
                    //打开文件选择器
                    LFilePicker()
                        .withFileSize(62914560L)
                        .withIsGreater(false)
                        .withActivity(this@CreateAcademicActivity)
                        .withRequestCode(2)
                        .withMutilyMode(false)
                        .withTheme(R.style.AppTheme_selectFile)
                        .withTitleStyle(R.style.toolbarStyle)
                        .withFileFilter(getMimeType())
                        .start()
                }
            }
        }
    }

    // Only request code 11 is handled here; a null intent or a missing is_delete extra changes
    // nothing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            11 -> data?.let {
                if (it.getBooleanExtra("is_delete", false)) {
                    // Clearing filePath means that, outside the edit-preview branch, the next tap
                    // opens the picker again; the icon and tip go back to the upload prompt.
                    setFileDeleted(true)
                    setFilePath("")
                    imgUploadIcon.setImageResource(R.drawable.update_file_icon)
                    tvUploadTip.text = "上传文件"
                }
            }
        }
    }
}
