/*
 * Shows the pager's position as a one-based "page/pages" label.
 */
package com.misalia.wanxiangapp.custom.view.chat.keyboard.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Which page of the emoticon pager shows, as "page/pages".
 */
class EmoticonsIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun playTo(position: Int, count: Int) {
        // The position is zero-based, so position 0 of 5 pages reads 1/5.
        text = "${position + 1}/$count"
    }
}
