/*
 * ViewGroup helpers that inflate an overlay layout into the group at most once. The group's tag
 * serves as the "already inflated" marker and holds the view returned by the inflater. getTagView
 * reads that view back, hideTagView makes it invisible, and inflateWithClickListener makes it
 * visible and wires a throttled click callback.
 */
package app.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.annotation.LayoutRes
import app.common.config.AppResources
import com.misalia.common.ext.lastClickTime

fun ViewGroup.getTagView(): View? {
    return tag as? View
}

fun ViewGroup.hideTagView(){
    getTagView()?.visibility = View.INVISIBLE
}

fun ViewGroup.inflateLayout(@LayoutRes layoutId: Int){
    if (tag != null) return
    tag = LayoutInflater.from(context).inflate(layoutId, this, true)
    invalidate()
}

fun ViewGroup.inflateWithClickListener(callback: ((view: View) -> Unit)? = null){
    if (tag == null) {
        tag = LayoutInflater.from(context).inflate(AppResources.layout.layout_tag_overlay, this, true)
        invalidate()
    }
    getTagView()?.run {
        visibility = View.VISIBLE
        findViewById<View>(AppResources.id.tag_overlay_action).apply {
            setOnClickListener {
                // Ignore repeated clicks within 800 ms, except on checkable views
                val currentTime = System.currentTimeMillis()
                // For example, clicks at 1000 ms and then 1500 ms are 500 ms apart, which is not
                // over 800, so the second click is dropped and lastClickTime stays 1000.
                if (currentTime - lastClickTime > 800 || this is Checkable) {
                    lastClickTime = currentTime
                    callback?.invoke(this)
                }
            }
        }
    }
}
