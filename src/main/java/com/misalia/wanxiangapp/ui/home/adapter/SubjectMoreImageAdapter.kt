/*
 * Binds a list of strings to image rows, where each string is both the image address and, through
 * parseVersionPair, the source of a width and height pair. When both numbers are nonzero, the row
 * is sized to the screen width at the same aspect ratio, and the load request is overridden to
 * that size. Strings that do not start with "http" show the loading drawable instead. No request
 * is made once the owner's lifecycle is destroyed.
 */
package com.misalia.wanxiangapp.ui.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.common.BaseViewHolder
import app.glide.AppRequestManager
import app.glide.ImageLoader
import app.iap.DisplayUtils
import app.ui.base.BaseListAdapter
import app.util.ext.parseVersionPair
import app.util.ext.contextOf
import com.misalia.wanxiangapp.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The owner supplies the context and also picks the image request manager at bind time.
 */
class SubjectMoreImageAdapter(val lifecycleOwner: LifecycleOwner, list: MutableList<String>) :
    BaseListAdapter<String, SubjectMoreImageAdapter.ImageViewHolder>(
        lifecycleOwner.contextOf(),
        list
    ) {

    /**
     * 屏幕宽度值
     */
    private val screenWidth by lazy {
        DisplayUtils.getScreenWidth(context)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(parent)
    }

    override fun onBindItem(viewHolder: ImageViewHolder, position: Int) {
        val data = list[position]
        // A zero in either value skips all resizing, so the view keeps whatever size its layout
        // gives it.
        val (width, height) = data.parseVersionPair()
        //如果宽高正常，按照比例缩放
        if (width != 0 && height != 0) {
            // Multiplying before dividing keeps integer precision: for a 1080-pixel screen and a
            // 500x250 pair, the height becomes 1080*250/500 = 540.
            viewHolder.image.layoutParams.apply {
                this.width = screenWidth
                //原始宽度按照缩放比例 缩放到屏幕宽度
                this.height = screenWidth * height / width
            }
            // The container gets the same params object as the image, so both share the scaled
            // size.
            viewHolder.constraintLayout.layoutParams=viewHolder.image.layoutParams
        }
        val imgUrl = viewHolder.image
        // Returning here leaves the loading drawable in place without starting a load.
        if (data.isNullOrEmpty() || !data.startsWith("http")) {
            imgUrl.setImageResource(R.drawable.img_load)
            return
        } else if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val manager: AppRequestManager?
        try {
            // An activity or fragment owner gets a manager from itself; any other owner gets one
            // from the image view.
            manager = when (lifecycleOwner) {
                is AppCompatActivity -> {
                    ImageLoader.getManager(lifecycleOwner as FragmentActivity)
                }
                is Fragment -> {
                    ImageLoader.getManager(lifecycleOwner as Fragment)
                }
                else -> {
                    ImageLoader.getManager(imgUrl)
                }
            }
        } catch (e: Exception) {
            // If getting a manager throws, the row keeps whatever image it already shows.
            return
        }
        val requestBuilder = manager?.load(data)?.placeholder(R.drawable.img_load)?.error(R.drawable.error_img)
            ?.dontAnimate()
        if (requestBuilder == null)
            return
        // DATA caches only the original fetched bytes on disk, not the resized result.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA)
        // Decoding at the display size matches the view bounds set above.
        if (width != 0 && height != 0) {
            //如果宽高正常，按照比例缩放
            requestBuilder.override(screenWidth, screenWidth * height / width)
        }
        requestBuilder.into(imgUrl)
    }


    class ImageViewHolder(root: ViewGroup) : BaseViewHolder(root, R.layout.item_images) {
        val image: ImageView = itemView.findViewById(R.id.img)

        val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
    }

}
