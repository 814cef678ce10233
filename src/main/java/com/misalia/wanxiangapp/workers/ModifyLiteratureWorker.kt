/*
 * Background job that pushes local edits of a literature work to the server and reports progress.
 * It loads the record by the input id, settles the cover key, sends the modify request, and can
 * then apply for review. Progress codes go out through MessagePoster: 99 after a cover upload, 100
 * when no review is asked for, 200 on success, and -405 on failure. Failure also stamps -405 into
 * the record's approvalStatus.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chat.events.MessagePoster
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.util.NotificationUtil
import kotlinx.coroutines.coroutineScope
import java.io.File

class ModifyLiteratureWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "ModifyLiteratureWorker"
    }

    private val appDataBase by lazy { AppDataBase.getInstance(applicationContext) }
    private val worksDao by lazy { appDataBase.worksDao() }

    /**
     * An absent "works_id" becomes an empty string, and that empty id is still passed to findById.
     */
    private val worksId: String = inputData.getString("works_id") ?: ""

    private val isApplyUpdate: Boolean = inputData.getBoolean("is_apply_update", false)

    private suspend fun applyUpdate(worksId: String): Boolean {
        return RetrofitManager
            .cartoonUploadApi()
            .applyUpdate("literature", worksId, 0)
            .isSuccess
    }

    /**
     * worksData is null when the lookup found nothing or threw before assignment; only a loaded
     * record gets the -405 status, and failure is returned either way.
     */
    private fun handleFailure(worksData: WorksData?): Result {
        worksData?.apply {
            this.approvalStatus = -405
            worksDao.update(this)
        }
        MessagePoster.postUpdateProgress(hashMapOf(worksId to -405))
        return Result.failure()
    }

    private suspend fun modifyWorks(worksData: WorksData): Boolean {
        val map = hashMapOf<String, Any>(
            "uuid" to worksData.id,
            "name" to worksData.name,
            "desc" to worksData.desc,
            "cover" to worksData.cover
        )
        val localPath = worksData.localPath
        if (localPath.isNotEmpty()) {
            // The body comes from txt.html inside the local folder; if that file is missing,
            // readText throws and the exception reaches the catch in doWork.
            val text = File("$localPath/txt.html").readText()
            map["text"] = text
        }
        return RetrofitManager
            .cartoonUploadApi()
            .modify("literature_modify", map)
            .isSuccess
    }

    private suspend fun submitWorks(worksData: WorksData): Result {
        if (!modifyWorks(worksData)) {
            return handleFailure(worksData)
        }
        // Status 4 is saved only after the server accepts the modification.
        worksData.approvalStatus = 4
        worksDao.update(worksData)
        var keyWord = "修改"
        var applySuccess = false
        // Whether the update should also be submitted for review
        if (!isApplyUpdate) {
            MessagePoster.postUpdateProgress(hashMapOf(worksId to 100))
        } else if (applyUpdate(worksData.id)) {
            applySuccess = true
            worksDao.del(worksData)
            keyWord = "提交审核"
        }
        NotificationUtil.sendNotify(
            applicationContext,
            "${keyWord}成功",
            "你的作品《${worksData.name}》${keyWord}成功，${if (!applySuccess) "但未提交审核" else "等待审核"}",
        )
        // Reached on every successful modify, so a run without review posts 100 and then 200.
        MessagePoster.postUpdateProgress(hashMapOf(worksId to 200))
        return Result.success()
    }

    private suspend fun uploadCover(worksData: WorksData): String {
        return when {
            // An empty local cover keeps the remote key. A path already under misc/cover/ is used
            // as the key directly. Anything else is uploaded under a new folder key.
            worksData.localCover.isEmpty() -> {
                worksData.cover
            }
            worksData.localCover.startsWith("misc/cover/") -> {
                worksData.localCover
            }
            else -> {
                var fileKey = UploadFileManger.getFolderUrl("misc/cover/", "literature")
                val uploadFile = UploadFileManger.uploadFile(
                    worksData.localCover,
                    "misc/cover/", fileKey
                )
                if (uploadFile) {
                    MessagePoster.postUpdateProgress(hashMapOf(worksId to 99))
                    File(worksData.localCover).delete()
                } else {
                    // On upload failure the previous remote cover is kept and the local file stays
                    // in place.
                    fileKey = worksData.cover
                }
                fileKey
            }
        }
    }

    override suspend fun doWork(): Result {
        return coroutineScope {
            var worksData: WorksData? = null
            try {
                // worksData is declared outside the try so the catch can hand the loaded record to
                // handleFailure.
                worksData = worksDao.findById(worksId) ?: return@coroutineScope handleFailure(worksData)
                worksData.cover = uploadCover(worksData)
                submitWorks(worksData)
            } catch (e: Exception) {
                handleFailure(worksData)
            }
        }
    }
}
