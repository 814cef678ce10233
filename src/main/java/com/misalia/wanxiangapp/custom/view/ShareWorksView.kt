/*
 * Fills the works card from plain strings and makes the whole card open the works through openUri,
 * using cateId and passing the works id, episode and type as parameters.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ShareWorksViewBinding
import app.util.ext.openUri
import com.bumptech.glide.Glide

/**
 * A shared works card: cover, name and description; a tap opens the works.
 */
class ShareWorksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding = ShareWorksViewBinding.inflate(LayoutInflater.from(context), this)

    fun setWorks(name: String, desc: String, cover: String, worksId: String, cateId: String, episode: String?, type: String?) {
        binding.title.text = name
        binding.description.text = desc
        // An empty cover skips loading, and the icon keeps whatever it showed before.
        if (cover.isNotEmpty()) Glide.with(this).load(cover).into(binding.icon)
        // A null episode is sent as "0", while type may go as null. Each call replaces the
        // previous click listener.
        setOnClickListener { context.openUri(cateId, "works_id" to worksId, "episode" to (episode ?: "0"), "type" to type) }
    }
}
