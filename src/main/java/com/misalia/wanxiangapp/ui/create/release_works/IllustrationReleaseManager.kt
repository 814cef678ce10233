/*
 * Releases or edits an illustration by building a new WorkManager request through the inherited
 * createReleaseRequest helper. Each call records that request's id and worker name on the works
 * row, saves the row, and then enqueues the request. modify and release differ only in the isEdit
 * flag they pass.
 */
package com.misalia.wanxiangapp.ui.create.release_works

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.entity.WorksData

class IllustrationReleaseManager(worksData: WorksData) :
    WorksReleaseManager(worksData) {

    /**
     * isEdit sets both the edit flag and the url key. For example, true gives illustration_modify
     * and false gives illustration_upload.
     */
    private fun buildWorkRequest(isEdit: Boolean, isApplyUpdate: Boolean): OneTimeWorkRequest {
        return super.createReleaseRequest(
            "illustration", "illustration/",
            when { isEdit -> "illustration_modify";else -> "illustration_upload" }, isEdit, isApplyUpdate
        )
    }

    override suspend fun modify(needToModifyFile: Boolean, isSubmit: Boolean) {
        // A new request is built on every call, so each modify stores a new UUID.
        val releaseWorker = buildWorkRequest(true,isSubmit)


        // 更新 worksData 信息
        worksData.workerUUID = releaseWorker.id.toString()
        worksData.workerName = "ReleaseWorker"
        // 更新数据
        worksDao.insertSuspend(worksData)
        // 添加任务
        WorkManager.getInstance(AppClient.getContext()).enqueue(releaseWorker)
    }

    override suspend fun release(isSubmit: Boolean) {
        val releaseWorker = buildWorkRequest(false,isSubmit)

        // 更新 worksData 信息
        worksData.workerUUID = releaseWorker.id.toString()
        worksData.workerName = "ReleaseWorker"
        // 更新数据
        worksDao.insertSuspend(worksData)
        // 添加任务
        WorkManager.getInstance(AppClient.getContext()).enqueue(releaseWorker)
    }

}
