/*
 * A page of the emoticon pager: it inflates a layout holding a grid and exposes that grid and its
 * column count, so whoever builds the page can fill it and size its columns.
 */
package com.misalia.wanxiangapp.custom.view.chat.keyboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridView
import android.widget.LinearLayout
import app.ui.binding.EmoticonPageBinding

/**
 * One page of the emoticon pager: a grid of its cells.
 */
class EmoticonPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding = EmoticonPageBinding.inflate(LayoutInflater.from(context), this, true)

    val emoticonsGridView: GridView get() = binding.gvEmotion

    fun setNumColumns(columns: Int) {
        binding.gvEmotion.numColumns = columns
    }
}
