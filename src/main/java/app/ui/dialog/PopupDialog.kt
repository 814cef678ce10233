/*
 * Shows a popup image as the whole dialog content. Tapping it closes the dialog and, if the popup
 * has a url, opens that url in WebViewActivity with an empty title.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.glide.ImageLoader
import app.util.ext.startActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.user.activity.WebViewActivity

/**
 * The home popup: the popup's image; a tap opens its page.
 */
class PopupDialog(context: Context, private val popup: PopupModel.PopupItem) : Dialog(context) {

    init {
        val image = ImageView(context)
        // adjustViewBounds keeps the image's aspect ratio when it is scaled to fit.
        image.adjustViewBounds = true
        image.contentDescription = popup.url
        // img_load shows while the image loads, and error_img shows if the load fails.
        ImageLoader.getManager(context).load(popup.image).placeholder(R.drawable.img_load).error(R.drawable.error_img).into(image)
        image.setOnClickListener {
            dismiss()
            // A popup with a null or empty url only closes on tap.
            if (!popup.url.isNullOrEmpty()) {
                context.startActivity(WebViewActivity::class.java, bundleOf("title" to "", "url" to popup.url))
            }
        }
        setContentView(image)
    }
}
