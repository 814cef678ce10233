/*
 * Rebuilds the row of set icons on every setPageSets call. Old icons are removed first. Then one
 * 40dp square ImageView per set is added in list order, with its image loaded through
 * EmoticonImageLoader and its tap passed to onSelected with that set.
 */
package com.misalia.wanxiangapp.custom.view.chat.keyboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.richeditor.chat.keyboard.loader.EmoticonImageLoader
import app.ui.binding.EmoticonsToolbarBinding
import com.misalia.wanxiangapp.custom.view.chat.keyboard.data.EmoticonPageSetEntity
import java.io.IOException

/**
 * The icons of the emoticon sets; a tap goes to that set.
 */
class EmoticonsToolBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding = EmoticonsToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPageSets(sets: List<EmoticonPageSetEntity<*>>, onSelected: (EmoticonPageSetEntity<*>) -> Unit) {
        binding.lyTool.removeAllViews()
        // 40dp in pixels, truncated by toInt; at density 2.75 this is 110 pixels.
        val size = resources.displayMetrics.density * 40
        sets.forEach { set ->
            val icon = ImageView(context)
            try {
                // When loading throws IOException, the icon is still added below and still selects
                // its set.
                EmoticonImageLoader.getInstance(context).displayImage(set.iconUri, icon)
            } catch (e: IOException) {
                // A set without an icon keeps an empty button.
            }
            icon.setOnClickListener { onSelected(set) }
            binding.lyTool.addView(icon, LayoutParams(size.toInt(), size.toInt()))
        }
    }
}
