/*
 * Uploads a local PDF in chunks for either an episode or a works record, picking which by the
 * has_episode input flag. Chunk paths that earlier runs already stored are read back into an
 * index-to-path map, so only the missing chunks are split out and uploaded, in parallel. Each
 * upload that succeeds adds its path to that shared map and posts a progress percentage. After the
 * uploads, the collected paths and a higher retry count are saved. The final path is set only when
 * no chunk failed; a failure or an exception sets approvalStatus to -404 and returns failure.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.misalia.wanxiangapp.db.AppDataBase
import app.dao.EpisodeDao
import app.dao.WorksDataDao
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.WorksData
import app.chat.events.MessagePoster
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.util.FileUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.TreeMap

/**
PDF文件上传
 **/
class UploadPdfWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "UploadPdfWorker"
    }
    /**
     * The database opens lazily on first use, and both DAOs are taken from it.
     */
    private val appDataBase: AppDataBase by lazy {
        AppDataBase.getDatabase(applicationContext)
    }
    private val worksDao: WorksDataDao by lazy {
        appDataBase.worksDataDao()
    }
    private val episodeDao: EpisodeDao by lazy {
        appDataBase.episodeDao()
    }

    override suspend fun doWork(): Result {

        Log.i(TAG, "===UploadPdfWorker-start===")

        // Missing inputs fall back to an empty folder and to ids of "0"; has_episode decides which
        // record is loaded.
        val folder = inputData.getString("folder") ?: ""
        val worksId = inputData.getString("works_id") ?: "0"
        val episodeId = inputData.getString("episode_id") ?: "0"
        val hasEpisode = inputData.getBoolean("has_episode", false)
        var path = ""
        // Maps chunk index to uploaded path and is seeded from the saved paths. Being a TreeMap,
        // it joins paths in index order later.
        val temMap: TreeMap<Int, String> = TreeMap()
        var retryCount = 0

        var episodeData: EpisodeData? = null
        var worksData: WorksData? = null
        if (hasEpisode) {
            episodeData = episodeDao.findById(episodeId)
            episodeData?.localPath?.let { path = it }
            retryCount = episodeData?.retryCount ?: 0
            episodeData?.tempPaths?.forEach {
                if (it.contains("!") && it.contains(".")) {
                    // The index is the text between the first "!" and the first "."; for example
                    // "abc!3.pdf" gives 3.
                    val index = it.substring(it.indexOf("!") + 1, it.indexOf(".")).toInt()
                    temMap[index] = it
                }
            }
        } else {
            worksData = worksDao.findById(worksId) //查询作品数据
            worksData?.localPath?.let { path = it }
            worksData?.tempPaths?.forEach {
                if (it.contains("!") && it.contains(".")) {
                    val index = it.substring(it.indexOf("!") + 1, it.indexOf(".")).toInt()
                    temMap[index] = it
                }
            }
            retryCount = worksData?.retryCount ?: 0
        }

        var hasFileFailed = false
        try {
            // With no local file there is nothing to upload, and the run counts as a success.
            if (path.isEmpty()) {
                return Result.success()
            }

            val byteMap: TreeMap<Int, ByteArray> = TreeMap()
            val fileNameMap: TreeMap<Int, String> = TreeMap()
            // Holds the size value reported by split, used as the denominator for progress.
            var countSize = 0
            val mapIsEmpty = temMap.isEmpty()
            // Chunks whose index is already in temMap are skipped, so a retry uploads only the
            // missing ones.
            FileUtil.split(path, applicationContext) { index, bytes, fName, size ->
                countSize = size
                if (mapIsEmpty) {
                    byteMap[index] = bytes
                    fileNameMap[index] = fName
                } else {
                    if (!temMap.containsKey(index)) {
                        byteMap[index] = bytes
                        fileNameMap[index] = fName
                    }
                }
            }

            // 上传单个分块,成功则记录路径并发送进度,失败则标记
            suspend fun uploadFile(position: Int, fileByte: ByteArray, fileName: String) {
                // The remote path is the folder plus the chunk's file name. That same path is what
                // gets recorded for a chunk that uploaded.
                val filePath = "$folder/$fileName"
                if (UploadFileManger.uploadFile(fileByte, "", folder, filePath)) {
                    // Runs under the lock because async uploads may finish concurrently. With 10
                    // chunks and 5 recorded, progress is 5*100/10 = 50.
                    val progress = synchronized(temMap) {
                        temMap[position] = filePath
                        temMap.size * 100 / countSize
                    }
                    MessagePoster.postUpdateProgress(
                        hashMapOf((if (!hasEpisode) worksId else episodeId) to progress)
                    )
                } else {
                    synchronized(temMap) { hasFileFailed = true }
                }
            }

            // coroutineScope returns only after every async upload finishes, so temMap and
            // hasFileFailed are complete before they are read.
            coroutineScope {
                byteMap.map { entry ->
                    async {
                        uploadFile(entry.key, entry.value, fileNameMap[entry.key] ?: "")
                    }
                }.awaitAll()
            }

            /**
             * 记录上传状态,将成功的文件保存路径记录到temPaths,方便下次上传跳过
             */
            if (hasEpisode && episodeData != null) {
                // The paths are saved even when some chunks failed, so the next run can skip the
                // chunks already uploaded.
                episodeData.tempPath = temMap.values.joinToString(separator = ",")
                episodeData.retryCount = retryCount + 1
                episodeDao.update(episodeData)
            } else if (worksData != null) {
                worksData.tempPath = temMap.values.joinToString(separator = ",")
                worksData.retryCount = retryCount + 1
                worksDao.update(worksData)
            }

            if (hasFileFailed) { // 有分块上传失败
                if (episodeData != null) {
                    // -404 marks the upload as failed. The progress event below is always keyed by
                    // episodeId.
                    episodeData.approvalStatus = -404
                    episodeDao.update(episodeData)
                } else if (worksData != null) {
                    worksData.approvalStatus = -404
                    worksDao.update(worksData)
                }
                MessagePoster.postUpdateProgress(hashMapOf(episodeId to -404))
                return Result.failure()
            }

            Log.i(TAG, "=== pdf处理成功 === ")

            // 无失败分块,上传成功,保存最终文件保存路径
            if (hasEpisode && episodeData != null) {
                // The final path is copied from tempPath only when every chunk succeeded.
                episodeData.path = episodeData.tempPath
                episodeDao.update(episodeData)
            } else if (worksData != null) {
                worksData.path = worksData.tempPath
                worksDao.update(worksData)
            }
        } catch (e: Exception) {
            // Any exception marks the record -404 the same way and returns failure with the
            // original input data.
            if (episodeData != null) {
                episodeData.approvalStatus = -404
                episodeDao.update(episodeData)
            } else if (worksData != null) {
                worksData.approvalStatus = -404
                worksDao.update(worksData)
            }
            MessagePoster.postUpdateProgress(hashMapOf(episodeId to -404))  //根据上传状态,设置本地审核状态注意章节 -404->异常
            return Result.failure(inputData)
        }
        return Result.success()
    }
}
