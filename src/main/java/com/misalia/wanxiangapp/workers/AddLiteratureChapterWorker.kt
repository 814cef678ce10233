/*
 * Uploads one locally saved literature chapter as a background job, then reports the result.
 * doWork loads the episode record by episode_id and reads its chapter text from disk. addChapter
 * sends the chapter to the works service. On success it posts a notification, marks progress
 * complete and deletes the local record.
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
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureInfoActivity
import com.misalia.wanxiangapp.util.NotificationUtil
import java.io.File
import kotlinx.coroutines.coroutineScope

/**
 * Description: 添加文学章节
 *
 */
class AddLiteratureChapterWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "AddLiteratureChapter"
    }

    private val appDataBase = AppDataBase.getInstance(applicationContext)
    val episodeId = inputData.getString("episode_id") ?: ""
    val episodeDao = appDataBase.episodeDao()
    val worksName = inputData.getString("works_NAME") ?: ""
    /**
     * A missing word_count reads as 0, which addChapter treats as no count given.
     */
    val wordCount = inputData.getLong("word_count", 0)

    override suspend fun doWork(): Result {
        return coroutineScope {
            try {
                // If no episode matches, the job fails and hands back its original input data.
                val episodeData = episodeDao.getEpisode(episodeId) ?: return@coroutineScope Result.failure(
                    inputData
                )
                // 提取章节正文
                val localFile = File("${episodeData.localPath}/txt.html")
                val text = localFile.readText()
                // Progress stays at 99 during the request and only reaches 100 after the server
                // accepts the chapter.
                setProgress(
                    workDataOf("upload_progress" to 99)
                )
                // An empty body fails the job without making any network call.
                if (text.isNotEmpty()) {
                    addChapter(episodeData, text)
                } else {
                    Result.failure(inputData)
                }
            } catch (e: Exception) {
                Result.failure(inputData)
            }
        }

    }

    /**
     * 提交新章节，成功后发送通知并删除本地章节记录
     */
    private suspend fun addChapter(episodeData: EpisodeData, text: String): Result {
        // A zero count is sent as null rather than 0.
        var wordCountCompat: Long? = null
        if (wordCount != 0L) {
            wordCountCompat = wordCount
        }
        val res = RetrofitManager.getWorksService().addLiteratureChapter(
            episodeData.worksId,
            episodeData.name,
            text, episodeData.releaseDate,
            wordCountCompat
        )
        return if (res.isSuccessOrThrowException()) {
            NotificationUtil.sendNotify(
                applicationContext, "发布成功",
                "你的文学作品《$worksName》新章节发布成功，等待审核",
                CreateLiteratureInfoActivity::class.java,
                bundleOf(
                    "uuid" to episodeData.worksId,
                    "release_type" to 0,
                    "approvalStatus" to 1
                )
            )
            setProgress(workDataOf("upload_progress" to 100))
            // The record is deleted only after success, so a later run with the same episode_id
            // fails at the lookup.
            episodeDao.del(episodeData)
            Result.success()
        } else {
            Result.failure(inputData)
        }
    }


}
