/*
 * Data-binding adapters for views. Two of them set visibility from a boolean, one loads a URL or
 * file path into an ImageView with an optional crop, rounding or circle, and one appends a regex
 * input filter to a TextView. They are top-level functions, so layouts reach them by attribute
 * name and need no instance. The image adapter falls back to default loading and error drawables
 * when these are omitted, and the filter adapter keeps any filters already on the view.
 */
@file:JvmName("ViewBindingsKt")
package app.ui.adapter2

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.extensions.dpToPx
import app.glide.ImageLoader
import app.glide.ImageRequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.misalia.wanxiangapp.R
import java.io.File
import java.util.regex.Pattern

/**
 * A false value makes the view VISIBLE, so binding false undoes an earlier GONE.
 */
@BindingAdapter("isGone")
fun setGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}


/**
 * Unlike isGone, false hides the view with INVISIBLE, so it still takes up its space in the
 * layout.
 */
@BindingAdapter("isVisible")
fun setVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter(
        value = ["imageUrl", "placeholder", "roundSize", "isCircle", "imageError"],
        requireAll = false
)
/**
 * Unlike the fragment adapter, an empty or null URL shows the error drawable here, and the request
 * manager comes from the view's context.
 */
fun loadImage(view: ImageView, url: String?, placeholder: Int?, roundSize: Int?, isCircle: Boolean = false, error: Int?) {
    val uurl: String = url ?: ""
    val holder = placeholder ?: R.drawable.img_load
    val errorholder = error ?: R.drawable.error_img
    if (uurl.isEmpty()) { //显示错误图
        view.setImageResource(errorholder)
        return
    }
    if (view.context is Activity) {
        if ((view.context as Activity).isDestroyed) {
            return //Activity 已销毁时跳过 glide 的加载
        }
    }
    // A prefix of http also covers https; any other string is loaded as a local file path.
    val request: ImageRequestBuilder<Drawable> = if (uurl.startsWith("http")) { //http 格式
        ImageLoader.getManager(view.context).load(uurl)
    } else { //文件格式
        ImageLoader.getManager(view.context).load(File(uurl))
    }
    val manager: ImageRequestBuilder<Drawable> = request
            .placeholder(holder)
            .error(errorholder)
            .build()
            .apply {
                // Cases are tried in order, so any non-null roundSize overrides isCircle. For
                // example, roundSize 0 with isCircle true only center-crops.
                when {
                    roundSize != null && roundSize > 0 -> {
                        this.transform(
                                MultiTransformation(
                                        CenterCrop(),
                                        RoundedCorners(roundSize.dpToPx())
                                )
                        )
                    }
                    roundSize != null -> {
                        this.transform(
                                CenterCrop()
                        )
                    }
                    isCircle -> transform(CircleCrop())
                }
            }

    manager

            .into(view)


}
@BindingAdapter(value = ["text_filter"])
fun setTextFilter(editText: TextView, regex: String) {
    // An empty pattern adds no filter.
    if (regex.isEmpty()) return
    val pattern = Pattern.compile(regex)
    val oldFilters = editText.filters

    // Existing filters keep their indexes, and the regex filter goes at the last index,
    // oldFilters.size.
    val newFilters = Array(oldFilters.size + 1) {
        if (it == oldFilters.size) {
            return@Array InputFilter { src, start, end, dest, dstart, dend ->
                filterByPattern(pattern, src, start, end, dest, dstart, dend)
            }
        } else {
            return@Array oldFilters[it]
        }
    }
    editText.filters = newFilters
}

private fun filterByPattern(
    pattern: Pattern,
    src: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
): CharSequence {
    // matches requires the whole inserted text to fit the pattern. With [0-9]+, typing 5 is kept,
    // while pasting 5a is replaced by an empty string and dropped. A deletion passes an empty src,
    // which gets "" back and so still deletes.
    val matcher = pattern.matcher(src)
    if (!matcher.matches()) return ""
    return src
}
