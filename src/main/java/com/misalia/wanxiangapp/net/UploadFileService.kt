/*
 * Callers first get a key from buildKey, buildFileKey or buildUriKey. They then pass it as
 * uploadFileKey to one of the suspend upload methods, whose Boolean says whether the upload
 * succeeded.
 */
package com.misalia.wanxiangapp.net

import android.net.Uri

/**
 * Cloud storage that UploadFileManger uploads through: builds the object keys under a folder and
 * uploads a local file or bytes under a key, reporting progress in whole percent.
 */
interface UploadFileService {

    fun buildKey(folder: String, cateName: String?): String

    fun buildFileKey(filePath: String, folder: String, cateName: String?, isImage: Boolean): String

    fun buildUriKey(uri: Uri, folder: String, cateName: String?, isImage: Boolean): String

    suspend fun uploadLocalFile(
        filePath: String, folder: String, uploadFileKey: String, uploadProgress: (Int) -> Unit
    ): Boolean

    suspend fun uploadBytes(
        fileByte: ByteArray, folder: String, uploadFileKey: String, uploadProgress: (Int) -> Unit
    ): Boolean
}
