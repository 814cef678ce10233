/*
 * Uploads the parts of a local text source for one episode or works record and tracks the upload
 * in the database. doWork loads the record, rebuilds a map of parts stored by an earlier run, and
 * passes the nested uploadFile callback to AppDirs.processFolder. Each uploaded part adds its
 * remote path to that shared map and sends a percentage through EventBus. The joined paths are
 * then saved to the record; on full success they become its path, otherwise the work is retried or
 * failed.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.event.EventBus
import com.misalia.wanxiangapp.net.FileUploader
import com.misalia.wanxiangapp.util.AppDirs
import java.util.TreeMap

class UploadTxtWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "UploadTxtWorker"
    }

    private val appDataBase: AppDataBase by lazy {
        AppDataBase.getInstance(applicationContext)
    }

    private val worksDao by lazy { appDataBase.worksDao() }
    private val episodeDao by lazy { appDataBase.episodeDao() }

    override suspend fun doWork(): Result {
        Log.i(TAG, ":=== 开始处理txt === ")
        // Missing input keys fall back to an empty string or false, so a missing id finds no
        // record and ends in the empty localPath check.
        val folder = inputData.getString("folder") ?: ""
        val worksId = inputData.getString("works_id") ?: ""
        val episodeId = inputData.getString("episode_id") ?: ""
        val hasEpisode = inputData.getBoolean("has_episode", false)
        var edit = false
        var retryCount = 0
        var localPath = ""
        var worksData: WorksData? = null
        var episodeData: EpisodeData? = null
        // TreeMap keeps the parts sorted by index, so the joined path list later follows part
        // order.
        val tempPathsMap: MutableMap<Int, String> = TreeMap()
        // Each stored path carries its part index between '!' and '.'
        fun loadTempMap(paths: Array<String>?) {
            paths?.run {
                for (path in this) {
                    if (path.contains("!") && path.contains(".")) {
                        val start = path.indexOf("!") + 1
                        val end = path.indexOf(".")
                        // For a stored path such as dir/part!3.txt, start and end enclose "3",
                        // giving key 3.
                        val index = path.substring(start, end).toInt()
                        tempPathsMap[index] = path
                    }
                }
            }
        }
        // hasEpisode picks which record supplies the local path, the edit flag, the stored retry
        // count and the earlier part paths.
        if (hasEpisode) {
            episodeData = episodeDao.getEpisode(episodeId)
            retryCount = episodeData?.retryCount ?: 0
            localPath = episodeData?.localPath ?: ""
            edit =  episodeData?.edit ?: false
            loadTempMap(episodeData?.tempPaths)
        } else {
            worksData = worksDao.getWorks(worksId)
            loadTempMap(worksData?.tempPaths)
            localPath = worksData?.localPath ?: ""
            edit = worksData?.edit ?: false
            retryCount = worksData?.retryCount ?: 0
        }

        // With no local source, an edited record counts as done and any other record fails without
        // retry.
        if (localPath.isEmpty()) {
            return if (edit) Result.success() else Result.failure()
        }
        var isSuccess = true
        fun uploadFile(
            index: Int,
            fileByte: ByteArray,
            fileName: String,
            count: Int
        ) {
            val uploadFile = {
                val path = "${folder}/$fileName"
                val uploaded = FileUploader.uploadBytes(fileByte, folder, path)
                if (uploaded) {
                    tempPathsMap[index] = path
                    EventBus
                        .send(mapOf((if (hasEpisode) episodeId else worksId) to (tempPathsMap.size * 100) / count))
                } else {
                    // A failed part does not stop later parts; it only marks the whole run as
                    // failed.
                    isSuccess = false
                }
            }
            // On a resumed run, parts already in the map are skipped, but the current progress is
            // still reported for them.
            if (tempPathsMap.isEmpty()) {
                uploadFile()
            } else {
                EventBus
                    .send(mapOf((if (hasEpisode) episodeId else worksId) to (tempPathsMap.size * 100) / count))
                if (!tempPathsMap.containsKey(index)) {
                    uploadFile()
                }
            }
        }
        AppDirs.processFolder(localPath, applicationContext, ::uploadFile)
        if (hasEpisode && episodeData != null) {
            // Partial paths are saved even when a part failed, so a retried run can skip the parts
            // that are already uploaded.
            episodeData.tempPath = tempPathsMap.values.joinToString(separator = ",")
            episodeDao.update(episodeData)
        } else if (worksData != null) {
            worksData.tempPath = tempPathsMap.values.joinToString(separator = ",")
            worksDao.update(worksData)
        }
        return if (isSuccess) {
            Log.i("UploadPdfWorker", ":=== 处理txt成功 === ")
            if (hasEpisode && episodeData != null) {
                // The joined path list is copied to path only after every part has uploaded.
                episodeData.path = episodeData.tempPath
                episodeDao.update(episodeData)
            } else if (worksData != null) {
                worksData.path = worksData.tempPath
                worksDao.update(worksData)
            }
            Result.success()
        } else {
            // retryCount is read from the stored record and added to this work's attempt count;
            // below 3 the work is rescheduled, otherwise it fails.
            if (retryCount + runAttemptCount < 3) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
}
