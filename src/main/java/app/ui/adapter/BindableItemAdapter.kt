/*
 * Turns a single BindableItem into a ListAdapter: the item's diff callback drives list updates,
 * its layout id inflates each row through DataBinding, and bind fills the row. Every position
 * reports the same view type, so all rows share one layout.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import app.ui.base.BindingViewHolder

/**
 * 封装好的基于BindableItem的Adapter
 * 需要建立一个BindableItem对象,作为item的具体处理
 */
open class BindableItemAdapter<T>(private val itemViewType: BindableItem<T>) :
        ListAdapter<T, BindingViewHolder>(itemViewType.getDiffCallback()) {

    /**
     * 用BindableItem绑定holder
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Calls bind, not bindWithAdapter, so an override of bindWithAdapter is never reached
        // here.
        itemViewType.bind(holder, getItem(position))
    }

    /**
     * 创建DataBinding对象
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                itemViewType.getItemLayoutId(),
                parent,
                false)
        return BindingViewHolder(binding)
    }

    /**
     * 用BindableItem得到itemViewType
     */
    override fun getItemViewType(position: Int): Int = itemViewType.getViewType()
}
