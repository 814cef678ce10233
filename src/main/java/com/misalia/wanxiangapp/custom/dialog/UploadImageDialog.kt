/*
 * Shows a bottom sheet with camera, album and cancel entries. A tap starts the system activity for
 * a result and closes the sheet at once. The caller gets the result in its own onActivityResult
 * and must pass it to pickedImage or pickedImages on this same instance, because the camera photo
 * is found only through captureFile. The options set by show apply only if set before the view is
 * made.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import app.ui.binding.DialogSelectPhotoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

/**
 * Picks an image to upload: a photo from the camera (request code 0, written to captureFile) or one
 * from the album (request code 1, its uri in the result). The result goes to the fragment that
 * shows the dialog, else to its activity.
 */
class UploadImageDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = UploadImageDialog()
    }

    private var title: String? = null
    private var maxCount = 1
    private var selectVideo = false
    private var showCamera = true

    /** The file that the camera writes the photo to; null until a photo is asked for. */
    var captureFile: File? = null
        private set

    fun setDialogTitle(title: String) {
        this.title = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSelectPhotoBinding.inflate(inflater, container, false)
        title?.let { binding.tvTitle.text = it }
        binding.showDrawOption.visibility = View.GONE
        binding.tvCamera.visibility = if (showCamera) View.VISIBLE else View.GONE
        binding.tvCamera.setOnClickListener {
            // A millisecond timestamp names each photo in the cache's camera folder, and mkdirs
            // creates that folder on first use.
            val file = File(requireContext().cacheDir, "camera/${System.currentTimeMillis()}.jpg")
            file.parentFile?.mkdirs()
            captureFile = file
            // The authority must match a FileProvider the app declares, with paths that cover this
            // folder, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file)
            start(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 0)
        }
        binding.tvAlbum.setOnClickListener {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
            // With selectVideo the type widens to any file, and EXTRA_MIME_TYPES narrows it back
            // to images and videos.
            if (selectVideo) pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            start(Intent.createChooser(pick, null), 1)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    /** The image that the result of this dialog's request picked, or null for another result. */
    fun pickedImage(requestCode: Int, resultCode: Int, data: Intent?): Uri? = when {
        resultCode != Activity.RESULT_OK -> null
        // The camera returns no uri, so the photo is the file handed to it, read back as a file
        // uri.
        requestCode == 0 -> captureFile?.let { Uri.fromFile(it) }
        requestCode == 1 -> data?.data
        else -> null
    }

    /** Offers up to maxCount pictures (a video too where selectVideo), the camera where showCamera. */
    fun show(manager: FragmentManager, maxCount: Int, selectVideo: Boolean, showCamera: Boolean) {
        this.maxCount = maxCount
        this.selectVideo = selectVideo
        this.showCamera = showCamera
        show(manager, null)
    }

    /** The files that the result of this dialog's request picked, at most maxCount. */
    fun pickedImages(requestCode: Int, resultCode: Int, data: Intent?): List<Uri> {
        val clip = data?.clipData
        // Without clip data, as with a single pick or the camera, this falls back to pickedImage's
        // one uri or to an empty list.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || clip == null) return listOfNotNull(pickedImage(requestCode, resultCode, data))
        // Extra picks are dropped: with maxCount 3 and five images chosen, the first three are
        // kept.
        return (0 until clip.itemCount).map { clip.getItemAt(it).uri }.take(maxCount)
    }

    @Suppress("DEPRECATION")
    private fun start(intent: Intent, requestCode: Int) {
        parentFragment?.startActivityForResult(intent, requestCode) ?: requireActivity().startActivityForResult(intent, requestCode)
        // The sheet closes right after the request, before any result comes back.
        dismiss()
    }
}
