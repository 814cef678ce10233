package com.misalia.wanxiangapp.custom.view.chat.keyboard.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The chat input; emoji are plain characters in its text.
 */
class EmoticonsEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
