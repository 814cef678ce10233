/*
 * Shows one row per column. Each bind fills the row's binding with the column and gives the row's
 * inner grid a new layout manager and a new cover adapter, built from the column's span count,
 * type and works. The lifecycle owner is only passed on to the cover factory. Rows are matched by
 * column name and rebound only when their works differ.
 */
package com.misalia.wanxiangapp.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.home.cover.factory.CoverViewTypeFactoryImpl
import app.ui.base.BindingViewHolder
import app.ui.binding.SpecialColumnBindingBase
import com.misalia.wanxiangapp.ui.home.entity.HomeSpecialColumn

/**
 * Columns of works (home_new_column_item): the column's title, its "more" and its works' covers.
 */
class HomeColumnAdapter(private val owner: LifecycleOwner) : ListAdapter<HomeSpecialColumn, BindingViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(SpecialColumnBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val column = getItem(position)
        // This cast always holds, because onCreateViewHolder only creates SpecialColumnBindingBase
        // holders.
        val binding = holder.binding as SpecialColumnBindingBase
        binding.setColumn(column)
        // The layout manager and inner adapter are replaced on every bind, so a recycled row never
        // keeps the previous column's span count or covers. spanCount must be at least 1, or
        // GridLayoutManager throws.
        binding.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, column.spanCount)
        binding.recyclerView.adapter = WorksListAdapter(CoverViewTypeFactoryImpl(owner), column.type).also { it.submitList(column.data) }
        // Applies the column's bindings now rather than on the next frame, so the row is measured
        // with its title already set.
        binding.executePendingBindings()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<HomeSpecialColumn>() {
            // Two columns with the same name count as the same row. If a column keeps its name and
            // its works are equal, changes to its other fields do not rebind it.
            override fun areItemsTheSame(oldItem: HomeSpecialColumn, newItem: HomeSpecialColumn) =
                oldItem.specialColumnName == newItem.specialColumnName
            override fun areContentsTheSame(oldItem: HomeSpecialColumn, newItem: HomeSpecialColumn) = oldItem.data == newItem.data
        }
    }
}
