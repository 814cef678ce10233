package com.misalia.wanxiangapp.entitiy

import android.net.Uri

/** A file picked for an upload: its uri (Uri.EMPTY when only its path is known) or path; isVideo marks a video. */
data class UploadFileEntity(val filePath: String = "", val fileUri: Uri = Uri.EMPTY, val isVideo: Boolean = false)
