/*
 * Publishes a cartoon chapter in the background from a locally saved episode record. doWork loads
 * the record by the id in the input data, uploads the cover, then uploads the content, then asks
 * the works service to create the chapter. The cover upload reports progress 0–10 and the content
 * upload reports 10–100. On success it sends a notification and deletes the local record. Every
 * failure goes through buildFailure, which sets approvalStatus to -404 on the record and returns
 * the input data as the failure output.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.ui.create.activity.CreateCartoonListActivity
import com.misalia.wanxiangapp.util.NotificationUtil
import kotlinx.coroutines.coroutineScope

class AddCartoonChapterWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val appDataBase = AppDataBase.getInstance(applicationContext)

    /**
     * A missing key gives an empty id rather than null.
     */
    private val episodeId: String = inputData.getString("episode_id") ?: ""

    private val worksName: String = inputData.getString("works_NAME") ?: ""

    /**
     * 0 means image chapters and 1 means video; any other value makes uploadContentFile return
     * false.
     */
    private val releaseType: Int = inputData.getInt("release_type", 0)

    private val episodeDao = appDataBase.episodeDao()

    /**
     * Runs only after both uploads have written the remote cover and path into the record. An
     * exception from isSuccessOrThrowException is caught in doWork, and the record is marked
     * failed there too.
     */
    private suspend fun addCartoonChapter(episodeData: EpisodeData): Result {
        val buildCartoonChapterResult = with(episodeData) {
            RetrofitManager.getWorksService().addCartoonChapter(
                worksId, name, desc, cover, paths,
                fileType, releaseDate
            )
        }
        if (!buildCartoonChapterResult.isSuccessOrThrowException()) {
            return buildFailure(episodeData)
        }
        // 显示发布成功的通知
        val notificationContent =
            "你的动漫作品《${worksName}》新章节发布成功，等待审核"
        NotificationUtil.sendNotify(
            applicationContext,
            "发布成功", notificationContent, CreateCartoonListActivity::class.java,
            bundleOf(
                "works_name" to worksName, "uuid" to episodeData.worksId,
                "release_type" to releaseType
            )
        )

        setProgress(workDataOf("upload_progress" to 100))

        // The record is deleted only after a successful publish, so a failed chapter stays in
        // local storage.
        episodeDao.del(episodeData)

        return Result.success()
    }

    /**
     * data is null only when the record could not be loaded, so there is nothing to mark.
     */
    private fun buildFailure(data: EpisodeData?): Result {
        if (data != null) {
            data.approvalStatus = -404
            episodeDao.update(data)
        }
        return Result.failure(inputData)
    }

    private suspend fun uploadContentFile(episodeData: EpisodeData): Boolean {
        // The image branch also checks localPath here, not only the video branch.
        if (episodeData.localPath.isEmpty()) {
            return false
        }

        if (releaseType == 0) {
            // 图片漫画
            val localPaths = episodeData.localPaths.toList()
            val paths =
                UploadFileManger.uploadFiles(localPaths, "cartoon/") { _, progress ->
                    setProgress(workDataOf("upload_progress" to (10 + (progress * 0.9).toInt())))
                }
            // A null or empty result reports failure to doWork.
            if (paths.isNullOrEmpty()) {
                return Result.failure(inputData)
                    .let { return false }
            }
            // Uploaded image paths are stored comma-separated, for example "a,b".
            episodeData.path = paths.joinToString(separator = ",")
            // 更新本地章节数据信息
            episodeDao.update(episodeData)

            return true
        } else if (releaseType == 1) {
            // 视频漫画
            val localPath = episodeData.localPath
            // The video target is the folder URL with ".mp4" appended.
            val videoPath = "${UploadFileManger.getFolderUrl("cartoon/")}.mp4"
            val result =
                UploadFileManger.uploadFile(localPath, "cartoon/", videoPath) { progress ->
                    setProgressAsync(workDataOf("upload_progress" to (10 + (progress * 0.9).toInt())))
                }
            if (result) {
                episodeData.path = videoPath
                // 更新本地章节数据信息
                episodeDao.update(episodeData)
            }
            return result
        }

        return false
    }

    private suspend fun uploadCover(episodeData: EpisodeData): Boolean {
        // 没有本地封面或封面已上传时跳过
        if (episodeData.localCover.isEmpty() || episodeData.localCover.startsWith("misc/cover/")) {
            return true
        }
        val targetPath = UploadFileManger.getFolderUrl("misc/cover/", "cartoon")
        val result =
            UploadFileManger.uploadFile(episodeData.localCover, "misc/cover/", targetPath) { progress ->
                setProgressAsync(workDataOf("upload_progress" to (progress * 0.1).toInt()))
            }
        if (result) {
            episodeData.cover = targetPath
            // 更新本地章节数据信息
            episodeData.localCover = ""
            episodeDao.update(episodeData)
        }

        return result
    }

    override suspend fun doWork(): Result {
        return coroutineScope {
            // A lookup exception is treated like a missing record.
            val episodeData = try {
                episodeDao.findById(episodeId)
            } catch (e: Exception) {
                null
            } ?: return@coroutineScope buildFailure(null)
            try {
                // 先上传封面图再上传文件
                if (!uploadCover(episodeData)) {
                    return@coroutineScope buildFailure(episodeData)
                }
                if (!uploadContentFile(episodeData)) {
                    return@coroutineScope buildFailure(episodeData)
                }

                addCartoonChapter(episodeData)
            } catch (e: Exception) {
                buildFailure(episodeData)
            }
        }
    }

    companion object {
        const val TAG = "AddCartoonChapterWorker"
    }

}
