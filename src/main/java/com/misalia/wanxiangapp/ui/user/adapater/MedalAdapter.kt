/*
 * Lists the medals of one category. The host replaces the whole list through dataAndNotify, which
 * redraws every row, and receives taps as the view and position.
 */
package com.misalia.wanxiangapp.ui.user.adapater

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.ImageLoader
import app.ui.binding.ItemMedalBinding
import app.vip.model.Medal
import com.misalia.wanxiangapp.R

/** The medals of a category; one not received yet shows faded. */
class MedalAdapter : RecyclerView.Adapter<MedalAdapter.MedalViewHolder>() {
    private var itemClickListener: ((View, Int) -> Unit)? = null

    /**
     * Assigning a list is the only way to change the data, and every assignment redraws all rows,
     * so hand over the full list at once.
     */
    var dataAndNotify: List<Medal> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setOnItemClickListener(listener: (view: View, position: Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MedalViewHolder(ItemMedalBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            // The position is taken at click time, so it matches the current list even after the
            // holder is reused.
            itemView.setOnClickListener { itemClickListener?.invoke(it, bindingAdapterPosition) }
        }

    override fun onBindViewHolder(holder: MedalViewHolder, position: Int) {
        val medal = dataAndNotify[position]
        holder.binding.name.text = medal.name
        // A level of 0 or below counts as not received, and the medal draws at 30% opacity.
        holder.binding.imageView.alpha = if (medal.level > 0) 1f else 0.3f
        // The placeholder shows while the image loads.
        ImageLoader.getManager(holder.itemView).load(medal.imageUrl).placeholder(R.drawable.img_load).into(holder.binding.imageView)
    }

    override fun getItemCount() = dataAndNotify.size

    class MedalViewHolder(val binding: ItemMedalBinding) : RecyclerView.ViewHolder(binding.root)
}
