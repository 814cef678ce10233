/*
 * Grid adapter holding its own mutable copy of a project share's picture URLs, each loaded by
 * Glide into an item_feedback_image cell.
 */
package app.main.client.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.common.BaseViewHolder
import app.glide.ImageLoader
import app.ui.base.BaseListAdapter
import com.misalia.wanxiangapp.R

/** The pictures of a project share, in its grid. */
class ProjectImageAdapter(context: Context, images: List<String>) :
    BaseListAdapter<String, BaseViewHolder>(context, images.toMutableList()) {

    override fun onBindItem(viewHolder: BaseViewHolder, position: Int) {
        // img_load stays in the cell until the picture at this URL has loaded.
        ImageLoader.getManager(context).load(list[position]).placeholder(R.drawable.img_load)
            .into(viewHolder.itemView.findViewById<ImageView>(R.id.ivFeedbackImage))
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(parent, R.layout.item_feedback_image)
}
