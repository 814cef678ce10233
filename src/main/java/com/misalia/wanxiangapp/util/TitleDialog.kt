package com.misalia.wanxiangapp.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.misalia.widget.AppToolbar

/**
 * Puts a title bar with the given title above the activity's content; setConfirmButton gives it a
 * text action on the right.
 */
class TitleDialog(activity: Activity, title: String) {
    private val toolbar = AppToolbar(activity).apply { this.title = title }

    init {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val page = content.getChildAt(0)
        content.removeView(page)
        content.addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    fun setConfirmButton(text: String, onClick: (View) -> Unit): TitleDialog {
        toolbar.setRightText(text)
        toolbar.setRightOnClickListener(onClick)
        return this
    }
}
