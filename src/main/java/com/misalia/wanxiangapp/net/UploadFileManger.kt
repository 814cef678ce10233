/*
 * Builds storage keys for the folder constants below and sends local files or byte arrays through
 * one lazily created AliYunUploadFileService. The key methods getFolderUrl, uploadUri and
 * uploadPath only build keys; uploadFile and uploadBytes do the transfer. uploadFiles and
 * uploadImages share uploadMultipleFiles, which builds a key per path, uploads all paths in
 * parallel coroutines, reports progress, and returns the keys in input order, or null on empty
 * input or any failure.
 */
package com.misalia.wanxiangapp.net

import android.net.Uri
import com.misalia.wanxiangapp.net.upload.AliYunUploadFileService
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

object UploadFileManger {

    const val FOLDER_CARTOON = "cartoon/"   //漫画
    const val FOLDER_LITERATURE = "literature/" //文学
    const val FOLDER_VIDEO = "video/"   //影像
    const val FOLDER_MUSIC = "music/"   //音乐
    const val FOLDER_PHOTOGRAPHY = "photography/"   //摄影
    const val FOLDER_ILLUSTRATION = "illustration/" //插画
    const val FOLDER_RESOURCES = "Resources/" //资源包
    const val FOLDER_MISC = "misc/"  //其它
    const val FOLDER_COVER = "${FOLDER_MISC}cover/"   //项目封面
    const val FOLDER_ICON = "${FOLDER_MISC}icon/"   //头像
    const val FOLDER_USER_BACKGROUND_COVER = "${FOLDER_MISC}backgroundCover/"   //用户个人主页
    const val REPORT_IMAGE = "${FOLDER_MISC}report/"    //举报图片
    const val FOLDER_FORUM = "forum/"   //论坛
    const val USER_FEED_BACK = "${FOLDER_MISC}feedback/"    //理由反馈图片
    const val FOLDER_PROJECT_SHARE = "${FOLDER_MISC}project_share/"    //分享裁剪后的文件夹

    /**
     * Created on first use and then shared by every call on this object.
     */
    private val uploadFileService: UploadFileService by lazy {
        AliYunUploadFileService.getInstance()
    }

    fun getFolderUrl(folder: String, cateName: String? = null): String {
        return uploadFileService.buildKey(folder, cateName)
    }

    /**
     * Only builds and returns a key for the Uri; no bytes are sent here.
     */
    fun uploadUri(isImage: Boolean = false, uri: Uri, folder: String, cateName: String? = null): String {
        return uploadFileService.buildUriKey(uri, folder, cateName, isImage)
    }

    fun uploadPath(
        isImage: Boolean = false,
        filePath: String, folder: String, cateName: String? = null
    ): String {
        // Also only builds a key; uploadMultipleFiles calls this before passing the key to
        // uploadFile.
        return uploadFileService.buildFileKey(filePath, folder, cateName, isImage)
    }

    /**
     * 上传多个文件
     * @param isImage Boolean 是否是图片
     * @param files List<String> 文件集合
     * @param folder String 上传文件夹
     * @param cateName String? 上传目录
     * @param onProgress: (suspend (String, Int) -> Unit)? = null  第一个参数是文件路径 第二个参数是上传的进度数
     * @return Array<String>? 返回的是url数组
     */
    private suspend fun uploadMultipleFiles(
        files: List<String>,
        folder: String,
        cateName: String? = null,
        isImage : Boolean,
        onProgress: (suspend (String, Int) -> Unit)? = null
    ): Array<String>? {
        // An empty list returns null, the same result as a failed batch, so callers cannot tell
        // the two apart.
        if (files.isEmpty()) return null
        // 上传文件
        try {
            val results = coroutineScope {
                // Slots are indexed by input position, so the returned keys keep input order
                // however the uploads finish; the count of filled slots also drives progress.
                val deferredResults = Array<String?>(files.size) { null }
                val deferredList = files.mapIndexed { index, bytes ->
                    async {
                        //不接受重复上传
                        if (bytes.startsWith(folder) || bytes.startsWith(FOLDER_RESOURCES)) {
                            // A path that already starts with the target folder or
                            // FOLDER_RESOURCES is taken as an existing key and kept unchanged
                            // instead of being uploaded again.
                            deferredResults[index] = bytes
                            // Progress is filled slots times 100 divided by the file count, for
                            // example 2 of 4 gives 50.
                            onProgress?.invoke(bytes, (deferredResults.filterNotNull().size * 100) / files.size)
                            return@async
                        }
                        // The index suffix makes the key unique within the batch, so file 2 gets a
                        // key ending in "!2".
                        val key = uploadPath(isImage, bytes, folder, cateName) + "!$index"
                        val uploadResult = uploadFile(bytes, folder, key)
                        if (!uploadResult) {
                            // Cancels this file's coroutine; awaitAll below then throws, and the
                            // catch turns the whole batch into null.
                            cancel()
                            return@async
                        }
                        deferredResults[index] = key
                        onProgress?.invoke(key, (deferredResults.filterNotNull().size * 100) / files.size)
                    }

                }
                // Suspends until every upload ends and rethrows the first failure or cancellation.
                deferredList.awaitAll()

                // Reached only when every upload succeeded, so every slot is filled and the array
                // has one key per input path.
                deferredResults.filterNotNull().toTypedArray() // Return the determined result

            }
            return results

        } catch (e: Exception) {
            // Any exception, including the cancellation from a failed upload, makes the batch
            // return null.
            return null
        }
    }

    /**
     * 上传文件
     */
    suspend fun uploadFile(
        filePath: String,
        folder: String,
        uploadFileKey: String,
        uploadProgress: (Int) -> Unit = {},
    ): Boolean {
        // A path already under the folder counts as uploaded and returns true without a transfer.
        if (filePath.startsWith(folder)) {
            return true
        }
        return uploadFileService.uploadLocalFile(filePath, folder, uploadFileKey, uploadProgress)
    }

    @Deprecated("\u8bf7\u4f7f\u7528\u5bf9\u5e94\u53c2\u6570\u7684", replaceWith = ReplaceWith(""))
    suspend fun uploadBytesOrPath(
        fileByte: ByteArray? = null, filePath: String? = null, folder: String,
        uploadFileKey: String, uploadProgress: (Int) -> Unit = {},
    ): Boolean {
        // When both are given, the byte array wins; with neither, the result is false.
        if (fileByte != null) {
            return uploadBytes(fileByte, folder, uploadFileKey, uploadProgress)
        }
        if (filePath != null) {
            return uploadFile(filePath, folder, uploadFileKey, uploadProgress)
        }
        return false
    }

    suspend fun uploadBytes(
        fileByte: ByteArray,
        folder: String,
        uploadFileKey: String,
        uploadProgress: (Int) -> Unit = {},
    ): Boolean {
        return uploadFileService.uploadBytes(fileByte, folder, uploadFileKey, uploadProgress)
    }

    /**
     * 上传多个文件
     * @param files List<String> 文件集合
     * @param folder String 上传文件夹
     * @param cateName String? 上传目录
     * @param onProgress: (suspend (String, Int) -> Unit)? = null  第一个参数是文件路径 第二个参数是上传的进度数
     * @return Array<String>? 返回的是url数组
     */
    suspend fun uploadFiles(
        files: List<String>,
        folder: String,
        cateName: String? = null,
        onProgress: (suspend (String, Int) -> Unit)? = null
    ): Array<String>? {
        // Passes false for isImage, which only changes how uploadPath builds each key.
        return uploadMultipleFiles(files, folder, cateName, false, onProgress)
    }

    /**
     * 上传多个文件
     * @param files List<String> 文件集合
     * @param folder String 上传文件夹
     * @param cateName String? 上传目录
     * @param onProgress: (suspend (String, Int) -> Unit)? = null  第一个参数是文件路径 第二个参数是上传的进度数
     * @return Array<String>? 返回的是url数组
     */
    suspend fun uploadImages(
        files: List<String>,
        folder: String,
        cateName: String? = null,
        onProgress: (suspend (String, Int) -> Unit)? = null
    ): Array<String>? {

        // Same batch path as uploadFiles, but keys are built with isImage set to true.
        return uploadMultipleFiles(files, folder, cateName, true, onProgress)
    }
}
