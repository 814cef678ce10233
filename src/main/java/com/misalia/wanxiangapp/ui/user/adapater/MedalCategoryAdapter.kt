/*
 * Binds medal categories into rows, and each row shows a formatted title and a nested list of that
 * category's medals. A click on any nested medal is passed up through medalClickListener, which
 * the owner assigns.
 */
package com.misalia.wanxiangapp.ui.user.adapater

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import com.misalia.wanxiangapp.R
import app.ui.base.BaseListAdapter
import app.vip.model.Medal
import app.vip.model.MedalCategory
import app.util.ext.contextOf

class MedalCategoryAdapter(
    lifecycleOwner: LifecycleOwner,
    list: MutableList<MedalCategory>
) : BaseListAdapter<MedalCategory, MedalCategoryAdapter.MedalCategoryViewHolder>(lifecycleOwner.contextOf(), list) {

    /**
     * While this is null, clicks on nested medals are ignored.
     */
    var medalClickListener: ((Medal) -> Unit)? = null

    override fun onBindItem(viewHolder: MedalCategoryViewHolder, position: Int) {
        val category = list[position]
        // The title string is filled with the category name, received count and total count, in
        // that order. For example, a category with 3 of 10 medals received gets arguments name, 3,
        // 10.
        viewHolder.tvName.text = viewHolder.itemView.context.getString(R.string.medal_name, category.name, category.receiveCount, category.totalCount)

        // The nested medal list adapter is created once per view holder and reused on rebinding
        if (viewHolder.recyclerView.adapter == null) {
            viewHolder.recyclerView.adapter = MedalAdapter().apply {
                // dataAndNotify is read when the click happens. If the holder has since been
                // rebound to another category, the position maps to a medal of that category.
                setOnItemClickListener { _, position ->
                    medalClickListener?.invoke(dataAndNotify[position])
                }
            }
        }

        (viewHolder.recyclerView.adapter as MedalAdapter).dataAndNotify = category.list
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MedalCategoryViewHolder {
        return MedalCategoryViewHolder(parent)
    }

    class MedalCategoryViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_medal_category) {
        val tvName: TextView = itemView.findViewById(R.id.tvTitle)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    }
}
