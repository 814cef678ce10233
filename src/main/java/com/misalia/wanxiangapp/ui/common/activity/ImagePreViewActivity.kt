/*
 * A horizontal RecyclerView with a PagerSnapHelper turns each full-size ImageView into a page.
 * Each page is loaded by loadImage from the path list passed in. A tap on the root view closes the
 * screen.
 */
package com.misalia.wanxiangapp.ui.common.activity

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.loadImage
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityImagePreviewBinding

/**
 * Shows the images of extra image_paths (urls or files) one a page, from extra current_position.
 */
class ImagePreViewActivity : BaseViewBindActivity<ActivityImagePreviewBinding>() {

    override fun initViews() {
        // A missing extra gives an empty list, so the pager shows nothing.
        val images = intent.getStringArrayListExtra("image_paths").orEmpty()
        binding.recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Snaps every fling to one whole item, so the list moves one image at a time.
        PagerSnapHelper().attachToRecyclerView(binding.recycleView)
        binding.recycleView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = images.size

            // Each item is a bare ImageView that fills the pager.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                loadImage(holder.itemView as ImageView, images[position], null, null, false, null)
        }
        // Jumps without animation; it starts at the first image when no position is given.
        binding.recycleView.scrollToPosition(intent.getIntExtra("current_position", 0))
        // Closes on a click on the root view.
        binding.root.setOnClickListener { finish() }
    }

    override fun initData() {}
}
