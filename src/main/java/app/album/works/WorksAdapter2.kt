/*
 * Shows works in an album context as a RecyclerView list, with diffing, view creation and binding
 * delegated to the given WorksDataItem. Each item is set to hide more options and show selection
 * before it is bound. A cover tap goes to onItemClickListener. A check tap toggles the item's
 * selection unless the work's albumIds already holds albumId.
 */
package app.album.works

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.base.BindingViewHolder
import app.ui.create.adapter.WorksDataItem
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.WorksData

/**
 * description : 作品适配器 - 一般用于专辑中
 */
class WorksAdapter2(private val albumId: Long,
                    private val itemViewType: WorksDataItem) : ListAdapter<WorksData, BindingViewHolder>(itemViewType.getDiffCallback()) {

    companion object {
        const val CHECKED_STATUS = 3
    }

    /**
     * Receives the tapped view, the item and its adapter position at tap time.
     */
    var onItemClickListener: ((view: View, item: WorksData, position: Int) -> Unit)? = null

    private fun createHolder(parent: ViewGroup): BindingViewHolder {
        return itemViewType.createViewHolder(parent).also { holder ->
            holder.itemView.findViewById<View>(R.id.cvCover).setOnClickListener {
                val item = getItem(holder.adapterPosition)
                onItemClickListener?.invoke(it, item, holder.adapterPosition)
            }
        }
    }

    /**
     * Widened to public so code outside the adapter can read an item by position.
     */
    public override fun getItem(position: Int): WorksData {
        return super.getItem(position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // apply changes the list's own WorksData object, so these flags stay set on it after
        // binding.
        itemViewType.bind(holder, getItem(position).apply {
            showMoreOptional = false
            showSelected = true
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = createHolder(parent)
        // A view holds one click listener, so this replaces the one set in createHolder.
        holder.itemView.findViewById<View?>(R.id.cvCover)?.setOnClickListener {
            onItemClickListener?.invoke(it, getItem(holder.adapterPosition), holder.adapterPosition)
        }
        val checkView = holder.itemView.findViewById<View?>(R.id.imgCheck)
        checkView?.setOnClickListener {
            val item = getItem(holder.adapterPosition)
            val albumIds = item.albumIds
            // A work already in this album cannot be selected again
            if (albumIds.isNullOrEmpty().not() && albumIds!!.contains(albumId)) {
                it.context.showToast("此作品已经属于此专辑，不可重复添加")
                return@setOnClickListener
            }
            // Flips the item's observable flag directly; no notify call is made here.
            item.observableSelected.set(!item.observableSelected.get())
        }
        return holder
    }

}
