/*
 * For the camera, the first click handler makes a file under cacheDir/camera named by the current
 * time in milliseconds and remembers it. It then gets a content URI for that file through
 * FileProvider and starts the capture activity for request 0, with write permission granted. The
 * activity's onActivityResult later reads getSelectedFile to find the photo. The album choice
 * passes maxSelectNumber on to ImageSelector, which starts the picking.
 */
package com.misalia.wanxiangapp.ui.create.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import app.ui.dialog.DialogView
import app.util.ext.contextOf
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.util.ImageSelector
import java.io.File

/**
 * How a new photo or illustration work's images are picked: a photo taken with the camera (its
 * result comes back to the activity under request 0, the file under getSelectedFile) or up to
 * maxSelectNumber images from the album (request 1).
 */
class UploadTypeDialogView(private val lifecycleOwner: LifecycleOwner, private val maxSelectNumber: Int) : DialogView {

    /**
     * Null until the camera option is first tapped; each later tap replaces it with a new file.
     */
    private var selectedFile: File? = null

    override val title: String = "上传作品"

    override fun getLayoutId(): Int = R.layout.dialog_image_upload_type

    fun getSelectedFile(): File? = selectedFile

    override fun initView(view: View) {}

    override fun initListener(view: View, dialog: Dialog) {
        // The lifecycle owner has to resolve to an Activity, because the camera result and
        // ImageSelector both go through it.
        val activity = lifecycleOwner.contextOf() as Activity
        view.findViewById<View>(R.id.tvCamera).setOnClickListener {
            val file = File(activity.cacheDir, "camera/${System.currentTimeMillis()}.jpg")
            // Makes the camera folder the first time; the file itself is left for the camera app
            // to write.
            file.parentFile?.mkdirs()
            selectedFile = file
            // The authority is the package name plus ".fileprovider".
            val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
            activity.startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 0
            )
        }
        view.findViewById<View>(R.id.tvPhoto).setOnClickListener {
            ImageSelector(activity).selectImage(maxSelectNumber)
        }
    }
}
