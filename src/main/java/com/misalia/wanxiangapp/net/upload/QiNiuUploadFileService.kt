/*
 * Uploads files or byte arrays to Qiniu cloud storage and builds the object keys used for them.
 * Each upload maps its folder to a bucket, gets an upload token either from preferences or from
 * the upload API, then passes the data to a lazily built UploadManager inside
 * suspendCancellableCoroutine, so the caller stays suspended until the SDK's completion callback
 * resumes it. Three nested classes connect the SDK callbacks to the coroutine: completion resumes
 * it, progress becomes a whole percent, and cancellation is read from the continuation. The key
 * builders add image dimensions when they can be read.
 */
package com.misalia.wanxiangapp.net.upload

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.net.Uri

import app.constants.AppConstants
import base.app.common.token.TokenKeys
import androidx.exifinterface.media.ExifInterface
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.net.UploadFileService

import com.qiniu.android.storage.KeyGenerator
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.storage.persistent.FileRecorder

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import java.io.File

import org.json.JSONObject

/**
 * The constructor is private, so instances come only from getInstance.
 */
class QiNiuUploadFileService private constructor() : UploadFileService {

    private val preferenceHelper = SPreferenceHelper.getInstance()

    /**
     * Built on the first upload. The FileRecorder keeps its records under the app files directory,
     * and each record name joins the upload key, "_", the reversed absolute path and the current
     * millis; key "a" with path "/x/y" gives "a_y/x/" followed by the time.
     */
    private val uploadManager: UploadManager by lazy {
        val recorder = FileRecorder("${AppClient.getInstance().filesDir}/wanxiangRecorder")
        UploadManager(
            recorder,
            KeyGenerator { key, file: File ->
                key + "_" + StringBuffer(file.absolutePath).reverse() + System.currentTimeMillis()
            }
        )
    }

    /**
     * 根据上传目录取对应的存储空间
     */
    private fun getBucket(folder: String): String = when (folder) {
        "forum/" -> AppConstants.forumBucket
        "music/" -> AppConstants.musicBucket
        "misc/cover/" -> AppConstants.miscBucket
        "video/" -> AppConstants.videoBucket
        "misc/backgroundCover/" -> AppConstants.miscBucket
        "cartoon/" -> AppConstants.cartoonBucket
        "photography/" -> AppConstants.photographyBucket
        "misc/icon/" -> AppConstants.miscBucket
        "literature/" -> AppConstants.literatureBucket
        "illustration/" -> AppConstants.illustrationBucket
        else -> AppConstants.miscBucket
    }

    /**
     * 上传凭证缓存 11 小时，过期后重新请求
     */
    private suspend fun getToken(folder: String): String {
        // Folder matching is exact, trailing slash included, so "forum" without a slash falls to
        // miscBucket like any unknown folder.
        val uploadFileBucket = getBucket(folder)
        // Token and timestamp are stored per bucket, so every folder mapped to miscBucket shares
        // one cached token.
        val uploadTokenKey = TokenKeys.tokenKeyFor(uploadFileBucket)
        val uploadTokenTimeKey = TokenKeys.timeKeyFor(uploadFileBucket)

        if (System.currentTimeMillis() - preferenceHelper.getLong(uploadTokenTimeKey) < 39600000L) {
            return preferenceHelper.getString(uploadTokenKey)
        }
        val uploadTokenResult = RetrofitManager.getUploadApi().getUploadToken(uploadFileBucket)
        var upToken = ""
        // Only a "200" result carrying a token is cached. Anything else returns an empty token and
        // stores nothing, so the next call asks again.
        if (uploadTokenResult.code == "200") {
            // If info is not a HashMap, the cast throws out of this suspend function.
            val uploadTokenInfo = uploadTokenResult.info as HashMap<*, *>
            val token = uploadTokenInfo["token"] as String?
            if (!token.isNullOrEmpty()) {
                upToken = token
                preferenceHelper.putString(uploadTokenKey, upToken)
                // The timestamp is written together with the token, so the cache window starts
                // when the token was fetched.
                preferenceHelper.putLong(uploadTokenTimeKey, System.currentTimeMillis())
            }
        }
        return upToken
    }

    /**
     * Only one source is used: a non-null fileByte takes precedence and filePath is then ignored.
     */
    private suspend fun uploadFile(
        fileByte: ByteArray? = null,
        filePath: String?,
        folder: String,
        uploadFileKey: String,
        uploadProgress: (Int) -> Unit = {}
    ): Boolean {
        val upToken = getToken(folder)

        // With an empty token the SDK is never called and no progress is reported.
        if (upToken.isNotEmpty()) {
            // The same continuation goes to UploadCallback, which resumes it, and to
            // CancelChecker, which lets the SDK poll for coroutine cancellation.
            return suspendCancellableCoroutine { cont ->
                when {
                    fileByte != null -> uploadManager.put(
                        fileByte,
                        uploadFileKey,
                        upToken,
                        UploadCallback(cont),
                        UploadOptions(
                            emptyMap(),
                            null,
                            false,
                            ProgressListener(uploadProgress),
                            CancelChecker(cont)
                        )
                    )
                    else -> uploadManager.put(
                        filePath,
                        uploadFileKey,
                        upToken,
                        UploadCallback(cont),
                        UploadOptions(
                            emptyMap(),
                            null,
                            false,
                            ProgressListener(uploadProgress),
                            CancelChecker(cont)
                        )
                    )
                }
            }
        }
        // Reached only when no token was obtained.
        return false
    }

    override suspend fun uploadFromPath(
        filePath: String,
        folder: String,
        uploadFileKey: String,
        uploadProgress: (Int) -> Unit
    ): Boolean = uploadFile(null, filePath, folder, uploadFileKey, uploadProgress)

    override suspend fun uploadBytes(
        fileByte: ByteArray,
        folder: String,
        uploadFileKey: String,
        uploadProgress: (Int) -> Unit
    ): Boolean = uploadFile(fileByte, null, folder, uploadFileKey, uploadProgress)

    override fun buildUploadPath(
        filePath: String,
        folder: String,
        cateName: String?,
        isImage: Boolean
    ): String = buildString {
        // The folder and category prefix always comes first; any size suffix follows it.
        append(buildFileKey(folder, cateName))
        if (isImage) {
            try {
                // Reads the size from EXIF tags without decoding pixels; width 1080 and height
                // 1920 give "_1080-1920", and a missing tag adds nothing.
                val exifInterface = ExifInterface(filePath)
                val width = exifInterface.getAttribute("ImageWidth")
                val height = exifInterface.getAttribute("ImageLength")
                if (!width.isNullOrEmpty() && !height.isNullOrEmpty()) {
                    append("_$width-$height")
                }
            } catch (_: Exception) {
                // 读取失败时不加尺寸后缀
            }
        }
    }

    @SuppressLint("Recycle")
    override fun buildUploadPathForUri(
        uri: Uri,
        folder: String,
        cateName: String?,
        isImage: Boolean
    ): String = buildString {
        append(buildFileKey(folder, cateName))
        if (isImage) {
            try {
                val options = BitmapFactory.Options()
                // Decodes only the header, so outWidth and outHeight are filled without allocating
                // a bitmap.
                options.inJustDecodeBounds = true

                //获取图片的流
                AppClient.getInstance().contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it, null, options)
                    // Unlike the path version, the suffix is appended whenever the stream opens,
                    // without checking the values read; a null stream adds nothing.
                    append("_${options.outWidth}-${options.outHeight}")
                }
            } catch (_: Exception) {
                // 读取失败时不加尺寸后缀
            }
        }
    }

    /**
     * 取消检查
     */
    private class CancelChecker(private val cont: CancellableContinuation<Boolean>) : UpCancellationSignal {
        /**
         * The SDK asks this during the upload, so cancelling the calling coroutine stops the
         * transfer.
         */
        override fun isCancelled(): Boolean = cont.isCancelled
    }

    /**
     * 上传进度
     */
    private class ProgressListener(private val uploadProgress: (Int) -> Unit) : UpProgressHandler {
        override fun progress(key: String?, percent: Double) {
            // percent is a fraction; 0.456 becomes 45, since toInt truncates.
            uploadProgress((percent * 100).toInt())
        }
    }

    /**
     * 上传完成回调
     */
    private class UploadCallback(private val cont: CancellableContinuation<Boolean>) : UpCompletionHandler {
        override fun complete(key: String?, info: com.qiniu.android.http.ResponseInfo, response: JSONObject?) {
            // Only the success flag is passed on; the key and response body are dropped.
            cont.resume(info.isOK())
        }
    }

    companion object {
        const val TAG = "QiNiuUploadFileService"

        /**
         * Volatile makes the write of the instance visible to threads doing the unlocked first
         * check in getInstance.
         */
        @Volatile
        private var instance: QiNiuUploadFileService? = null

        fun getInstance(): QiNiuUploadFileService = instance ?: synchronized(this) {
            // Checked again under the lock, so two racing callers cannot create two instances.
            instance ?: QiNiuUploadFileService().also { instance = it }
        }
    }
}
