/*
 * Saves a cartoon work to the local database and hands the network work to a WorkManager job that
 * waits for a connected network. release also saves the episode, stamps the works row with the
 * upload request's id and worker name, and then enqueues that request. modify saves the works row
 * and enqueues a separate modify job. In both paths the rows are written before the job is queued.
 */
package com.misalia.wanxiangapp.ui.create.release_works

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.WorksData
import app.create.release.EpisodeReleaseManager
import com.misalia.wanxiangapp.workers.ModifyCartoonWorker
import com.misalia.wanxiangapp.workers.ReleaseCartoonWorker

class CartoonReleaseManager(
    private val worksData: WorksData,
    private val episodeData: EpisodeData?
) : EpisodeReleaseManager {

    /**
     * Both request kinds share this, so their jobs only run while a network connection is
     * available.
     */
    private val constraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    // 上传漫画 Worker
    private val uploadCartoonWorker by lazy {
        // 上传漫画集数 Worker
        val inputData = workDataOf(
            "episode_id" to (episodeData?.id ?: ""), "works_id" to worksData.id
        )
        // The request is built lazily, once per manager, so the id that release stores is the id
        // of the request it enqueues.
        OneTimeWorkRequestBuilder<ReleaseCartoonWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()
    }

    private val appDataBase by lazy { AppDataBase.getInstance() }

    override suspend fun modify(needToModifyFile: Boolean, isSubmit: Boolean) {

        // 更新作品数据库信息
        appDataBase.worksDao().insertSuspend(worksData)
        // 启动任务
        val workManager = WorkManager.getInstance(AppClient.getContext())
        val inputData = workDataOf(
            "works_id" to worksData.id,
            "cate_type" to "Cartoon",
            "is_apply_update" to isSubmit,
            "release_url" to "cartoon_modify"
        )
        val modifyWorker = OneTimeWorkRequestBuilder<ModifyCartoonWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()
        workManager.enqueue(modifyWorker)
    }

    override suspend fun release(isSubmit: Boolean) {
        // 更新数据库记录
        appDataBase.worksDao().insertSuspend(worksData)
        // episodeData must be non-null here. A null episode throws before any job is queued, but
        // the works row above has already been written.
        appDataBase.episodeDao().insertSuspend(episodeData!!)

        // 更新 worksData 信息
        worksData.workerUUID = uploadCartoonWorker.id.toString()
        worksData.workerName = "UploadCartoonWorker"
        // 更新数据库缓存信息
        AppDataBase.getInstance().worksDao().updateSuspend(worksData)
        // 添加任务
        WorkManager.getInstance(AppClient.getContext()).enqueue(uploadCartoonWorker)
    }

}
