/*
 * Finds the title and back views in the activity's current content, so call setUp after
 * setContentView. A view that is missing is skipped by the safe calls.
 */
package app.util

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.misalia.wanxiangapp.R

/** Sets the screen's title bar (layout title_bar): its title, and its back button finishing the screen. */
class TitleBarHelper(private val activity: Activity, private val title: String) {
    fun setUp() {
        activity.findViewById<TextView>(R.id.tv_title)?.text = title
        activity.findViewById<View>(R.id.btn_back)?.setOnClickListener { activity.finish() }
    }
}
