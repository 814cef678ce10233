/*
 * Publishes one locally drafted cartoon episode as a WorkManager background job. It loads the
 * episode and its works from the local database, then uploads both cover images. Next it uploads
 * the content: several image files when the works type is 0, or one video when it is 1. Last, it
 * sends the metadata to the server. Progress goes out through MessagePoster under the works_id
 * input: content uploads report scaled percentages, 200 means success and -404 means failure. On
 * success both local drafts are deleted; on failure they are kept and marked with approvalStatus
 * -404.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chat.events.MessagePoster
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.ui.create.activity.CreateCartoonListActivity
import com.misalia.wanxiangapp.util.NotificationUtil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * 动漫发布Worker
 * 上传视频文件和封面以及作品和章节数据
 */
class ReleaseCartoonWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * The DAO fields below read appDataBase in their initializers, so this lazy value is resolved
     * while the worker is being constructed.
     */
    private val appDataBase by lazy { AppDataBase.getInstance(applicationContext) }
    private val episodeDao = appDataBase.episodeDao()
    private val worksDao = appDataBase.worksDao()

    /**
     * A missing input key falls back to an empty string. worksId is used only as the key of
     * progress messages; the works row is looked up through the episode's own worksId.
     */
    private val episodeId = inputData.getString("episode_id") ?: ""
    private val worksId = inputData.getString("works_id") ?: ""

    override suspend fun doWork(): Result = coroutineScope {
        // Declared outside the try so the catch block can pass failed whichever records were
        // loaded before an exception.
        var episode: EpisodeData? = null
        var works: WorksData? = null
        try {
            // A missing episode or works row returns failure at once, without posting -404
            // progress or marking any record.
            episode = episodeDao.findById(episodeId)
                ?: return@coroutineScope Result.failure(inputData)
            works = worksDao.findById(episode.worksId)
                ?: return@coroutineScope Result.failure(inputData)

            // 上传封面文件
            val uploadCoverSuccess = uploadCover(works, episode)
            if (uploadCoverSuccess.not()) {
                return@coroutineScope failed(works, episode)
            }
            // 上传内容文件
            val type = "${works.type ?: 0}"
            // A null works type becomes "0", which selects the image branch. The same string is
            // sent to the server and parsed with toInt for the notification bundle.
            val uploadContentFileSuccess = uploadContentFile(type, episode)
            if (uploadContentFileSuccess) {
                uploadWorks(works, episode, type)
            } else {
                failed(works, episode)
            }
        } catch (e: Exception) {
            // Any exception lands here, including one thrown by isSuccessOrThrowException in
            // uploadWorks.
            failed(works, episode)
        }
    }

    /**
     * 上传作品封面文件
     */
    private suspend fun uploadCover(works: WorksData, episode: EpisodeData): Boolean {
        // The works cover is uploaded first. If the episode cover then fails, works.cover has
        // already changed in memory, and failed saves that change along with the -404 status.
        val worksCover = uploadCoverFile(works.localCover) ?: return false
        works.cover = worksCover
        val episodeCover = uploadCoverFile(episode.localCover) ?: return false
        episode.cover = episodeCover
        return true
    }

    /**
     * 上传封面文件
     */
    private suspend fun uploadCoverFile(localPath: String): String? {
        // The remote key is created before the upload and returned as the stored cover path; null
        // signals a failed upload.
        val key = UploadFileManger.getFolderUrl("misc/cover/", "cartoon")
        val success = UploadFileManger.uploadFile(localPath, "misc/cover/", key)
        return if (success.not()) {
            null
        } else {
            key
        }
    }

    /**
     * 上传图片或视频文件
     */
    private suspend fun uploadContentFile(
            type: String,
            episode: EpisodeData
    ): Boolean {
        return when (type) {
            "0" -> {
                // Each progress value p is reported as (p*0.9).toInt()+10. For example, 50 becomes
                // 45+10 = 55, so content progress starts at 10.
                val keys = UploadFileManger.uploadFiles(
                        episode.localPaths.toList(),
                        "cartoon/",
                        onProgress = { _, progress ->
                            MessagePoster.postUpdateProgress(hashMapOf(worksId to (progress * 0.9).toInt() + 10))
                        }
                )
                return if (keys.isNullOrEmpty()) {
                    Result.failure(inputData)
                    false
                } else {
                    // Remote keys are joined with commas and saved to the database before the
                    // server submission.
                    episode.path = keys.joinToString(",")
                    episodeDao.update(episode)
                    true
                }
            }
            "1" -> {
                // 视频
                val key = UploadFileManger.getFolderUrl("cartoon/") + ".mp4"
                // Only the single localPath is uploaded, and the key gets a .mp4 suffix. On
                // failure the episode is left unchanged.
                val success = UploadFileManger.uploadFile(episode.localPath, "cartoon/", key) { progress ->
                    MessagePoster.postUpdateProgress(hashMapOf(worksId to (progress * 0.9).toInt() + 10))
                }
                if (success) {
                    episode.path = key
                    episodeDao.update(episode)
                }

                return success
            }
            else -> false
        }
    }

    private suspend fun uploadWorks(
            works: WorksData,
            episode: EpisodeData,
            type: String
    ): Result {
        // Sends the remote cover keys set by uploadCover, together with names, descriptions,
        // category ids and episode paths.
        val response = RetrofitManager.getCartoonUploadApi()
                .upload(
                        works.name,
                        works.desc,
                        works.cover,
                        episode.name,
                        episode.desc,
                        episode.cover,
                        type,
                        works.cateIds,
                        episode.paths,
                        episode.fileType,
                        works.releaseDate
                )
        return if (response.isSuccessOrThrowException()) {
            NotificationUtil.sendNotify(
                    applicationContext,
                    "发布成功",
                    "你的动漫作品《${works.name}》发布成功，等待审核",
                    CreateCartoonListActivity::class.java,
                    Bundle().apply {
                        putInt("type", type.toInt())
                    }
            )
            // The local drafts are removed only after the server accepts the upload and the
            // notification has been sent.
            worksDao.del(works)
            episodeDao.del(episode)

            delay(1_000)
            // 返回一个大于100的数，表示成功
            MessagePoster.postUpdateProgress(hashMapOf(worksId to 200))
            Result.success()
        } else failed(works, episode)
    }

    /**
     * Posts 100, then marks and saves any records that were loaded, then posts -404. A null
     * argument skips its update. Failure returns the original input data as its output.
     */
    private fun failed(works: WorksData?, episode: EpisodeData?): Result {
        MessagePoster.postUpdateProgress(hashMapOf(worksId to 100))
        episode?.approvalStatus = -404
        episode?.let(episodeDao::update)
        works?.approvalStatus = -404
        works?.let(worksDao::update)
        // 返回-404，表示失败
        MessagePoster.postUpdateProgress(hashMapOf(worksId to -404))
        return Result.failure(inputData)
    }

    companion object {
        const val TAG = "UploadCartoonWorker"
    }
}
