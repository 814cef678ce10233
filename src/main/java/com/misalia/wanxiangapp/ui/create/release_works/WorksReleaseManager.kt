package com.misalia.wanxiangapp.ui.create.release_works

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.workers.ReleaseWorker

import app.create.release.EpisodeReleaseManager

abstract class WorksReleaseManager(
    val worksData: WorksData,
) : EpisodeReleaseManager {

     val constraints by lazy {
        // CONNECTED holds the release until a network is available, and every request this manager builds
        // shares this one constraints object.
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
     val worksDao by lazy {
        AppDataBase.getInstance().worksDataDao()
    }

    /**
     * Only the works id travels with the request, and ReleaseWorker must read these exact keys, so
     * renaming one here silently drops that input.
     */
    fun createReleaseRequest(
        cateName: String,
        uploadFileFolder: String,
        releaseUrl: String,
        isEdit: Boolean,
        isApplyUpdate: Boolean
    ) = OneTimeWorkRequest.Builder(ReleaseWorker::class.java)
        .setConstraints(constraints)
        .setInputData(workDataOf(
            "works_id" to worksData.id,
            "cate_type" to cateName,
            "folder" to uploadFileFolder,
            "is_edit" to isEdit,
            "is_apply_update" to isApplyUpdate,
            "release_url" to releaseUrl
        )).build()

    /** Keeps the works row under the request's id and enqueues the request. */
    protected suspend fun enqueue(request: OneTimeWorkRequest) {
        worksData.workerUUID = request.id.toString()
        worksData.workerName = "ReleaseWorker"
        worksDao.insertSuspend(worksData)
        WorkManager.getInstance(AppClient.getContext()).enqueue(request)
    }

    companion object {
        /** The release manager of a music (2), video (4), photo (55) or illustration (56) work. */
        fun of(cateId: String, worksData: WorksData): WorksReleaseManager? = when (cateId) {
            "2" -> MusicReleaseManager(worksData)
            "4" -> VideoReleaseManager(worksData)
            "55" -> PhotoReleaseManager(worksData)
            "56" -> IllustrationReleaseManager(worksData)
            else -> null
        }
    }
}
