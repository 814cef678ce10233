/*
 * Holds an editable list of image paths in a two-column staggered grid, first filled from
 * file_array_key. The add button goes to ImageSelector; Matisse paths that come back under request
 * code 1 are appended, and delete drops the last image. Submit does nothing while the list is
 * empty. Otherwise it returns the list as the result in edit mode, or opens the info screen for
 * the folder's kind with the paths joined by commas, and closes either way.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.UploadImageListBinding
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity
import com.misalia.wanxiangapp.ui.create.adapater.MoreImagePreViewAdapter
import com.misalia.wanxiangapp.util.ImageSelector
import com.zhihu.matisse.Matisse

/**
 * The images of a new photo or illustration work (FOLDER names the kind): more can be added, and
 * next goes on to the work's info. Opened to change a released work's images (is_edit), it hands
 * the images back instead.
 */
class UpLoadImageListActivity : BaseViewBindActivity<UploadImageListBinding>() {

    /**
     * The adapter holds this same list, so each change here is followed by a notify call.
     */
    private val images = arrayListOf<String>()

    private val adapter by lazy { MoreImagePreViewAdapter(this, images) }

    private var folder = ""

    private var isEdit = false

    override fun onContentReady() {
        intent.extras?.let {
            // Only "illustration/" leads to the illustration info screen on submit; any other
            // value, including empty, leads to the photo one.
            folder = it.getString("FOLDER", "")
            isEdit = it.getBoolean("is_edit")
            images.addAll(it.getStringArrayList("file_array_key").orEmpty())
        }
    }

    override fun initViews() {
        binding.imageList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.imageList.adapter = adapter
    }

    override fun initData() {
        binding.backButton.setOnClickListener { finish() }
        binding.editButton.setOnClickListener { ImageSelector(this).selectImage(9) }
        binding.deleteImage.setOnClickListener {
            // Removes the last image, not a chosen one; an empty list is left alone.
            if (images.isNotEmpty()) images.removeAt(images.size - 1)
            adapter.notifyDataSetChanged()
        }
        binding.submitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        if (images.isEmpty()) return
        if (isEdit) {
            // The same list goes under both keys.
            setResult(RESULT_OK, Intent().putExtras(bundleOf("file_array_key" to images, "FILE_ORIGIN_ARRAY_KEY" to images)))
        } else {
            val complete = if (folder == "illustration/") CompleteIllustrationActivity::class.java else CompletePhotoActivity::class.java
            // BaseCompleteWorksInfoActivity receives this comma-joined string as its content_path.
            jumpToActivity(complete, BaseCompleteWorksInfoActivity.buildArgs(images.joinToString(",")))
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Paths that Matisse returns under request code 1 are appended after the existing images.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            images.addAll(Matisse.obtainPathResult(data))
            adapter.notifyDataSetChanged()
        }
    }
}
