/*
 * Publishes or edits a photography work by building a single request with the shared
 * createReleaseRequest, then saving the work and queueing that request. Both paths run the same
 * steps: build the request, store its id and the name "ReleaseWorker" on the work, save the work,
 * then enqueue.
 */
package com.misalia.wanxiangapp.ui.create.release_works

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.entity.WorksData

class PhotoReleaseManager(worksData: WorksData) : WorksReleaseManager(worksData) {

    /**
     * isEdit selects the endpoint name, so modify gets "photography_modify" and release gets
     * "photography_upload". Category and upload folder stay fixed.
     */
    private fun buildWorkRequest(
        isEdit: Boolean, isApplyUpdate: Boolean
    ): OneTimeWorkRequest {
        return createReleaseRequest(
            cateName = "photography", uploadFileFolder = "photography/", releaseUrl = when {
                isEdit -> {
                    "photography_modify"
                }

                else -> {
                    "photography_upload"
                }
            }, isEdit = isEdit, isApplyUpdate = isApplyUpdate
        )
    }

    override suspend fun modify(needToModifyFile: Boolean, isSubmit: Boolean) {
        val releaseWorker = buildWorkRequest(true, isSubmit)
        // The work records the job id before it is queued, so the saved row always names this
        // request.
        worksData.workerUUID = releaseWorker.id.toString()
        worksData.workerName = "ReleaseWorker"
        worksDao.insertSuspend(worksData)
        WorkManager.getInstance(AppClient.getContext()).enqueue(releaseWorker)
    }

    override suspend fun release(isSubmit: Boolean) {
        // Passing false here selects the upload endpoint rather than the modify one.
        val releaseWorker = buildWorkRequest(false, isSubmit)
        worksData.workerUUID = releaseWorker.id.toString()
        worksData.workerName = "ReleaseWorker"
        worksDao.insertSuspend(worksData)
        WorkManager.getInstance(AppClient.getContext()).enqueue(releaseWorker)
    }

}
