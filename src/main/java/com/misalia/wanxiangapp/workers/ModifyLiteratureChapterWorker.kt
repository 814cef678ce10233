/*
 * Re-uploads one edited literature chapter as background work. doWork loads the chapter row by
 * episode_id and reads its saved HTML text if a local path is set, then passes both to
 * modifyWorks. modifyWorks uploads the chapter and, when is_apply_update is true, requests review:
 * a successful review request deletes the row, and otherwise the row is saved with status 4. A
 * missing row, an unsuccessful upload or an exception ends in markFailed.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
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
 * ModifyLiteratureChapterWorker用于修改文学作品目录下的章节内容
 */
class ModifyLiteratureChapterWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Both are lazy, so the database is only opened when doWork first uses the DAO.
     */
    private val appDataBase by lazy { AppDataBase.getInstance(applicationContext) }
    private val episodeDao by lazy { appDataBase.episodeDao() }

    companion object {
        const val TAG = "ModifyLiteratureChapterWorker"
    }

    //被修改章节所属作品id
    private val worksId = inputData.getString("works_id") ?: ""

    //被修改章节的id
    private val episodeId = inputData.getString("episode_id") ?: ""

    //源文件数据原始地址
    private val originPath = inputData.getString("origin_path")

    //手稿名字(用于通知)
    private val worksName = inputData.getString("works_NAME") ?: ""

    //手稿集数（修改当前集后对应的集数）
    private val episode = inputData.getString("episode") ?: "1"

    //是否提交该更新章节
    private val isApplyUpdate = inputData.getBoolean("is_apply_update", false)

    override suspend fun doWork(): Result = coroutineScope {
        Log.i("ModifyLiterature", "===ModifyLiteratureChapterWorker-start===")
        // Declared outside the try so the catch can still mark a loaded row failed; if findById
        // throws, it stays null and nothing is written.
        var episodeData: EpisodeData? = null
        return@coroutineScope try {
            val data = episodeDao.findById(episodeId)
            if (data == null) {
                return@coroutineScope markFailed(null)
            } else {
                episodeData = data
                // An empty localPath sends a null body; otherwise txt.html in that folder is read,
                // and a read error falls to the catch.
                val text = if (data.localPath == "") {
                    null
                } else {
                    //加载txt文件内容
                    File("${data.localPath}/txt.html").readText()
                }
                // Progress stops at 99 before the network calls and reaches 100 only after a
                // successful upload.
                setProgress(workDataOf("upload_progress" to 99))
                return@coroutineScope modifyWorks(episodeData, text)
            }
        } catch (e: Exception) {
            markFailed(episodeData)
        }
    }


    /**
     * 修改失败时将章节标记为失败状态并更新数据库
     */
    private fun markFailed(data: EpisodeData?): Result {
        data?.let { episodeData ->
            episodeData.approvalStatus = -405
            episodeDao.update(episodeData)
        }
        // With a null row nothing is stored, and the failure output repeats the caller's own input
        // keys.
        return Result.failure(inputData)
    }


    /**
     * 提交这次修改请求
     */
    private suspend fun modifyWorks(data: EpisodeData, text: String?): Result {
        val response = RetrofitManager.createWorksSerVice.uploadChapter(
            worksId, episode, data.name, text
        )
        // Any exception thrown from the upload call or this check reaches doWork's catch, which
        // marks the row failed.
        return if (response.isSuccessOrThrowException()) {
            //本次操作应该标记为已上传，未提交审核
            data.approvalStatus = 4
            var keyWord = "修改"
            /*
                当“是否提交初审”：
                    1.是：发送更新请求，成功后将approvalStatus更改为8并删除该记录
                    2.否：更新该记录
             */
            if (isApplyUpdate) {
                val response1 = RetrofitManager.createWorksSerVice.applyUpdatedResource(
                    "literature", data.worksId, data.episode.toInt()
                )
                if (response1.isSuccess) {
                    keyWord = "提交审核"
                    data.approvalStatus = 8
                    // approvalStatus 8 is set only on the object being deleted, so it is never
                    // stored. If the apply request fails, the row is updated with status 4,
                    // and the notice keeps the "修改" wording.
                    episodeDao.del(data)
                } else {
                    episodeDao.update(data)
                }
            } else {
                episodeDao.update(data)
            }
            //发送修改成功的通知消息
            NotificationUtil.sendNotify(
                applicationContext, "${keyWord}成功",
                "你的作品《${worksName}》第${data.episode}章${keyWord}成功，${if (data.approvalStatus == 8) "等待审核" else "但未提交审核"}",
                CreateLiteratureInfoActivity::class.java
            )
            //更新上传进度
            setProgress(workDataOf("upload_progress" to 100))
            // Success returns no output data, unlike failure, which returns inputData.
            Result.success()
        } else {
            //修改失败
            markFailed(data)
        }
    }

}
