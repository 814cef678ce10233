/*
 * Renders a photo works cover into up to three circle-cropped image slots. When the item has no
 * content paths, it uses only the first slot, filled from the cover URL. Each load uses a request
 * manager chosen by the lifecycle owner's kind, and is skipped once that owner is destroyed. bind
 * picks one of the two layouts, calls loadImage for each visible slot, then hands off to the base
 * class.
 */
package app.home.cover.viewtype

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.glide.AppRequestManager
import app.glide.ImageLoader
import app.ui.base.BindingViewHolder
import app.ui.binding.HomePhotoCoverItemBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory
import com.misalia.wanxiangapp.entitiy.WorksCover

/**
 * The owner decides both whether loads may start and which host the image requests are tied to.
 */
class PhotoCoverViewType(private val lifecycleOwner: LifecycleOwner) : CoverViewType() {

    /**
     * Returns the photography ordinal even when the factory built this for an illustration cover,
     * so both share one view type id.
     */
    override fun getViewType(): Int {
        return ItemViewTypeFactory.Type.PHOTOGRAPHY_COVER.ordinal
    }

    override fun getItemLayoutId(): Int {
        return R.layout.home_photo_cover_item
    }

    override fun bind(holder: BindingViewHolder, data: WorksCover) {
        val binding = holder.binding
        if (binding is HomePhotoCoverItemBinding) {
            val paths = data.contentPaths
            // Null or empty paths fall back to the single cover image, with slots two and three
            // hidden.
            if (paths.isNullOrEmpty()) {
                binding.imgContent1.visibility = View.VISIBLE
                binding.imgContent2.visibility = View.GONE
                binding.imgContent3.visibility = View.GONE
                val imageView = binding.imgContent1
                // A null cover becomes empty and so gets the placeholder below.
                val cover = data.cover ?: ""
                if (cover.isNotEmpty() && cover.startsWith("http")) {
                    // When the owner is destroyed, nothing is set, so the slot keeps whatever
                    // image it held before.
                    if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        // Request manager follows the owner's host; a failure skips loading
                        val requests: AppRequestManager? = try {
                            when (lifecycleOwner) {
                                is AppCompatActivity -> ImageLoader.getManager(lifecycleOwner)
                                is Fragment -> ImageLoader.getManager(lifecycleOwner)
                                else -> ImageLoader.getManager(imageView)
                            }
                        } catch (e: Exception) {
                            null
                        }
                        // Each call is null-safe, so a failed manager lookup leaves the view
                        // untouched. Otherwise the image is circle-cropped, with a loading
                        // placeholder and an error image.
                        requests?.load(cover)
                            ?.placeholder(R.drawable.img_load)
                            ?.error(R.drawable.error_img)
                            ?.circleCrop()
                            ?.into(imageView)
                    }
                } else {
                    imageView.setImageResource(R.drawable.img_load)
                }
            } else {
                // With five paths, count is 5: all three slots show and paths[3] onward is
                // ignored. With two paths, the third slot is gone and only two loads run.
                val count = paths.size
                binding.imgContent1.visibility = if (count >= 1) View.VISIBLE else View.GONE
                binding.imgContent2.visibility = if (count >= 2) View.VISIBLE else View.GONE
                // The third slot needs at least three paths. Paths beyond the third are not
                // shown.
                binding.imgContent3.visibility = if (count >= 3) View.VISIBLE else View.GONE
                if (count >= 1) {
                    loadImage(binding.imgContent1, paths[0])
                    if (count >= 2) {
                        loadImage(binding.imgContent2, paths[1])
                        if (count >= 3) {
                            loadImage(binding.imgContent3, paths[2])
                        }
                    }
                }
            }

        }
        // The base binding runs after the slots are set, for both layouts.
        super.bind(holder, data)
    }

    /**
     * While the owner is not destroyed, loads one path into one slot; non-http paths get the
     * placeholder instead.
     */
    fun loadImage(imageView: ImageView, path: String) {
        // This outer check also keeps the placeholder from being set on a destroyed owner.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (path.isNotEmpty() && path.startsWith("http")) {
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // Request manager follows the owner's host; a failure skips loading
                    val requests: AppRequestManager? = try {
                        when (lifecycleOwner) {
                            is AppCompatActivity -> ImageLoader.getManager(lifecycleOwner)
                            is Fragment -> ImageLoader.getManager(lifecycleOwner)
                            else -> ImageLoader.getManager(imageView)
                        }
                    } catch (e: Exception) {
                        null
                    }
                    requests?.load(path)
                        ?.placeholder(R.drawable.img_load)
                        ?.error(R.drawable.error_img)
                        ?.circleCrop()
                        ?.into(imageView)
                }
            } else {
                imageView.setImageResource(R.drawable.img_load)
            }
        }
    }
}
