/*
 * Collects the feedback text and images picked from the gallery, uploads each image, and then
 * submits the text together with the returned storage keys. Picked images are kept in images,
 * which the grid adapter reads directly, plus one extra cell at the end that opens the picker.
 * Results come back through onActivityResult with request code 1. Submission is refused while the
 * text is empty, and the submit button stays disabled until the request ends, whether it succeeds
 * or fails.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewBindActivity
import app.ui.binding.FeedBackBinding
import app.ui.binding.ItemFeedbackImageBinding
import app.util.ext.getTrimmedText
import app.util.ext.showToast
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.ui.user.activity.login.request
import com.misalia.wanxiangapp.util.ImageSelector
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 意见反馈：填写反馈内容、从相册添加图片，图片上传后与内容一起提交（user_feedback）；右上角打开我的反馈
 */
class FeedBackActivity : BaseViewBindActivity<FeedBackBinding>() {

    /**
     * Created on first use, when the add cell is tapped.
     */
    private val imageSelector by lazy { ImageSelector(this) }

    /** 选好的反馈图片 */
    private val images = mutableListOf<Uri>()

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        binding.toolbar.setRightText("我的反馈")
        binding.toolbar.setRightOnClickListener { jumpToActivity(FeedBackListActivity::class.java) }
        binding.imageList.layoutManager = GridLayoutManager(this, 4)
        binding.imageList.adapter = ImageAdapter()
        binding.submitButton.setOnClickListener { onSubmitClick() }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. Its results are appended, so picking
        // twice adds to the earlier images instead of replacing them.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            images.addAll(Matisse.obtainResult(data))
            // The whole grid is redrawn because the add cell moves to the new end.
            binding.imageList.adapter?.notifyDataSetChanged()
        }
    }

    private fun onSubmitClick() {
        val content = binding.feedbackContent.getTrimmedText()
        if (content.isEmpty()) {
            binding.textInput.error = "请填写反馈内容"
            return
        }
        binding.textInput.error = null
        binding.submitButton.isEnabled = false
        request {
            try {
                // Images are uploaded one at a time, in order. The first failure shows a toast and
                // returns from the request block, so nothing is submitted, but finally still
                // re-enables the button.
                val keys = images.map { uploadImage(it) ?: return@request showToast("图片上传失败") }
                RetrofitManager.getApiService().submitFeedBack(content, keys).handleResult()
                showToast("反馈已提交")
                // The screen closes only if the submit call and handleResult both return without
                // throwing.
                finish()
            } finally {
                binding.submitButton.isEnabled = true
            }
        }
    }

    /** 上传一张图片到反馈图片的目录，返回它的存储路径；失败时为null */
    private suspend fun uploadImage(uri: Uri): String? {
        val key = UploadFileManger.uploadUri(true, uri, UploadFileManger.USER_FEED_BACK)
        // The bytes are read on the IO dispatcher; a uri that cannot be opened returns null before
        // the byte upload.
        val bytes = withContext(Dispatchers.IO) { contentResolver.openInputStream(uri)?.use { it.readBytes() } } ?: return null
        // The key from uploadUri is returned only when uploadBytes reports success with it;
        // otherwise the result is null.
        return key.takeIf { UploadFileManger.uploadBytes(bytes, UploadFileManger.USER_FEED_BACK, it) }
    }

    /** 选好的图片，最后一格点击添加图片 */
    private inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.Holder>() {

        inner class Holder(val binding: ItemFeedbackImageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemFeedbackImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val imageView = holder.binding.feedImageView
            /**
             * The position equal to images.size is the trailing add cell; with 2 images, cells 0
             * and 1 show them and cell 2 opens the picker.
             */
            if (position == images.size) {
                // Clearing first stops a load that was started when this recycled view showed an
                // image.
                Glide.with(imageView).clear(imageView)
                imageView.setImageResource(R.drawable.bg_dash_rectangle)
                imageView.setOnClickListener { imageSelector.selectImage(9) }
            } else {
                Glide.with(imageView).load(images[position]).into(imageView)
                // The listener is removed so that a recycled add cell no longer opens the picker.
                imageView.setOnClickListener(null)
            }
        }

        override fun getItemCount() = images.size + 1
    }
}
