/*
 * Looks up the chat's DropDownListView by id among its children each time it scrolls, so the
 * layout must contain one with id lvChat.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.misalia.wanxiangapp.R

/**
 * The root of the chat screen, around the message list and the keyboard.
 */
class ChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Shows the newest message. */
    fun scrollToBottom() {
        val list = findViewById<DropDownListView>(R.id.lvChat)
        // count includes the header row, so count - 1 is the last message; posting waits until the
        // list has laid out new rows.
        list.post { list.setSelection(list.count - 1) }
    }
}
