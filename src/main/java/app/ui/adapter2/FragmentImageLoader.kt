/*
 * Loads an image URL into an ImageView through a data-binding adapter tied to one Fragment's
 * lifecycle. loadImage turns a null or empty URL into the loading drawable, stops if the fragment
 * is destroyed, gets a request manager from ImageLoader and builds a request with the default
 * loading and error drawables. It then applies any custom drawables and corner settings and calls
 * into last. Both branches of loadImage repeat these steps, and only the second adds the custom
 * drawables. Because the adapter is an instance method, the binding must be given a
 * FragmentImageLoader instance before it can call it.
 */
package app.ui.adapter2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.extensions.dpToPx
import app.glide.AppRequestManager
import app.glide.ImageLoader
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.misalia.wanxiangapp.R

/**
 * Holds the fragment whose lifecycle and request manager every load uses, so one instance serves
 * all views bound through it.
 */
class FragmentImageLoader(private val fragment: Fragment) {
    @BindingAdapter(
        requireAll = false,
        value = ["imageUrl_at_fragment", "placeholder", "roundSize", "imageError"]
    )
    /**
     * With requireAll false, any attribute left out of the layout arrives as null, so every
     * parameter is nullable and checked before use.
     */
    fun loadImage(
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        roundSize: Int?,
        error: Int?
    ) {
        // Neither custom drawable is set here, so a layout giving only roundSize takes this path.
        if (placeholder == null && error == null) {
            val fragment = fragment
            val urlStr = url ?: ""
            // A null URL becomes an empty string, so both cases show the loading drawable and no
            // request starts.
            if (urlStr.isEmpty()) {
                view.setImageResource(R.drawable.img_load)
                return
            }
            // Returns without touching the view once the fragment is destroyed, leaving whatever
            // image it already shows.
            if (fragment.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            val manager: AppRequestManager?
            try {
                manager = if ((fragment as Any) is androidx.appcompat.app.AppCompatActivity) {
                    ImageLoader.getManagerForActivity((fragment as Any) as androidx.fragment.app.FragmentActivity)
                } else {
                    ImageLoader.getManagerForFragment(fragment)
                }
            } catch (e: Exception) {
                // Any exception while getting a manager abandons the load silently and leaves the
                // view unchanged.
                return
            }
            // If manager is null, the ?. chain leaves builder null and nothing is loaded.
            val requestBuilder = manager
                ?.load(urlStr)
                ?.placeholder(R.drawable.img_load)
                ?.error(R.drawable.error_img)
            val builder = requestBuilder?.build()


            if (builder != null) {
                when {
                    // For example, roundSize 8 center-crops and rounds the corners by 8 dp
                    // converted to pixels, roundSize 0 or -1 only center-crops, and null applies
                    // no transform.
                    roundSize != null && roundSize > 0 -> {
                        builder.transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(dpToPx(roundSize))
                            )
                        )
                    }
                    roundSize != null -> {
                        builder.transform(CenterCrop())
                    }
                }
                // Called only after every option is set on builder.
                builder.into(view)
            }
        } else {
            val fragment = fragment
            val urlStr = url ?: ""
            if (urlStr.isEmpty()) {
                view.setImageResource(R.drawable.img_load)
                return
            }
            if (fragment.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            val manager: AppRequestManager?
            try {
                manager = if ((fragment as Any) is androidx.appcompat.app.AppCompatActivity) {
                    ImageLoader.getManagerForActivity((fragment as Any) as androidx.fragment.app.FragmentActivity)
                } else {
                    ImageLoader.getManagerForFragment(fragment)
                }
            } catch (e: Exception) {
                return
            }
            val requestBuilder = manager
                ?.load(urlStr)
                ?.placeholder(R.drawable.img_load)
                ?.error(R.drawable.error_img)
            val builder = requestBuilder?.build()


            if (builder != null) {
                // The custom error resource id and placeholder Drawable are applied after the
                // defaults from the request chain.
                if (error != null) {
                    builder.error(error)
                }
                if (placeholder != null) {
                    builder.placeholder(placeholder)
                }

                when {
                    // As in the branch above, a positive roundSize gets RoundedCorners and 0 or
                    // less only center-crops.
                    roundSize != null && roundSize > 0 -> {
                        builder.transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(dpToPx(roundSize))
                            )
                        )
                    }
                    roundSize != null -> {
                        builder.transform(CenterCrop())
                    }
                }

                builder.into(view)
            }
        }


    }


}
