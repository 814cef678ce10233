/*
 * Runs as a WorkManager coroutine job that asks the upload API where a file should go, then stores
 * the returned path and uuid on a local episode row or works row. All input keys are read from
 * inputData when the worker is constructed, and has_episode decides which table is used. Both
 * branches share uploadFile and follow the same order: load the row, request the path, update the
 * row, then return success. A missing row or a failed request sends a -404 progress event and ends
 * in failure. Any thrown exception is reported to analytics.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.dao.WorksDataDao
import app.main.core.event.AppEvent
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.RetrofitManager
import com.umeng.analytics.MobclickAgent

class GetOriginPathWorker(context: Context, workerParams: WorkerParameters) :
        CoroutineWorker(context, workerParams) {

    private val appDataBase by lazy {
        AppDataBase.getInstance(applicationContext) 
    }

    private val worksDao: WorksDataDao by lazy {
        appDataBase.worksDao()
    }

    /**
     * Missing string keys become an empty string, and a missing episode becomes 0.
     */
    private val worksId = inputData.getString("works_id") ?: ""
    private val episodeId = inputData.getString("episode_id") ?: ""
    private val episode = inputData.getInt("episode", 0)
    private val cateName = inputData.getString("cate_type")?:""
    private val isEdit = inputData.getBoolean("is_edit", false)
    private val isNewWorks = inputData.getBoolean("is_new_works", false)
    private val hasEpisode = inputData.getBoolean("has_episode", false)
    private val episodeDao by lazy { appDataBase.episodeDao()  }

    override suspend fun doWork(): ListenableWorker.Result {
        Log.i("GetOriginPathWorker", "===GetOriginPathWorker-start===")
        try {
            if (hasEpisode) {
              return  dealWithHasEpisode()
            } else {
             return   dealWithWorksData()
            }
        } catch (e: Exception) {

            // The catch also covers exceptions from the DAO and network calls, and it returns
            // inputData as the failure output.
            Log.i("GetOriginPathWorker", e.message + ",TAG=" + TAG+",cateName="+cateName)
            MobclickAgent.reportError(
                applicationContext,
                Exception(e.message + ",TAG=" + TAG+",cateName="+cateName, e.cause)
            )
            return ListenableWorker.Result.failure(inputData)
        }
    }

    private suspend fun dealWithHasEpisode(): ListenableWorker.Result {
        var episodeData = episodeDao.findById(episodeId)
        val fileType = episodeData?.fileType ?: 0
        // There is no row to mark, so only the -404 event is sent, keyed by episodeId.
        if (episodeData==null){
            AppEvent.sendProgress(hashMapOf(episodeId to -404))
            return ListenableWorker.Result.failure(inputData)
        }
        // The inline block runs only when the request succeeds, and it saves servicePath and
        // fileUUID before the result is built.
        val success = uploadFile(fileType) { servicePath, fileUUID ->
            episodeData.servicePath = servicePath
            episodeData.fileUUID = fileUUID
            episodeDao.update(episodeData)
        }
        return if (success) {
            // The output keeps every input key and adds serviceFolder and serviceFileName, read
            // from the row after the update.
            ListenableWorker.Result.success(Data.Builder().putAll(inputData)
                    .putString("service_folder", episodeData.serviceFolder)
                    .putString("service_fileName", episodeData.serviceFileName)
                    .build())
        } else {
            // The row is marked -404 and saved, so listeners and stored data agree on the failure.
            episodeData.approvalStatus = -404
            episodeDao.update(episodeData)
            AppEvent.sendProgress(hashMapOf(episodeId to -404))
            ListenableWorker.Result.failure(inputData)
        }
    }
    /**
     * Follows the same flow as dealWithHasEpisode, but uses the works table keyed by worksId.
     */
    private suspend fun dealWithWorksData(): ListenableWorker.Result {
        var worksData = worksDao.findById(worksId)
        val fileType = worksData?.fileType ?: 0
        if (worksData==null){
            AppEvent.sendProgress(hashMapOf(worksId to -404))
            return ListenableWorker.Result.failure(inputData)
        }
        val success = uploadFile(fileType) { servicePath, fileUUID ->
            worksData.servicePath = servicePath
            worksData.fileUUID = fileUUID
            worksDao.update(worksData)
        }
        return if (success) {
            ListenableWorker.Result.success(Data.Builder().putAll(inputData)
                    .putString("service_folder", worksData.serviceFolder)
                    .putString("service_fileName", worksData.serviceFileName)
                    .build())
        } else {
            worksData.approvalStatus = -404
            worksDao.update(worksData)
            AppEvent.sendProgress(hashMapOf(worksId to -404))
            ListenableWorker.Result.failure(inputData)

        }
    }

    // Asks the server for the upload path; on success hands "path,fileName" and the uuid to block
    private suspend inline fun uploadFile(fileType: Int, block: (String, String) -> Unit):Boolean {
        // Optional arguments are sent as null. workId is null for new works, episode is null when
        // it is 0 or less, and isOverwrite is 1 only when editing.
        val result = RetrofitManager.cartoonUploadApi()
                .upload(
                        workId = if (isNewWorks) null else worksId,
                        category = cateName,
                        fileType = fileType,
                        episode = if (episode > 0) episode else null,
                        isOverwrite = if (isEdit) 1 else null
                )
        return if (result.isSuccess) {
            // If info is not a HashMap, this cast throws, and doWork turns that into failure.
            val realResult = result.info as HashMap<String, Any?>

            // For example, path "a/b" and fileName "c.mp4" give "a/b,c.mp4". If both are absent,
            // the result is ",".
            block("${realResult["path"] as String? ?: ""},${realResult["fileName"] as String?
                    ?: ""}",
                    realResult["uuid"] as String? ?: "")
            true
        } else {
            // The server message is included so the analytics report shows why the request failed.
            MobclickAgent.reportError(applicationContext, Exception(result.mes + "<>className=" + TAG + ",获取上传服务器路径失败"))
            false
        }
    }

    companion object {
        /**
         * Used in both the log line and the analytics error text.
         */
        const val TAG = "GetOriginPathWorker"
    }
}
