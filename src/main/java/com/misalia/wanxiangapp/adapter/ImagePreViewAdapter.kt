/*
 * Shows a list of image paths as full-size pages. Each page is an ImageView made in code and
 * filled through ImageLoader when it is bound.
 */
package com.misalia.wanxiangapp.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.glide.ImageLoader
import com.misalia.wanxiangapp.R

/**
 * One page per image path, the whole image shown in the page.
 */
class ImagePreViewAdapter(private val context: Context, private val list: List<String>) :
    RecyclerView.Adapter<ImagePreViewAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(context).apply {
        /**
         * The page fills its parent in both directions, and FIT_CENTER scales the image to fit
         * inside it with its proportions kept.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // img_load shows while the image loads, and error_img shows if the load fails.
        ImageLoader.getManager(context).load(list[position]).placeholder(R.drawable.img_load)
            .error(R.drawable.error_img).into(holder.image)
    }

    override fun getItemCount() = list.size
}
