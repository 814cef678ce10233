/*
 * Uploads byte arrays and local files to one OSS bucket, builds object keys for them, and signs
 * time-limited read URLs, all through one lazily built OSS client shared by the singleton. Callers
 * first make a key with buildKey, buildFileKey or buildUriKey, then pass it to uploadBytes or
 * uploadLocalFile. Files over 1 MiB go to a multipart upload and everything else to a single put.
 * Both paths suspend on a cancellable coroutine that PutObjectCallback or MultipartUploadCallback
 * resumes, and cancelling the coroutine cancels the OSS task.
 */
package com.misalia.wanxiangapp.net.upload

import android.graphics.BitmapFactory
import android.net.Uri
import app.oss.upload.UploadRequest
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.net.UploadFileService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * The private constructor leaves getInstance as the only way to get an instance, so every caller
 * shares one OSS client.
 */
class AliYunUploadFileService private constructor() : UploadFileService {

    companion object {

        const val TAG = "AliYunUploadFileService"

        /**
         * Used only to form the default endpoint.
         */
        val region = "oss-cn-shanghai"
        /** The setting "wanxiang.oss_endpoint" points the client at another host. */
        val endpoint: String = System.getProperty("wanxiang.oss_endpoint") ?: "$region.aliyuncs.com"
        val bucket: String
            get() = "wanxiangapp"

        @Volatile
        private var INSTANCE: AliYunUploadFileService? = null

        fun getInstance(): AliYunUploadFileService {
            // Double-checked locking: the volatile read skips the lock once INSTANCE is set, and
            // the second check inside synchronized stops two threads from each building an
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AliYunUploadFileService().also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * Built on first use, so the context and StsCredentialProvider are not touched until the first
     * upload or signing.
     */
    private val ossClient: OSSClient by lazy {
        val conf = ClientConfiguration().apply {
            connectionTimeout = 50_000
            socketTimeout = 100_000
            // At most 5 requests run at once, and a failed request is retried up to 2 more times.
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }

        return@lazy OSSClient(
            AppClient.getContext(),
            endpoint,
            StsCredentialProvider(),
            conf
        )
    }

    /**
     * A new key under the folder, in the category's own folder when one is given: "misc/cover/"
     * with "cartoon" gives "misc/cover/cartoon/" and a random name.
     */
    override fun buildKey(folder: String, cateName: String?): String {
        // An empty or null cateName puts the key directly under folder, so folder must already end
        // with a slash.
        val dir = if (cateName.isNullOrEmpty()) folder else "$folder$cateName/"
        // The UUID without dashes gives 32 hex characters, so keys do not collide in practice.
        return dir + UUID.randomUUID().toString().replace("-", "")
    }

    override fun buildFileKey(
        filePath: String,
        folder: String,
        cateName: String?,
        isImage: Boolean
    ): String {
        val baseKey = buildKey(folder, cateName)
        return if (!isImage) {
            baseKey
        } else {
            val info = StringBuilder()
            try {
                val options = BitmapFactory.Options()
                // Only the image header is read, so no pixels are allocated; an 800x600 image
                // gives the suffix "_800-600".
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, options)
                info.append("_")
                    .append(options.outWidth)
                    .append("-")
                    .append(options.outHeight)
                baseKey + info
            } catch (e: Exception) {
                // Any exception falls back to the key without a size suffix.
                baseKey
            }
        }
    }


    override fun buildUriKey(
        uri: Uri, folder: String, cateName: String?, isImage: Boolean
    ): String {
        val baseKey = buildKey(folder, cateName)
        return if (!isImage) {
            baseKey
        } else {
            val info = StringBuilder()
            try {
                val input: InputStream =
                    AppClient.getContext().contentResolver.openInputStream(uri) ?: return baseKey
                // use closes the stream even if decoding throws.
                input.use {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeStream(input, null, options)
                    info.append("_")
                        .append(options.outWidth)
                        .append("-")
                        .append(options.outHeight)
                    baseKey + info
                }
            } catch (e: Exception) {
                baseKey
            }
        }
    }

    override suspend fun uploadBytes(
        fileByte: ByteArray, folder: String, uploadFileKey: String,
        uploadProgress: (Int) -> Unit
    ): Boolean {
        // Here the metadata is chosen from the full key, so the key's prefix decides the type.
        val request = PutObjectRequest(
            bucket, uploadFileKey, fileByte
        )
        buildMetadata(uploadFileKey)?.let { request.metadata = it }// 按照前缀添加各种类型文件的 metadata
        return uploadObject(request, uploadProgress)
    }

    /**
     * Order matters: "misc/" wins first, so "misc/video1" gets only the public-read header;
     * "music/video1" is audio/mp3; any other key containing "video" or "mp4" is video/mp4; null
     * keeps the client's defaults.
     */
    private fun buildMetadata(objectKey: String): ObjectMetadata? {
        return when {
            objectKey.startsWith("misc/") -> {
                ObjectMetadata().apply { setHeader("x-oss-object-acl", "public-read") }
            }
            objectKey.startsWith("music/") -> {
                ObjectMetadata().apply { contentType = "audio/mp3" }
            }
            (objectKey.contains("video") || objectKey.contains("mp4")) -> {
                ObjectMetadata().apply { contentType = "video/mp4" }
            }
            else -> null
        }
    }

    override suspend fun uploadLocalFile(
        filePath: String, folder: String, uploadFileKey: String,
        uploadProgress: (Int) -> Unit
    ): Boolean {
        val file = File(filePath)
        // File.length() is 0 for a missing file, so such a path takes the single-put branch.
        val fileLength: Long = file.length()
        return if (fileLength > 1024 * 1024 * 1L) {
            blockUpload(filePath, folder, uploadFileKey, uploadProgress)
        } else {
            val request = PutObjectRequest(
                bucket, uploadFileKey, filePath
            )
            // Unlike uploadBytes, this chooses the metadata from folder rather than from the key.
            buildMetadata(folder)?.let { request.metadata = it }// 按照前缀添加各种类型文件的 metadata
            return uploadObject(request, uploadProgress)
        }
    }

    /**
     * Progress is reported as a whole percent, e.g. 512 of 2048 bytes gives 25.
     */
    private suspend fun uploadObject(request: PutObjectRequest, uploadProgress: (Int) -> Unit) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            request.progressCallback =
                OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                    uploadProgress((currentSize * 100 / totalSize).toInt())
                }

            val uploadTask: OSSAsyncTask<PutObjectResult> =
                ossClient.asyncPutObject(request, PutObjectCallback(continuation))

            // Cancelling the calling coroutine aborts the running OSS request.
            continuation.invokeOnCancellation {
                uploadTask.cancel()
            }
        }


    /**
     * Same suspend-and-resume pattern as uploadObject, but the file is sent in parts and completed
     * by MultipartUploadCallback.
     */
    private suspend fun blockUpload(
        filePath: String, folder: String, uploadFileKey: String,
        uploadProgress: (Int) -> Unit
    ) = suspendCancellableCoroutine<Boolean> { continuation ->
        val request = UploadRequest(
            bucket, uploadFileKey, filePath
        )

        val meta = buildMetadata(folder)
        meta?.let { request.metadata = it }

        // Parts of 1 MiB match the size threshold in uploadLocalFile, so every file that reaches
        // here has at least two parts.
        request.partSize = 1 * 1024 * 1024L
        request.setProgressCallback { _, currentSize, totalSize ->
            uploadProgress((currentSize * 100 / totalSize).toInt())
        }

        val uploadTask: OSSAsyncTask<CompleteMultipartUploadResult> = ossClient.asyncMultipartUpload(
            request, MultipartUploadCallback(continuation)
        )
        continuation.invokeOnCancellation {
            uploadTask.cancel()
        }
    }


    /**
     * Returns a URL signed for 1800 seconds that serves the object with the named image style
     * applied.
     */
    suspend fun presignConstrainedObjectURL(
        objectKey: String,
    ): String = withContext(Dispatchers.IO) {
        val req = GeneratePresignedUrlRequest(
            bucket, objectKey, (3600 / 2).toLong() // 1800 s
        )
        req.process = "style/watermark_style_1"
        return@withContext ossClient.presignConstrainedObjectURL(
            req
        )
    }

}
