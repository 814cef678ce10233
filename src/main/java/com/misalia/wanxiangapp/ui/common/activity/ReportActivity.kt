/*
 * Collects reasons from the check boxes, optional text and up to three images. One coroutine first
 * uploads the images through UploadFileManger, then sends the report through CommentApi with the
 * extras that createExtras builds. Any failure, in the upload or the report, shows the same toast
 * and keeps the screen open; success closes it. Images arrive from Matisse through
 * onActivityResult.
 */
package com.misalia.wanxiangapp.ui.common.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ItemFeedbackImageBinding
import app.ui.binding.ReportUserBinding
import app.util.ext.showToast
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.util.ImageSelector
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Reports a resource (report_cate: "5" academy, "6" user, "7" forum post ...; its episode and
 * resource_id) for the reasons checked: the four reasons (1 to 4) or "other" (5) alone, with the
 * text written, with up to 3 picked images uploaded first (their keys sent as img_urls[]).
 * ReportUserActiviy, the older report screen, takes the same keys.
 */
class ReportActivity : BaseViewBindActivity<ReportUserBinding>() {
    /**
     * Order matters: a box's index plus one is the reason id sent, so politicSensitiveCheck is 1
     * and violenceCheck is 4.
     */
    private val reasons by lazy {
        with(binding) { listOf(politicSensitiveCheck, piracyCheck, pornographyCheck, violenceCheck) }
    }

    /** 选好的举报图片的路径 */
    private val images = arrayListOf<String>()

    /**
     * Three columns, and getItemCount never exceeds three, so all cells fit on one row.
     */
    override fun initViews() {
        binding.toolbar.setRightText(getString(R.string.lbl_btn_submit))
        binding.imageList.layoutManager = GridLayoutManager(this, 3)
        binding.imageList.adapter = ImageAdapter()
    }

    override fun initListener() {
        binding.toolbar.setBackOnClickListener { finish() }
        // "Other" and the four reasons exclude each other.
        binding.otherCheck.setOnClickListener { if (binding.otherCheck.isChecked) reasons.forEach { it.isChecked = false } }
        // Clicking any of the four reasons, to check or uncheck it, clears other.
        reasons.forEach { check -> check.setOnClickListener { binding.otherCheck.isChecked = false } }
        binding.toolbar.setRightOnClickListener { submit() }
    }

    override fun initData() {
    }

    private fun submit() {
        // Example: with piracy and violence checked, cateIds is [2, 4]; with other checked it is
        // [5].
        val cateIds = if (binding.otherCheck.isChecked) listOf(5)
        else reasons.indices.filter { reasons[it].isChecked }.map { it + 1 }
        // Nothing checked stops here with a toast, before any upload starts.
        if (cateIds.isEmpty()) {
            showToast("请选择类型")
            return
        }
        // Blank text becomes null rather than an empty string.
        val content = binding.reportContent.text?.toString()?.trim()?.ifEmpty { null }
        // A screen started without extras still submits, with empty report_cate and resource_id
        // and episode "0".
        val extras = intent.extras ?: Bundle()
        lifecycleScope.launch {
            try {
                // A null upload result becomes an exception, so the catch shows failure and no
                // report is sent.
                val imgUrls = if (images.isEmpty()) emptyList()
                else UploadFileManger.uploadImages(images, UploadFileManger.REPORT_IMAGE)?.toList() ?: throw IOException("upload")
                // episode also falls back to "0" when createExtras stored null for it.
                RetrofitManager.commentApi().report(extras.getString("report_cate", ""), extras.getString("episode") ?: "0",
                    extras.getString("resource_id", ""), imgUrls, cateIds, content).handleResult()
                showToast("举报成功")
                finish()
            } catch (e: Exception) {
                showToast("举报失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // take caps the new paths at the free slots. With one image kept, at most two more are
            // added, so the list never grows past three.
            images.addAll(Matisse.obtainPathResult(data).take(3 - images.size))
            binding.imageList.adapter?.notifyDataSetChanged()
        }
    }

    /** 选好的图片，不足3张时最后一格点击添加图片 */
    private inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.Holder>() {

        inner class Holder(val binding: ItemFeedbackImageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemFeedbackImageBinding.inflate(layoutInflater, parent, false))

        /**
         * Holders are reused, so clearing first cancels any pending Glide load that would
         * otherwise land on the add cell.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val imageView = holder.binding.feedImageView
            Glide.with(imageView).clear(imageView)
            /**
             * The cell after the last image is the add cell, and it asks the selector only for the
             * slots still free.
             */
            if (position == images.size) {
                imageView.setImageResource(R.drawable.bg_dash_rectangle)
                imageView.setOnClickListener { ImageSelector(this@ReportActivity).selectImage(3 - images.size) }
            } else {
                Glide.with(imageView).load(images[position]).into(imageView)
                imageView.setOnClickListener(null)
            }
        }

        /**
         * One cell more than the images, for adding, but never more than three. 0 images give 1
         * cell, 2 give 3, and 3 give 3 with no add cell.
         */
        override fun getItemCount() = minOf(images.size + 1, 3)
    }

    companion object {
        /**
         * The extras a caller passes when starting this screen; a null episode is sent as "0".
         */
        fun createExtras(cate: String, episode: String?, resourceId: String): Bundle =
            bundleOf("report_cate" to cate, "episode" to episode, "resource_id" to resourceId)
    }
}
