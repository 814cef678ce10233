package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The comment bar at the bottom of a works, chapter or forum page; its layout gives its children.
 */
class BottomCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
