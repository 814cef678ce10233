/*
 * A RecyclerView adapter shows a list of image strings as half-width thumbnails in three repeating
 * heights and opens a full-screen preview when one is tapped. getItemViewType maps each position
 * to a height class. onCreateViewHolder sizes the inflated cell by that class and attaches its
 * click handler once. onBindViewHolder loads the image for the bound position. The holder's click
 * handler passes the whole shared list and its current position to ImagePreViewActivity, with a
 * shared-element transition on the image. getImageAt lets callers find the on-screen ImageView for
 * a position.
 */
package com.misalia.wanxiangapp.ui.create.adapater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.glide.ImageLoader
import app.iap.DisplayUtils
import app.util.ext.startActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.common.activity.ImagePreViewActivity

class MoreImagePreViewAdapter (context: BaseActivity,list: ArrayList<String>) :
    RecyclerView.Adapter<MoreImagePreViewAdapter.PreviewImageHolder>() {
    val list  = list
    val context  = context
    private val screenWidth: Int by lazy { DisplayUtils.getScreenWidth(AppClient.appContext()) }
    /**
     * Returns null when the recycler is null, or when no attached holder of this type exists for
     * that position, such as one scrolled off screen.
     */
    public fun getImageAt(recyclerView: RecyclerView?, position: Int): View? =
        (recyclerView?.findViewHolderForAdapterPosition(position) as? PreviewImageHolder)?.contentImg // Find ImageView

    override fun getItemViewType(position: Int): Int {
        // Position 4 gives 4 % 3 = 1, so type 100, while positions 0, 3 and 6 get 50; these
        // numbers only serve as keys in onCreateViewHolder.
        return when (position % 3) {
            1 -> 100
            2 -> 150
            else -> 50
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewImageHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            50 -> {
                val view = inflater.inflate(R.layout.item_works_image_info, parent, false)
                val layoutParams = view.layoutParams
                // Every cell is half the screen wide; on a 1080-pixel screen the heights come to
                // 360, 540 and 648 for types 50, 100 and any other type.
                layoutParams.width = screenWidth / 2
                layoutParams.height = screenWidth / 3
                // bind only sets the click listener, so it runs once per holder and the position
                // is looked up at click time rather than captured here.
                PreviewImageHolder(view).apply { bind(context,list) }
            }
            100 -> {
                val view = inflater.inflate(R.layout.item_works_image_info, parent, false)
                val layoutParams = view.layoutParams
                layoutParams.width = screenWidth / 2
                layoutParams.height = screenWidth / 2
                PreviewImageHolder(view).apply { bind(context,list) }
            }
            else -> {
                val view = inflater.inflate(R.layout.item_works_image_info, parent, false)
                val layoutParams = view.layoutParams
                layoutParams.width = screenWidth / 2
                layoutParams.height = screenWidth * 3 / 5
                PreviewImageHolder(view).apply { bind(context,list) }
            }
        }

    }

    override fun onBindViewHolder(holder: PreviewImageHolder, position: Int) {
        val imageView = holder.contentImg
        val imageData = list[position]



        // Empty strings and anything not starting with "http" get the placeholder drawable; only
        // strings starting with "http" are loaded through Glide.
        if (imageData.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.img_load)
        } else if (imageData.startsWith("http")) {
            // Loading stops once the activity is destroyed, because the Glide request is tied to
            // that activity.
            if (context.lifecycle.currentState != Lifecycle.State.DESTROYED) {

                context. let {

                    // If getting the manager throws, the chain becomes null and the elvis returns
                    // from onBindViewHolder without touching the image view.
                    val builder = try { ImageLoader.getManager(it) } catch (ex: Exception) { null }
                        ?.load(imageData) // Load image from network
                        ?.placeholder(R.drawable.img_load)
                        ?.error(R.drawable.error_img)
                        ?.clone()
                        ?: return

                    builder.transform(CenterCrop())
                    builder.into(imageView)
                }
            }
        } else {
            imageView.setImageResource(R.drawable.img_load)
        }
    }

    class PreviewImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentImg: ImageView
        init {
            contentImg = itemView.findViewById(R.id.img)
        }
        fun bind(context: BaseActivity, contentList: ArrayList<String>){
            this.itemView.setOnClickListener {
                val args = Bundle().apply {
                    // adapterPosition is read when the click happens, so it reflects the holder's
                    // current position after recycling.
                    putInt("current_position", adapterPosition) // Position of the image to be previewed
                    putStringArrayList("image_paths", contentList) // Previewed image paths
                }

                // The shared-element name "image" pairs this thumbnail with the preview activity's
                // view that uses the same transition name.
                context.startActivity(ImagePreViewActivity::class.java, args,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                context, Pair(this.contentImg, "image")
                        )
                )
            }

        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

}
