/*
 * Queues background work that adds or modifies a cartoon chapter, and records in the episode row
 * which job owns it. Each call writes the job's id and a worker label onto the episode, saves it
 * through the episode DAO, then hands the request to WorkManager. The row therefore names its job
 * before the job is queued. Both kinds of job wait for a connected network.
 */
package com.misalia.wanxiangapp.ui.create.release_works

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.create.release.EpisodeReleaseManager
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.workers.AddCartoonChapterWorker
import com.misalia.wanxiangapp.workers.ModifyCartoonChapterWorker

class CartoonChapterReleaseManager(
    private val worksName: String,
    private val episodeData: EpisodeData,
) : EpisodeReleaseManager {
    /**
     * Both request kinds share these constraints, so either job stays pending while the device is
     * offline.
     */
    private val constraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    /**
     * Built once on first use, so this request and its id stay the same for the life of this
     * manager.
     */
    private val addChapterWorker by lazy {
        OneTimeWorkRequest.Builder(AddCartoonChapterWorker::class.java)
            .setConstraints(constraints)
            .setInputData(
                workDataOf(
                    "episode_id" to episodeData.id,
                    "works_NAME" to worksName,
                    "release_type" to episodeData.fileType
                )
            )
            .build()
    }

    override suspend fun release(isSubmit: Boolean) {
        // The id exists as soon as the request is built, so it can be stored before the job is
        // queued.
        episodeData.workerUUID = addChapterWorker.id.toString()
        episodeData.workerName = "AddCartoonChapterWorker"
        val episodeDao = AppDataBase.getInstance().episodeDao()
        // Saving before the enqueue below means the row already holds this job's id when the job
        // can start.
        episodeDao.insertSuspend(episodeData)
        WorkManager.getInstance(AppClient.context).enqueue(addChapterWorker)
    }

    /**
     * Built anew on each call, so every modify gets its own job id; isSubmit is passed as
     * is_apply_update.
     */
    private fun buildModifyRequest(isSubmit: Boolean): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(ModifyCartoonChapterWorker::class.java)
            .setConstraints(constraints)
            .setInputData(
                workDataOf(
                    "works_id" to episodeData.worksId,
                    "episode_id" to episodeData.id,
                    "episode" to episodeData.episode,
                    "release_type" to episodeData.fileType,
                    "works_NAME" to worksName,
                    "cate_type" to "Cartoon",
                    "folder" to "cartoon/",
                    "is_apply_update" to isSubmit,
                    "release_url" to "cartoon_modify_episode"
                )
            )
            .build()
    }

    override suspend fun modify(needToModifyFile: Boolean, isSubmit: Boolean) {
        val updateChapterWorker = buildModifyRequest(isSubmit = isSubmit)
        episodeData.workerUUID = updateChapterWorker.id.toString()
        episodeData.workerName = "ModifyCartoonChapter"
        val episodeDao = AppDataBase.getInstance().episodeDao()
        episodeDao.insertSuspend(episodeData)
        WorkManager.getInstance(AppClient.context).enqueue(updateChapterWorker)
    }
}
