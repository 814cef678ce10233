/*
 * Chooses how to load an emoticon image by the uri's scheme. A drawable uri resolves a resource id
 * by name in the app's package. A file uri goes to Glide as a path with the scheme cropped.
 * Anything else goes to Glide unchanged. A loader holds only the application context.
 */
package app.richeditor.chat.keyboard.loader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.custom.view.chat.keyboard.imageloader.ImageBase
import java.io.IOException

/**
 * Shows an emoticon's image from its uri: a file path or file:// uri, or drawable://name.
 */
class EmoticonImageLoader private constructor(private val context: Context) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = EmoticonImageLoader(context.applicationContext)
    }

    @Throws(IOException::class)
    fun displayImage(uri: String?, imageView: ImageView) {
        // A null uri is reported as an IOException for the caller to handle.
        if (uri == null) throw IOException("no image")
        when (ImageBase.Scheme.ofUri(uri)) {
            ImageBase.Scheme.DRAWABLE -> imageView.setImageResource(
                context.resources.getIdentifier(ImageBase.Scheme.DRAWABLE.crop(uri), "drawable", context.packageName)
            )
            ImageBase.Scheme.FILE -> Glide.with(imageView).load(ImageBase.Scheme.FILE.crop(uri)).into(imageView)
            else -> Glide.with(imageView).load(uri).into(imageView)
        }
    }
}
