package com.misalia.wanxiangapp.util

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object ImageUtil {

    /**
     * Starts the system's crop of [file] at the ratio aspectX:aspectY; its result comes back under
     * [requestCode], the cropped image in the returned file.
     */
    fun cropImage(activity: Activity, file: File, requestCode: Int, aspectX: Int = 1, aspectY: Int = 1): File {
        val output = File(activity.cacheDir, "crop/${System.currentTimeMillis()}.jpg")
        output.parentFile?.mkdirs()
        val authority = "${activity.packageName}.fileprovider"
        val outputUri = FileProvider.getUriForFile(activity, authority, output)
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(FileProvider.getUriForFile(activity, authority, file), "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", aspectX)
            .putExtra("aspectY", aspectY)
            .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.clipData = ClipData.newRawUri(null, outputUri)
        activity.startActivityForResult(intent, requestCode)
        return output
    }
}
