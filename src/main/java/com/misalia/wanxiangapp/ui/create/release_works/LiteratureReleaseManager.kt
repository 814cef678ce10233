/*
 * Saves a literature work or episode to the local database and queues a one-time WorkManager job
 * that runs only while a network is connected. modify saves the work row and queues a
 * ModifyLiteratureWorker that gets the work id and two flags. release first saves the episode,
 * then writes the upload job's id and name onto the work row and saves it, and only then queues
 * the job. setCoverInfoChange must be called before modify for its flag to reach the worker.
 */
package com.misalia.wanxiangapp.ui.create.release_works

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.create.release.EpisodeReleaseManager
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.workers.ModifyLiteratureWorker
import com.misalia.wanxiangapp.workers.ReleaseLiteratureWorker

class LiteratureReleaseManager(
    private val worksData: WorksData, private val episodeData: EpisodeData?
) : EpisodeReleaseManager {

    private val worksId = worksData.id

    /**
     * This is an empty string when there is no episode, but release returns before it could be
     * sent to a worker.
     */
    private val episodeDataUUID = episodeData?.id ?: ""

    /**
     * An episode's own folder takes priority over the work's folder.
     */
    private val localFolder = episodeData?.localPath ?: worksData.localPath

    private var coverInfoChange = false

    /**
     * Returns the same manager so it can be chained straight into modify.
     */
    fun setCoverInfoChange(flag: Boolean): LiteratureReleaseManager {
        coverInfoChange = flag
        return this
    }

    override suspend fun modify(needToModifyFile: Boolean, isSubmit: Boolean) {
        val updateLiteratureWorker =
            OneTimeWorkRequestBuilder<ModifyLiteratureWorker>().setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "works_id" to worksId, "is_apply_update" to isSubmit, "works_apply_change" to coverInfoChange
                    )
                ).build()
        // The work row is saved before the job is queued.
        appDataBase.worksDataDao().insertSuspend(worksData)
        WorkManager.getInstance(AppClient.getContext()).enqueue(updateLiteratureWorker)
    }

    override suspend fun release(isSubmit: Boolean) {
        // Without an episode, nothing is saved or queued.
        val data =
            episodeData ?: return
        appDataBase.episodeDao().insertSuspend(data)
        val uploadLiteratureWorker =
            OneTimeWorkRequestBuilder<ReleaseLiteratureWorker>().setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "episode_id" to episodeDataUUID, "word_count" to data.wordCount
                    )
                )
                .build()
        // The request id exists before enqueue, so the work row can record which job uploads it.
        worksData.workerUUID = uploadLiteratureWorker.id.toString()
        worksData.workerName = "UploadWriteWorker"
        appDataBase.worksDataDao().insertSuspend(worksData)
        WorkManager.getInstance(AppClient.getContext()).enqueue(uploadLiteratureWorker)
    }

    /**
     * Built once per manager, on first use by either method.
     */
    private val constraints by lazy {
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    private val appDataBase by lazy {
        AppDataBase.getInstance()
    }
}
