/*
 * Inflates the comment bar's layout into this LinearLayout when it is constructed, and exposes the
 * binding so screens can reach its views directly.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.BottomCommentBinding

/**
 * The comment bar at the bottom of a works, chapter or forum page: the input with its send button
 * (bottom_comment_layout) and the tools below it.
 */
class BottomCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val binding = BottomCommentBinding.inflate(LayoutInflater.from(context), this)
}
