/*
 * Describes how one item type T is shown in a RecyclerView: its DataBinding layout, how data is
 * bound to a holder, its view type and its DiffUtil callback.
 */
package app.ui.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingViewHolder

/**
 * item种类
 * T: 目标类型
 */
interface BindableItem<T> {

    /**
     * 获取item的布局id,用于DataBinding inflate
     */
    @LayoutRes
    fun getItemLayoutId(): Int

    /**
     * 把数据绑定到holder
     */
    fun bind(holder: BindingViewHolder, data: T)

    fun bindWithAdapter(holder: BindingViewHolder, data: T, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null) {
        bind(holder, data)
    }

    /**
     *  itemViewType,默认为0
     */
    fun getViewType(): Int = 0

    /**
     * Return the diffcallback for the type T.
     */
    fun getDiffCallback() = object : DiffUtil.ItemCallback<T>() {
        // Both checks return false, so DiffUtil treats every item as new and each submitted list
        // replaces all rows.
        override fun areItemsTheSame(oldItem: T, newItem: T) = false

        override fun areContentsTheSame(oldItem: T, newItem: T) = false
    }
}
