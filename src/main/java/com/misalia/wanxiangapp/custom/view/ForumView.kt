/*
 * Renders one Forum into the post layout each time forum is set. The title is hidden when null or
 * empty, and the content is chosen by type. Type "2" with at least one path shows the video place
 * and stores the first path in its tag for the list to read. Type "1" routes the paths to one
 * large image, or, for two or more, to a three-column grid through PictureAdapter. Any other type
 * shows neither. The shared-works card is always hidden here.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ForumViewBinding
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.entitiy.Forum

/**
 * A post's title, text and content: one picture large, several in a grid, a video's place (which
 * the list fills with its player, the video's address as the place's tag).
 */
class ForumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = ForumViewBinding.inflate(LayoutInflater.from(context), this, true)

    var forum: Forum? = null
        set(value) {
            field = value
            binding.tvTitle.text = value?.title
            binding.tvTitle.visibility = if (value?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvContent.text = value?.forumText ?: ""
            // A null forum or a null path list becomes an empty list, so the checks below hide
            // every content view instead of indexing into nothing.
            val paths = value?.contentPath.orEmpty()
            val video = value?.type == "2" && paths.isNotEmpty()
            binding.normalPlayLayout.visibility = if (video) View.VISIBLE else View.GONE
            // The tag is cleared for non-video posts, so setting a different post never leaves the
            // previous video address behind.
            binding.normalPlayLayout.tag = if (video) paths[0] else null
            val pictures = if (value?.type == "1") paths else emptyList()
            binding.imgContent.visibility = if (pictures.size == 1) View.VISIBLE else View.GONE
            if (pictures.size == 1) Glide.with(this).load(pictures[0]).into(binding.imgContent)
            binding.rvImage.visibility = if (pictures.size > 1) View.VISIBLE else View.GONE
            // The adapter is replaced or cleared on every set, so the grid never shows the
            // previous post's pictures.
            binding.rvImage.adapter = if (pictures.size > 1) PictureAdapter(pictures) else null
            binding.shareWorksView.visibility = View.GONE
        }

    init {
        binding.rvImage.layoutManager = GridLayoutManager(context, 3)
    }

    private class PictureAdapter(val pictures: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                // Each cell is a third of the grid's width high; with the three columns set in
                // init and MATCH_PARENT width, the pictures come out about square. parent.width is
                // read when each holder is created.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.width / 3)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(pictures[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount() = pictures.size
    }
}
