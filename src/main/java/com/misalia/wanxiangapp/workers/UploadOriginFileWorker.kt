/*
 * Uploads a work's source file or files in the background as a WorkManager job, with all settings
 * read from the job's input data. The flow starts in doWork, which picks one of three upload
 * paths. File type 0 means a comma-separated list of images sent one at a time. Any other type
 * sends a single file in one request, or in 4 MiB blocks followed by a completion call when the
 * file is larger. Each path reduces to one Boolean, and doWork turns that into success or failure.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.chat.events.MessagePoster
import com.misalia.wanxiangapp.net.EmoticonDownloader
import com.misalia.wanxiangapp.net.RetrofitManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadOriginFileWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Missing string keys become empty strings, except episode, which stays nullable. A missing
     * file_type reads as 0, which selects the image-list path.
     */
    private val cateName = inputData.getString("cate_type") ?: ""
    private val fileType = inputData.getInt("file_type", 0)
    private val path = inputData.getString("origin_path") ?: ""
    private val episode = inputData.getString("episode")
    private val serviceFolder = inputData.getString("service_folder") ?: ""
    private val serviceFileName = inputData.getString("service_fileName") ?: ""
    private val hasEpisode = inputData.getBoolean("has_episode", false)
    private val episodeId = inputData.getString("episode_id") ?: ""
    private val workId = inputData.getString("works_id") ?: ""

    companion object {
        const val TAG = "UploadOriginFileWorker"
    }

    override suspend fun doWork(): ListenableWorker.Result {
        Log.i(TAG, "===UploadOriginFileWorker-start===")
        val isUpload: Boolean = when (fileType) {
            0 -> {
                uploadMoreImage()
            }
            else -> {
                //大文件分块上传
                val originFile = File(path)
                // The threshold is 4194304 bytes. A file of exactly that size, or a missing file
                // whose length reads as 0, goes through the single-request branch.
                if (originFile.length() > 4 * 1024 * 1024) {
                    blockUpload()
                } else {
                    val requestFile: RequestBody
                    // Only the literature category reports progress. It is keyed by episodeId when
                    // has_episode is set, otherwise by workId, and the value is scaled by 100 and
                    // truncated to an Int.
                    if (cateName == "literature") {
                        requestFile = with(EmoticonDownloader) {
                            originFile.asProgressRequestBody { progress ->
                                Log.i(TAG, "doWork: progress=$progress")
                                //上传进度
                                MessagePoster.postUpdateProgress(hashMapOf((if (hasEpisode) episodeId else workId) to (progress * 100).toInt()))
                            }
                        }
                    } else requestFile = originFile.asRequestBody(MultipartBody.FORM)
                    val body = MultipartBody.Part.createFormData("resource[]", serviceFileName, requestFile)
                    RetrofitManager.cartoonUploadApi().uploadFile(serviceFolder, serviceFileName, cateName, body).isSuccess
                }
            }
        }
        // The input data is handed back as output data either way. Returning failure rather than
        // retry means WorkManager will not rerun a failed upload.
        return if (isUpload) {
            ListenableWorker.Result.success(inputData)
        } else {
            ListenableWorker.Result.failure(inputData)
        }
    }

    private suspend fun uploadMoreImage(): Boolean {
        var count = 0
        // Entries beginning with Resources are counted as done without being uploaded. Every other
        // entry is uploaded under a name built from serviceFileName and its list index.
        val listPath = path.split(",")
        listPath.forEachIndexed { index, s ->
            if (!s.startsWith("Resources")) {
                val originFile = File(listPath[index])
                val requestFile = originFile.asRequestBody(MultipartBody.FORM)
                val body = MultipartBody.Part.createFormData("resource[]", "$serviceFileName!$index.img", requestFile)
                if (RetrofitManager.cartoonUploadApi().uploadFile(serviceFolder, "$serviceFileName$index.img", cateName, body).isSuccess) count++
            } else {
                count++
            }
        }
        // Success requires every entry to be counted, so a single failed upload makes the whole
        // job fail. The episode is linked only when workId is set and episode is non-empty, and
        // the link call's result does not affect the return value.
        return if (count == listPath.size) {
            if (workId.isNotEmpty()) {
                if (!episode.isNullOrEmpty()) {
                    RetrofitManager.cartoonUploadApi().linkEpisode(workId, "cartoon", serviceFolder, episode.toInt())
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * 大文件分块上传
     */
    private suspend fun blockUpload(): Boolean = withContext(Dispatchers.IO) {
        // This runs on the IO dispatcher because it does blocking file reads. The use block closes
        // the file even if an upload throws.
        RandomAccessFile(path, "r").use { raf ->
            val currentSize = raf.length()
            var successCount = 0
            //分块大小
            val unitSize = 4 * 1024 * 1024
            //需要分割的块数
            val blockCount = ((currentSize + unitSize - 1) / unitSize).toInt()
            repeat(blockCount) {
                val bytes = ByteArray(1024)
                val start = it * unitSize.toLong()
                val end = (it + 1) * unitSize.toLong()
                // Each block is gathered fully in memory before it is sent.
                raf.seek(start)
                val os = ByteArrayOutputStream()
                var length = raf.read(bytes)
                while (raf.filePointer <= end && length != -1) {
                    os.write(bytes, 0, length)
                    length = raf.read(bytes)
                }
                val bodyBytes = os.toByteArray()
                val requestFile = bodyBytes.toRequestBody(MultipartBody.FORM, 0, bodyBytes.size)
                val body = MultipartBody.Part.createFormData("resource[]", "$it.wx", requestFile)
                // Every block goes to the same folder and file name, told apart only by its form
                // name. A failed block does not stop the loop, so later blocks are still sent.
                if (RetrofitManager.cartoonUploadApi().uploadFile(serviceFolder, serviceFileName, cateName, body).isSuccess) successCount++
            }
            // completeUpload is called with the block count only when every block succeeded, and
            // its result becomes the job's result.
            return@withContext if (successCount != blockCount) {
                false
            } else {
                RetrofitManager.cartoonUploadApi().completeUpload(blockCount, serviceFolder, serviceFileName).isSuccess
            }
        }
    }

}
