package com.misalia.wanxiangapp.ui.message.activity

import android.widget.TextView
import com.misalia.wanxiangapp.R

/** Stores the chosen visibility and shows it as public or not public. */
internal class AddForumPermissionSelected(
    private val activity: AddForumActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.permission = index
        // Only index 1 shows as public; any other index, including out-of-range values, shows not
        // public.
        if (index == 1) {
            activity.findViewById<TextView>(R.id.tvPermissionStatus).text = "公开"
        } else {
            activity.findViewById<TextView>(R.id.tvPermissionStatus).text = "不公开"
        }
    }
}
