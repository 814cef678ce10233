/*
 * Runs as a WorkManager coroutine job that uploads a cartoon chapter's local cover and content
 * files, then submits the edited chapter to the server. doWork loads the episode row from Room and
 * runs uploadCover, then uploadContentFile when a local path exists, then modifyWorks. A failed
 * step or a thrown exception goes to markFailed. Progress is posted through MessagePoster as an
 * id-to-int map: 10 to 100 while uploading, 100 then 200 on success, and -405 on failure.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.EpisodeData
import app.chat.events.MessagePoster
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.ui.create.activity.CreateCartoonListActivity
import com.misalia.wanxiangapp.util.NotificationUtil
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class ModifyCartoonChapterWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "ModifyCartoonChapter"
    }

    private val appDataBase by lazy { AppDataBase.getInstance(applicationContext) }
    private val episodeDao by lazy { appDataBase.episodeDao() }

    /**
     * Inputs are read once when the worker is built. A missing string becomes empty and is passed
     * on as-is.
     */
    private val worksId = inputData.getString("works_id") ?: ""
    private val episodeId = inputData.getString("episode_id") ?: ""
    private val worksName = inputData.getString("works_NAME") ?: ""
    private val episode = inputData.getString("episode") ?: ""
    private val isApplyUpdate = inputData.getBoolean("is_apply_update", false)
    private val releaseType = inputData.getInt("release_type", 0)

    /**
     * When a row is given, it posts 100 for the row id and stores status -405. It then always
     * posts -405 for the input episodeId and returns failure carrying the original input data.
     */
    private fun markFailed(data: EpisodeData?): Result {
        if (data != null) {
            MessagePoster.postUpdateProgress(hashMapOf(data.id to 100))
            data.approvalStatus = -405
            episodeDao.update(data)
        }
        MessagePoster.postUpdateProgress(hashMapOf(episodeId to -405))
        return Result.failure(inputData)
    }

    private suspend fun modifyWorks(episodeData: EpisodeData): Result {
        val res = RetrofitManager.cartoonUploadApi.uploadWorks(
            episodeData.worksId,
            episodeData.episode,
            episodeData.name.ifEmpty { null },
            episodeData.cover.ifEmpty { null },
            episodeData.paths?.ifEmpty { null }
        )
        // A false result goes to markFailed here. An exception thrown by this check is caught in
        // doWork, which also calls markFailed.
        if (!res.isSuccessOrThrowException()) {
            return markFailed(episodeData)
        }
        episodeData.approvalStatus = 4
        var message = "修改"
        if (!isApplyUpdate) {
            episodeDao.update(episodeData)
        } else {
            val applyRes =
                RetrofitManager.cartoonUploadApi.applyUpdatedResource(
                    "cartoon",
                    episodeData.worksId,
                    episodeData.episode.toInt()
                )
            if (applyRes.isSuccess) {
                episodeData.approvalStatus = 8
                // A successful apply deletes the row instead of updating it, so status 8 is never
                // stored.
                episodeDao.delete(episodeData)
                message = "提交审核"
            }
        }

        //发送动漫数据更新通知
        MessagePoster.postUpdateProgress(hashMapOf(episodeData.id to 100))
        // The suffix depends only on isApplyUpdate, while message changes only when applyRes
        // succeeded.
        NotificationUtil.sendNotify(
            applicationContext, message + "成功",
            "你的作品《$worksName》第${episodeData.episode}章${message}成功，${if (!isApplyUpdate) "但未提交审核" else "等待审核"}",
            CreateCartoonListActivity::class.java
        )

        //等待200ms
        delay(200)
        // 200 follows the earlier 100 after a 200 ms pause and closes the progress sequence for
        // this row.
        MessagePoster.postUpdateProgress(hashMapOf(episodeData.id to 200))
        return Result.success()
    }

    private suspend fun uploadContentFile(episodeData: EpisodeData): Boolean {
        return when (releaseType) {
            // 逐张上传图片
            0 -> {
                // Upload progress is scaled into the 10–100 band. For example, progress 50 gives
                // 50*0.9=45, plus 10 = 55.
                val ss = UploadFileManger.uploadImages(episodeData.localPaths.toList(), "cartoon/") { _, progress ->
                    //发送当前进度
                    MessagePoster.postUpdateProgress(hashMapOf(episodeId to (progress * 0.9).toInt() + 10))
                }
                if (ss == null || ss.isEmpty()) {
                    Result.failure(inputData)
                    return false
                } else {
                    // Uploaded keys are stored comma-joined in path, in upload order.
                    episodeData.path = ss.joinToString(",")
                    episodeDao.update(episodeData)
                    return true
                }
            }
            // 上传单个文件
            1 -> {
                // The folder key is fetched before the upload so the same key can be stored as
                // path on success.
                val folderUrl = UploadFileManger.getFolderUrl("cartoon/")
                val isSuccess = UploadFileManger.uploadFile(episodeData.localPath, "cartoon/", folderUrl) { progress ->
                    //发送当前进度
                    MessagePoster.postUpdateProgress(hashMapOf(episodeId to (progress * 0.9).toInt() + 10))
                }
                if (isSuccess) {
                    episodeData.path = folderUrl
                    episodeDao.update(episodeData)
                }
                isSuccess
            }
            else -> {
                // Any releaseType other than 0 or 1 counts as a failed upload.
                false
            }
        }
    }

    /**
     * @return 根据本地封面地址上传封面，若上传失败或无需上传封面则返回远程封面路径
     * */
    private suspend fun uploadCover(episodeData: EpisodeData): String {
        val cover = episodeData.localCover
        // No upload happens when there is no local cover or it already points under misc/cover/.
        // The current remote cover is kept.
        if (cover.isEmpty() || cover.startsWith("misc/cover/")) return episodeData.cover
        val key = UploadFileManger.getFolderUrl("misc/cover/", "cartoon")
        val isSuccess = UploadFileManger.uploadFile(cover, "misc/cover/", key)
        return if (isSuccess) {
            // The local cover is deleted only after a successful upload, and the delete result is
            // ignored.
            File(cover).delete()
            key
        } else {
            episodeData.cover
        }
    }

    override suspend fun doWork(): Result = coroutineScope {
        Log.i(TAG, "===ModifyCartoonChapter-start===")
        val episodeDataArray: EpisodeData? = try {
            episodeDao.findByWorksIdAndEpisode(worksId, episode)
        } catch (e: Exception) {
            // A DAO exception and a missing row both fail with null, so only -405 for episodeId is
            // posted.
            return@coroutineScope markFailed(null)
        }
        if (episodeDataArray == null) {//未能找到此章节
            return@coroutineScope markFailed(null)
        }
        // A failed cover upload does not fail the job, because uploadCover falls back to the old
        // cover. An exception, however, fails it.
        val isSuccess: Boolean = try {
            // 上传文件
            //一、上传封面
            episodeDataArray.cover = uploadCover(episodeDataArray)
            //二、上传内容图
            if (episodeDataArray.localPath.isNotEmpty()) {
                uploadContentFile(episodeDataArray)
            } else {
                true
            }
        } catch (e: Exception) {//图片上传失败
            return@coroutineScope markFailed(episodeDataArray)
        }
        if (!isSuccess) {//图片上传出错
            return@coroutineScope markFailed(episodeDataArray)
        }
        // Errors inside modifyWorks, including network exceptions, end in markFailed for this row.
        try {
            //modifyWorks
            modifyWorks(episodeDataArray)
        } catch (e: Exception) {
            markFailed(episodeDataArray)
        }
    }
}
