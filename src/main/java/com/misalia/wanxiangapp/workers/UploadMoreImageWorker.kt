/*
 * Uploads the local images of an episode or a works record in a background job and writes the
 * resulting remote paths back to the database. It takes the record's comma-separated local paths
 * and its lists of already-uploaded indices and remote paths, and keeps the entries that are
 * already done. It reads the remaining images, uploads them concurrently and posts progress after
 * each success. Finally it saves the merged paths and indices, and on any failed upload it sets
 * approvalStatus to -404 and fails the job.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.chat.events.MessagePoster
import app.util.ext.isNumeric
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.util.ImageUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.TreeMap

class UploadMoreImageWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    /**
     * Opened lazily, so the database is obtained only when doWork first queries a DAO.
     */
    private val appDataBase by lazy {
        AppDataBase.getInstance(applicationContext)
    }
    private val episodeDao by lazy { appDataBase.episodeDao() }
    private val worksDao by lazy { appDataBase.worksDao() }

    companion object {
        const val TAG = "UploadMoreImageWorker"
    }

    override suspend fun doWork(): Result {
        Log.i(TAG, "===UploadMoreImageWorker-start===")
        val episodeId = inputData.getString("episode_id") ?: ""
        val worksId = inputData.getString("works_id") ?: ""
        val updateFolder = inputData.getString("update_folder") ?: "cartoon/"

        val episodeData = episodeDao.findById(episodeId)
        val worksData = worksDao.findById(worksId)
        // Missing ids become empty strings, so each lookup can simply return null; the job fails
        // only when neither record exists.
        if (episodeData == null && worksData == null) {
            return Result.failure()
        }
        // Both structures are keyed by position in the local path list; the TreeMap keeps paths in
        // ascending position so the joined string preserves image order.
        val paths = TreeMap<Int, String>()
        val tempPaths = HashSet<Int>()

        val oldTempPath: Array<String>
        val oldLocalPath: List<String>
        val oldPath: Array<String>
        val approvalStatus: Int

        // When both records exist, the episode wins and the works record is ignored until the
        // final updates.
        if (episodeData != null) {
            oldTempPath = episodeData.tempPaths
            oldLocalPath = episodeData.localPath.split(",")
            oldPath = episodeData.paths
            approvalStatus = episodeData.approvalStatus
        } else {
            oldTempPath = worksData!!.tempPaths
            oldLocalPath = worksData.localPath.split(",")
            oldPath = worksData.paths
            approvalStatus = worksData.approvalStatus
        }
        // Entries that are not numeric are dropped rather than failing the job.
        oldTempPath.forEach { value ->
            if (value.isNumeric()) {
                tempPaths.add(value.toInt())
            }
        }
        var isFileFail = false
        var result = Result.success()
        val files = TreeMap<Int, ByteArray>()
        val fileNames = TreeMap<Int, String>()
        // Cursor into oldPath, advanced each time an already-uploaded slot is consumed.
        var index = 0
        // Example: local "a.jpg,cartoon/x.jpg,b.jpg" with tempPaths {2}: index 0 is read for
        // upload, index 1 is kept as is, and index 2 takes oldPath[0], leaving the cursor at 1.
        oldLocalPath.forEachIndexed { pathIdx, path ->
            if (path.startsWith(updateFolder)) {
                // add returns false only when the index was already recorded, in which case that
                // entry also owns an oldPath slot, so the cursor advances.
                if (!tempPaths.add(pathIdx)) index++
                paths[pathIdx] = path
            } else {
                if (!tempPaths.contains(pathIdx)) {
                    ImageUtil.readImageBytes(applicationContext, path, pathIdx) { data, fileName ->
                        files[pathIdx] = data
                        fileNames[pathIdx] = fileName
                    }
                } else {
                    paths[pathIdx] = oldPath.get(index)
                    index++
                }
            }
        }
        // Upload all read images in parallel and wait for every upload to finish
        coroutineScope {
            // One async upload per image read; awaitAll suspends until all of them have completed.
            files.entries.map { (index, bytes) ->
                async {
                    val path = "$updateFolder/${fileNames[index]}"
                    val success = UploadFileManger.uploadBytesOrPath(
                        bytes,
                        "",
                        updateFolder,
                        path
                    )
                    if (success) {
                        // Uploads may run on several threads, so the map and set updates and the
                        // progress read share one lock. Example: 1 of 4 new files done with no
                        // kept entries gives 25.
                        val progress = synchronized(paths) {
                            paths[index] = path
                            tempPaths.add(index)
                            (paths.size * 100) / files.size
                        }
                        // The episode id is used as the progress key unless it is empty.
                        val id = episodeId.ifEmpty { worksId }
                        MessagePoster.postUpdateProgress(
                            hashMapOf(
                                id to progress
                            )
                        )
                        approvalStatus
                    } else {
                        isFileFail = true
                    }
                }
            }.awaitAll()
        }
        // Saved even after a failure, so successful uploads appear in tempPath and are kept rather
        // than re-uploaded on the next run.
        if (episodeData != null) {
            episodeData.path = paths.values.joinToString(",")
            episodeData.tempPath = tempPaths.joinToString(",")
            episodeDao.update(episodeData)
        } else if (worksData != null) {
            worksData.path = paths.values.joinToString(",")
            worksData.tempPath = tempPaths.joinToString(",")
            worksDao.update(worksData)
        }
        if (isFileFail) {
            if (episodeData != null) {
                episodeData.approvalStatus = -404
                episodeDao.update(episodeData)
            } else if (worksData != null) {
                worksData.approvalStatus = -404
                worksDao.update(worksData)
            }
            // The job's input is returned as failure output.
            result = Result.failure(inputData)
        }
        return result
    }
}
