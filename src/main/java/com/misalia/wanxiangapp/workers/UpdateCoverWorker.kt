/*
 * Uploads a locally edited work to the server in the background. It loads the work's record by id,
 * uploads its local cover if one is set, and posts the name, description and cover to the given
 * release URL. When requested, it then submits the work for audit. ProgressEvent posts 99, 100 and
 * 200 for the work id so a list can show progress. Upload and update failures are retried through
 * a retryCount stored on the record, while an audit failure ends the work.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.dao.IWorksDao
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.event.ProgressEvent
import com.misalia.wanxiangapp.net.ApiClient
import com.misalia.wanxiangapp.net.FileUploader
import com.misalia.wanxiangapp.ui.create.activity.CreateAnimeListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateWriteListActivity
import com.misalia.wanxiangapp.util.NotificationUtil
import com.misalia.wanxiangapp.util.PathProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateCoverWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val appDataBase: AppDataBase by lazy {
        AppDataBase.getInstance(applicationContext)
    }

    private val worksDao: IWorksDao by lazy {
        appDataBase.worksDao()
    }

    override suspend fun doWork(): Result {
        val worksId = inputData.getString("works_id").orEmpty()
        val type = inputData.getString("cate_type").orEmpty()
        val isApplyUpdate = inputData.getBoolean("is_apply_update", false)
        val releaseUrl = inputData.getString("release_url").orEmpty()

        // A missing record ends the work at once without retry.
        val worksData = worksDao.findById(worksId) ?: return Result.failure()

        if (type.isEmpty() || releaseUrl.isEmpty()) {
            return Result.failure()
        }

        var uploadCoverSuccess = false
        coroutineScope {
            if (worksData.localCover.isNotEmpty()) {
                // The remote path is put on the record before uploading, so the update request
                // below sends this path and not the local one.
                val remoteFileUrl = "Cover/$type/${PathProvider.newFileName()}"
                worksData.cover = remoteFileUrl
                // 上传封面
                val job = launch {
                    uploadCoverSuccess =
                        FileUploader.upload(worksData.localCover, "Cover", remoteFileUrl)
                }
                job.join()

            } else {
                // With no local cover the cover field is left as it is, and this counts as
                // success.
                uploadCoverSuccess = true
            }
            // 更新成功，通知列表刷新进度
            if (uploadCoverSuccess) {
                ProgressEvent.post(hashMapOf(worksId to 99))
            }
        }
        if (!uploadCoverSuccess) {
            return if (retry(worksData)) {
                Result.retry()
            } else {
                Result.failure()
            }
        }

        // 修改作品信息
        val postApi = ApiClient.getApiService().updateWorks(
            releaseUrl,
            hashMapOf(
                "uuid" to worksData.id,
                "name" to worksData.name,
                "desc" to worksData.desc,
                "cover" to worksData.cover
            )
        )

        val jumpClass: Class<*>
        // A cateId of "3" maps to literature and the write list; every other value maps to cartoon
        // and the anime list.
        val cateName = when (worksData.cateId) {
            "3" -> {
                jumpClass = CreateWriteListActivity::class.java
                "literature"
            }
            else -> {
                jumpClass = CreateAnimeListActivity::class.java
                "cartoon"
            }
        }

        // This is a blocking call made on the worker's own thread.
        val response = postApi.execute()
        if (!response.isSuccessful) {
            return if (retry(worksData)) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
        // A successful response with no body fails without retry.
        val body = response.body() ?: return Result.failure()
        if (body.code != "200") {
            return if (retry(worksData)) {
                Result.retry()
            } else {
                Result.failure()
            }
        }

        // 成功
        worksData.approvalStatus = 4

        val keyWord: String
        var isUpdateComplete = false
        if (!isApplyUpdate) {
            // 不需要提交审核
            keyWord = "修改"
            isUpdateComplete = true
            ProgressEvent.post(hashMapOf(worksId to 100))
        } else {
            // 需要提交审核
            keyWord = "提交审核"
            val postApi1 =
                ApiClient.getApiService().submitAudit(cateName, worksData.id)
            val response1 = postApi1.execute()
            if (response1.isSuccessful) {
                response1.body()?.let { dataResult ->
                    if (dataResult.code == "200") {
                        // 成功
                        worksData.approvalStatus = 8
                        isUpdateComplete = true
                    }
                }
            }
        }

        // A failed audit returns failure with no retry, and the record is not saved.
        if (!isUpdateComplete) {
            return Result.failure()
        }

        NotificationUtil.showNotification(
            applicationContext,
            "${keyWord}成功",
            "你的作品《${worksData.name}》${keyWord}成功，${
                if (!isApplyUpdate) "但未提交审核" else "等待审核"
            }",
            jumpClass
        )

        // The record, with its new status and cover, is stored only after the whole flow succeeds.
        worksDao.update(worksData)
        delay(1000)
        // 更新成功，通知列表刷新进度
        ProgressEvent.post(hashMapOf(worksId to 200))

        return Result.success()
    }

    /**
     * Returns true and saves an incremented retryCount while the count is below 3. Counts 0, 1 and
     * 2 give three retries, and at 3 it returns false, so the caller gives up.
     */
    private fun retry(worksData: WorksData): Boolean {
        return if (worksData.retryCount < 3) {
            worksData.retryCount += 1
            worksDao.update(worksData)
            true
        } else {
            false
        }
    }

}
