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
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureListActivity
import com.misalia.wanxiangapp.util.NotificationUtil
import kotlinx.coroutines.coroutineScope
import java.io.File

/**
 * 文学发布Worker
 * 上传封面, 再发布作品和它的第一章 (txt.html in the episode's folder, else the work's)
 */
class ReleaseLiteratureWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val appDataBase by lazy { AppDataBase.getInstance(applicationContext) }
    private val episodeDao by lazy { appDataBase.episodeDao() }
    private val worksDao by lazy { appDataBase.worksDao() }

    private val episodeId = inputData.getString("episode_id") ?: ""
    private val wordCount = inputData.getLong("word_count", 0)
    private var worksId = ""

    override suspend fun doWork(): Result = coroutineScope {
        var episode: EpisodeData? = null
        var works: WorksData? = null
        try {
            episode = episodeDao.findById(episodeId) ?: return@coroutineScope Result.failure(inputData)
            works = worksDao.findById(episode.worksId) ?: return@coroutineScope Result.failure(inputData)
            worksId = works.id
            if (works.localCover.isNotEmpty()) {
                val key = UploadFileManger.getFolderUrl("misc/cover/", "literature")
                if (!UploadFileManger.uploadFile(works.localCover, "misc/cover/", key)) {
                    return@coroutineScope failed(works, episode)
                }
                works.cover = key
            }
            MessagePoster.postUpdateProgress(hashMapOf(worksId to 50))
            uploadWorks(works, episode)
        } catch (e: Exception) {
            failed(works, episode)
        }
    }

    private suspend fun uploadWorks(works: WorksData, episode: EpisodeData): Result {
        val type = "${works.type ?: 0}"
        val extras = hashMapOf(
            "name" to works.name,
            "desc" to works.desc,
            "cover" to works.cover,
            "type" to type,
            "episode_name" to episode.name,
            "text" to File("${episode.localPath.ifEmpty { works.localPath }}/txt.html").readText(),
            "word_count" to "$wordCount"
        )
        val response = RetrofitManager.getCartoonUploadApi()
            .submit("literature_upload", extras, works.cateIds.joinToString(","), null, works.releaseDate)
        return if (response.isSuccessOrThrowException()) {
            NotificationUtil.sendNotify(
                applicationContext,
                "发布成功",
                "你的文学作品《${works.name}》发布成功，等待审核",
                CreateLiteratureListActivity::class.java,
                Bundle().apply { putInt("type", type.toInt()) }
            )
            worksDao.del(works)
            episodeDao.del(episode)
            MessagePoster.postUpdateProgress(hashMapOf(worksId to 200))
            Result.success()
        } else failed(works, episode)
    }

    /** Rows stay, marked -404, so that the list shows the release as failed. */
    private fun failed(works: WorksData?, episode: EpisodeData?): Result {
        MessagePoster.postUpdateProgress(hashMapOf(worksId to 100))
        episode?.approvalStatus = -404
        episode?.let(episodeDao::update)
        works?.approvalStatus = -404
        works?.let(worksDao::update)
        MessagePoster.postUpdateProgress(hashMapOf(worksId to -404))
        return Result.failure(inputData)
    }

    companion object {
        const val TAG = "UploadWriteWorker"
    }
}
