package com.misalia.wanxiangapp.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 从相册选图：结果以请求码1回到[activity]的onActivityResult，由Matisse.obtainResult读出
 */
class ImageSelector(private val activity: Activity) {

    /**
     * 拍照所得图片的地址，没有拍照时为null
     */
    private var photoUri: Uri? = null

    fun photoUri(): Uri? = photoUri

    fun selectImage(maxCount: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        activity.startActivityForResult(Intent.createChooser(intent, null), 1)
    }
}
