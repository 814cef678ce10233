/*
 * Runs as a WorkManager job that edits a stored cartoon work: it loads the record by id, uploads a
 * new local cover if one is set, sends the name, description and cover to the server, and can then
 * request review. Progress goes out through MessagePoster keyed by the works id: 99 after a cover
 * upload, 100 when no review is requested, 200 on success, and -405 on any failure. A failed
 * modify call or any exception marks the record with status -405 and returns failure.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.misalia.wanxiangapp.db.AppDataBase
import app.dao.WorksDataDao
import com.misalia.wanxiangapp.db.entity.WorksData
import app.chat.events.MessagePoster
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.util.NotificationUtil
import kotlinx.coroutines.coroutineScope
import java.io.File

/**
 * 修改漫画,信息
 */
class ModifyCartoonWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val appDataBase by lazy {
        AppDataBase.getDatabase(applicationContext)
    }
    private val worksDao: WorksDataDao by lazy { appDataBase.worksDataDao() }
    /**
     * A missing id falls back to an empty string, which is used both as the lookup key and as the
     * progress map key.
     */
    private val worksId: String = inputData.getString("works_id") ?: ""
    private val isApplyUpdate = inputData.getBoolean("is_apply_update", false)

    /**
     * Picks the cover to save. With no local cover it keeps the old one, and a value already under
     * misc/cover/ is returned unchanged. Anything else is uploaded and replaced by the folder url,
     * and a failed upload keeps the old cover.
     */
    private suspend fun uploadCover(item: WorksData): String {
        if (item.localCover.isEmpty()) {
            return item.cover
        }

        if (item.localCover.startsWith("misc/cover/")) {
            return item.localCover
        }

        val coverUrl = "misc/cover/"
        val url = UploadFileManger.getFolderUrl(coverUrl, "cartoon")
        return if (UploadFileManger.uploadFile(item.localCover, coverUrl, url)) {
            //显示上传进度
            MessagePoster.postUpdateProgress(
                hashMapOf(
                    worksId to 99
                )
            )
            // The local file is deleted only after a successful upload, and the result of the
            // delete is ignored.
            File(item.localCover).delete()
            url
        } else {
            item.cover
        }
    }

    /**
     * 提交修改封面等信息
     */
    private suspend fun modifyWorks(item: WorksData): Boolean {
        val params = hashMapOf(
            "uuid" to item.id,
            "name" to item.name,
            "desc" to item.desc,
            "cover" to item.cover
        )
        val resp = RetrofitManager.getCartoonUploadApi().modify("cartoon_modify", params)
        return resp.isSuccess
    }

    private suspend fun submitWorks(item: WorksData): Result {
        var msg = "修改"
        var applySuccess = false
        // The server edit must succeed before anything changes locally.
        if (!modifyWorks(item)) {
            return markFailure(item)
        }

        item.approvalStatus = 4
        worksDao.update(item)

        if (isApplyUpdate) {
            val resp = applyUpdate(item.id)
            if (resp) {
                applySuccess = true
                // The local record is removed only when the review request succeeds.
                worksDao.del(item)
                msg = "提交审核"
            }
        } else {
            //显示上传进度
            MessagePoster.postUpdateProgress(
                hashMapOf(
                    worksId to 100
                )
            )
        }

        // If review is requested and fails, msg stays "修改", so the notice reports a successful
        // edit with "但未提交审核".
        val msgString = if (applySuccess) {
            "等待审核"
        } else {
            "但未提交审核"
        }
        NotificationUtil.sendNotify(
            applicationContext,
            "${msg}成功",
            "你的作品《${item.name}》${msg}成功，${msgString}"
        )

        //显示上传进度
        MessagePoster.postUpdateProgress(
            hashMapOf(
                worksId to 200
            )
        )
        return Result.success()
    }

    /**
     * 提交审核
     */
    private suspend fun applyUpdate(id: String): Boolean {
        val resp =
            RetrofitManager.getCartoonUploadApi().applyUpdate(type = "cartoon", firstUuid = id, 0)
        return resp.isSuccess
    }

    /**
     * The item is null when the lookup found nothing, so no database write happens.
     */
    private fun markFailure(item: WorksData?): Result {
        if (item != null) {
            item.approvalStatus = -405
            worksDao.update(item)
        }
        //通知上传失败
        MessagePoster.postUpdateProgress(
            hashMapOf(
                worksId to -405
            )
        )
        return Result.failure()
    }

    override suspend fun doWork(): Result = coroutineScope {
        Log.i(TAG, "===ModifyCartoonWorker-start===")
        var item: WorksData? = null
        try {
            item = worksDao.findById(worksId) ?: return@coroutineScope markFailure(null)
            //上传封面
            val newCover = uploadCover(item)
            item.cover = newCover
            submitWorks(item)
        } catch (e: Exception) {
            // If the lookup itself threw, item is still null here.
            markFailure(item)
        }
    }

    companion object {
        const val TAG = "ModifyCartoonWorker"
    }
}
