/*
 * Queries the device's MediaStore files table for entries of given MIME types, newest modified
 * first, on a background thread, and hands the filtered list back on the UI thread. queryFiles
 * builds a selection with one placeholder per MIME type, so the mimeTypes array also serves as the
 * selection arguments. It then keeps only rows that FileUtil.isFileExist accepts and whose size is
 * within the bounds. The format arrays are ready-made MIME lists for callers, and getPostfixFormat
 * maps an extension to a MIME type.
 */
package com.misalia.wanxiangapp.util

import android.app.Activity
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import file.picker.base.model.FileInfo
import kotlin.concurrent.thread

object FilePickerUtil {
    private val projection = arrayOf(
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
    )

    fun queryFiles(
        context: Activity,
        mimeTypes: Array<String>,
        minFileSize: Long = 0,
        maxFileSize: Long = Long.MAX_VALUE,
        getFileList: (files: ArrayList<FileInfo>?) -> Unit,
    ) {
        // One "mime_type = ?" placeholder per requested MIME type, joined with "or"
        val selectionBuilder = StringBuilder()
        // Runs size-1 times, so with the final clause appended below the placeholder count equals
        // mimeTypes.size; three types give two or-terminated clauses plus one closing clause.
        for (i in 1..mimeTypes.size - 1) {
            selectionBuilder.append(MediaStore.Files.FileColumns.MIME_TYPE)
                .append("= ? or ")
        }
        selectionBuilder.append(MediaStore.Files.FileColumns.MIME_TYPE)
            .append(" = ? ")

        thread {
            val cursor = context.contentResolver.query(
                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
                projection,
                selectionBuilder.toString(),
                mimeTypes,
                "${MediaStore.Files.FileColumns.DATE_MODIFIED} desc"
            )

            // When the query returns no cursor, fileList is null and the callback receives null
            // rather than an empty list.
            val fileList = cursor?.let {
                val fileList = arrayListOf<FileInfo>()
                while (it.moveToNext()) {
                    val filePath =
                        it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.DATA))

                    val fileSize = it.getLong(it.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                    val fileModifyDate =
                        it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                    val fileNameNoSuffix =
                        it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.TITLE))

                    // The size bounds are inclusive, so a file exactly minFileSize or maxFileSize
                    // bytes long is kept.
                    if (FileUtil.isFileExist(filePath) && fileSize in minFileSize..maxFileSize) {
                        val fileType = FileUtil.getFileExtension(filePath)
                        // The display name joins the title column with the extension that
                        // FileUtil.getFileExtension takes from the path.
                        val fileName = "$fileNameNoSuffix.$fileType"
                        fileList.add(
                            FileInfo(
                                filePath,
                                fileName,
                                fileSize.toString(),
                                fileModifyDate,
                            )
                        )
                    }
                }
                fileList
            }
            // The callback is posted to the UI thread so it can touch views, while the cursor is
            // closed afterwards on the worker thread.
            context.runOnUiThread {
                getFileList(fileList)
            }
            cursor?.close()
        }

    }


    /**
     * Pass one of these arrays as mimeTypes to queryFiles to list documents, music or video.
     */
    val documentFormats = arrayOf(
        "text/plain",
        "application/pdf"
    )

    val musicFormats = arrayOf(
        "audio/mpeg",
        "audio/x-ms-wma",
        "audio/x-wav",
        "audio/midi",
    )

    val videoFormats = arrayOf("video/mp4", "video/3gpp", "video/x-matroska")

    /** The MIME type of a file extension such as "txt", or "" when the system knows none. */
    fun getPostfixFormat(postfix: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(postfix.lowercase()).orEmpty()
}
