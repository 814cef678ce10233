/*
 * Maps each cover to a view type and uses that type's ordinal as RecyclerView's view type. The
 * type is either the fixed one given to the constructor or the one derived from the cover's
 * cateId. The factory creates one cell per view type on first use, and the cell is cached. That
 * cell supplies the layout to inflate and binds each row, receiving this adapter as well. Covers
 * are matched by uuid and compared by full equality.
 */
package com.misalia.wanxiangapp.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.adapter.BindableItem
import app.ui.base.BindingViewHolder
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory
import com.misalia.wanxiangapp.entitiy.WorksCover

/**
 * A list of works covers: each row gets the cell of the given type, or of its work's cate.
 */
class WorksListAdapter(
    private val factory: ItemViewTypeFactory<WorksCover>,
    private val type: ItemViewTypeFactory.Type? = null
) : ListAdapter<WorksCover, BindingViewHolder>(DIFF) {

    /**
     * Keyed by Type ordinal. Entries live as long as the adapter and are shared by every holder of
     * that type.
     */
    private val cells = HashMap<Int, BindableItem<WorksCover>>()

    fun getData(): List<WorksCover> = currentList

    private fun cell(viewType: Int) = cells.getOrPut(viewType) {
        // This reverses the ordinal produced in getItemViewType, so every view type must be a
        // valid Type ordinal.
        factory.createCoverViewType(ItemViewTypeFactory.Type.values()[viewType])
    }

    override fun getItemViewType(position: Int): Int =
        (type ?: ItemViewTypeFactory.Type.ofCate(getItem(position).cateId)).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), cell(viewType).getItemLayoutId(), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // holder.itemViewType is the ordinal from getItemViewType, so the same cached cell that
        // chose the layout also binds the row.
        cell(holder.itemViewType).bindWithAdapter(holder, getItem(position), this)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<WorksCover>() {
            override fun areItemsTheSame(oldItem: WorksCover, newItem: WorksCover) = oldItem.uuid == newItem.uuid
            override fun areContentsTheSame(oldItem: WorksCover, newItem: WorksCover) = oldItem == newItem
        }
    }
}
