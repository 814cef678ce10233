/*
 * Publishes a locally stored work as a background job: it loads the work's database record by the
 * id passed in the worker input, uploads its cover and then its content files, and submits the
 * result through the upload API. Each upload step writes the returned remote path back onto the
 * in-memory record. Progress is reported as an integer under "upload_progress". Cover upload sets
 * it to 10, content upload runs up to 100, and a successful edit sets it to 100. Submission
 * chooses the create or edit endpoint from the is_edit flag. After submission the record's
 * approval status is updated and a notification links to an activity chosen by the work's category
 * id.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.chat.events.MessagePoster
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.ui.create.activity.CreateMusicListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreatePhotoListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateVideoListActivity
import com.misalia.wanxiangapp.util.NotificationUtil
import kotlinx.coroutines.coroutineScope
import java.io.File

class ReleaseWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "ReleaseWorker"
    }

    /**
     * The DAO is shared by every step, so uploads and submission all read and write the same
     * record loaded in doWork.
     */
    private val appDataBase = AppDataBase.getInstance(applicationContext)
    private val worksDao = appDataBase.worksDao()

    /**
     * All inputs are read once at construction; missing strings become empty and missing flags
     * become false.
     */
    private val worksId = inputData.getString("works_id").orEmpty()
    private val cateName = inputData.getString("cate_type").orEmpty()
    private val folder = inputData.getString("folder").orEmpty()
    private val isEdit = inputData.getBoolean("is_edit", false)
    private val isApplyUpdate = inputData.getBoolean("is_apply_update", false)
    private val releaseUrl = inputData.getString("release_url").orEmpty()

    /**
     * The order of steps is fixed: cover first, then content, then submit. An earlier failure
     * returns before later steps run, and any exception thrown along the way becomes a failure
     * carrying the original input.
     */
    override suspend fun doWork(): Result = coroutineScope {
        Log.i(TAG, "ReleaseWorker===Start===")
        try {
            val works = worksDao.findById(worksId) ?: return@coroutineScope buildFailure(null)
            if (!uploadCover(works)) return@coroutineScope buildFailure(works)
            setProgress(Data.Builder().put("upload_progress", 10).build())
            if (!uploadContentFile(works)) return@coroutineScope Result.failure(inputData)
            if (submitWorks(works)) {
                Result.success()
            } else if (runAttemptCount >= 2) {
                Result.failure(inputData)
            } else {
                buildFailure(works)
            }
        } catch (e: Exception) {
            Result.failure(inputData)
        }
    }

    /**
     * Sets status -405 for edits and -404 otherwise, then deletes the record. With null (record
     * not found) it only returns failure.
     */
    private fun buildFailure(works: WorksData?): Result {
        val status = if (isEdit) -405 else -404
        works?.apply {
            approvalStatus = status
            worksDao.delete(this)
        }
        return Result.failure(inputData)
    }

    /** Returns true without uploading when there is no local cover. */
    private suspend fun uploadCover(works: WorksData): Boolean {
        if (works.localCover.isEmpty()) return true
        // The remote path is computed before the upload, so the same value is sent as the target
        // and stored as the cover.
        val coverPath = UploadFileManger.getFolderUrl("misc/cover/", cateName)
        val uploadSuccess = UploadFileManger.uploadFile(works.localCover, "misc/cover/", coverPath)
        if (uploadSuccess) {
            File(works.localCover).delete()
            works.localCover = ""
            works.cover = coverPath
            worksDao.delete(works)
        }
        return uploadSuccess
    }

    private suspend fun uploadContentFile(works: WorksData): Boolean {
        if (works.localPath.isEmpty()) {
            return true
        }
        // A work whose localPaths holds anything other than exactly one entry goes through the
        // multi-image upload, which reports its progress value unchanged. A null or empty path
        // list from that upload counts as failure.
        return if (works.localPaths.size != 1) {
            val paths = UploadFileManger.uploadImages(works.localPaths.toList(), folder) { _, p ->
                setProgressAsync(Data.Builder().put("upload_progress", p).build())
            }
            if (paths.isNullOrEmpty()) false else {
                works.path = paths.joinToString(",")
                worksDao.delete(works)
                true
            }
        } else {
            val path = UploadFileManger.getFolderUrl(folder)
            val success = UploadFileManger.uploadFile(works.localPath, folder, path) {
                // Maps the file upload's progress into the 10 to 100 band left after the cover
                // step, for example 50 gives 45 + 10 = 55.
                setProgressAsync(Data.Builder().put("upload_progress", (it * 0.9).toInt() + 10).build())
            }
            if (success) {
                works.path = path
                worksDao.delete(works)
            }
            success
        }
    }

    private suspend fun submitWorks(works: WorksData): Boolean {
        // The activity class is used only as the notification target; images and extras form the
        // request body.
        val (Activity, images, extras) = buildLaunchParams(works)

        val api = RetrofitManager.cartoonUploadApi()

        // New works also send category and release date, while edits send only extras (with uuid)
        // and images.
        val result = if (!isEdit) api.submit(
            releaseUrl, extras, works.cate, images, works.releaseDate
        ) else api.submitEdit(releaseUrl, extras, images)
        if (!result.isSuccessOrThrowException()) {
            return false
        }

        // A successful create reports 100 percent through MessagePoster for this worksId and sets
        // approval status 0.
        if (!isEdit) {
            MessagePoster.postUpdateProgress(hashMapOf(worksId to 100))
            works.approvalStatus = 0
            worksDao.update(works)
            NotificationUtil.sendNotify(
                applicationContext, "发布成功", "你的作品《${works.name}》发布成功，等待审核",
                Activity
            )
            return true
        } else {
            // An edit starts at status 4. It becomes 8 only if isApplyUpdate is set and the
            // follow-up update call succeeds. In every other case the message states the change
            // was saved but not submitted for review.
            works.approvalStatus = 4

            val msg: String
            val isSuccess: Boolean
            if (!isApplyUpdate) {
                msg = "修改"
                isSuccess = false
            } else {
                val isUpdateSuccess = RetrofitManager.cartoonUploadApi().update(works.cateId, works.id)
                if (isUpdateSuccess.isSuccess) {
                    works.approvalStatus = 8
                    msg = "提交审核"
                    isSuccess = true
                } else {
                    msg = "修改"
                    isSuccess = false
                }
            }
            setProgress(Data.Builder().put("upload_progress", 100).build())
            worksDao.update(works)
            NotificationUtil.sendNotify(
                applicationContext, "${msg}成功", "你的作品《${works.name}》${msg}成功，${
                    if (isSuccess) {
                        "等待审核"
                    } else {
                        "但未提交审核"
                    }
                }",
                Activity
            )
            return true
        }
    }

    /**
     * Builds the activity class, the image array and the text fields for the request. Unmatched
     * category ids keep MainActivity, a null image array and only name, desc and cover.
     */
    private fun buildLaunchParams(works: WorksData):
            Triple<Class<*>, Array<String>?, HashMap<String, String>> {
        var Activity: Class<*> = MainActivity::class.java
        var images: Array<String>? = null
        val extras: HashMap<String, String> = hashMapOf(
            "name" to works.name,
            "desc" to works.desc,
            "cover" to works.cover
        )
        // Ids 55 and 56 send the split path list as images, id 4 sends the path as video_path, and
        // id 2 sends it as music_path.
        when (works.cateId) {
            "55", "56" -> {
                if (works.path.isNotEmpty()) {
                    images = works.paths
                }
                Activity = CreatePhotoListActivity::class.java
            }
            "4" -> {
                extras["video_path"] = works.path
                Activity = CreateVideoListActivity::class.java
            }
            "2" -> {
                extras["music_path"] = works.path
                Activity = CreateMusicListActivity::class.java
            }
        }
        // Edits add the record id as uuid so the edit endpoint can identify the work.
        if (isEdit) {
            extras["uuid"] = works.id
        }
        return Triple(Activity, images, extras)
    }
}
