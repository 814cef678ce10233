/*
 * Shows a grid of album works behind a fixed "add" cell at adapter position 0, so every work sits
 * at adapter position = list index + 1. The header is set up once when it is created and calls
 * addListener when tapped. Work cells are created and bound by the supplied AlbumWorksCoverItem,
 * and their cover and check clicks are passed on to the public listeners with list indexes. Edit
 * mode and check state are redrawn through partial binds keyed by the SHOW_CHECKED and
 * CHECKED_STATUS payloads, which change only the check image. moveWork reorders the backing list
 * in place for drag moves.
 */
package app.album.works

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.ui.create.adapter.AlbumWorksCoverItem
import app.ui.base.BindingViewHolder
import app.ui.binding.AlbumWorksCoverItemBinding
import app.ui.binding.ItemAddWorksBinding
import com.google.android.material.card.MaterialCardView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.AlbumWorksData
import java.util.Collections

class WorksAdapter(
    private val itemViewType: AlbumWorksCoverItem,
    private val list: MutableList<AlbumWorksData>,
    private val addListener: () -> Unit
) :
    RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Read only by SHOW_CHECKED partial binds to show or hide each cell's check image.
     */
    private var editMode = false

    /**
     * Both listeners receive the list index, not the adapter position.
     */
    var onItemClickListener: ((View, AlbumWorksData, Int) -> Unit)? = null
    var onItemCheckedListener: ((View, AlbumWorksData, Int) -> Unit)? = null

    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
        notifyItemRangeChanged(1, list.size + 1, SHOW_CHECKED)
    }

    fun moveWork(fromPosition: Int, toPosition: Int) {
        if (fromPosition == 0 || toPosition == 0) {
            return
        }
        if (fromPosition < toPosition) {
            // Moves the item down one slot at a time, for example from 2 to 4 swaps list indexes 1
            // and 2, then 2 and 3, leaving the item at index 3.
            for (i in fromPosition - 1 until toPosition - 1) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            // Moves the item up, for example from 4 to 2 swaps indexes 3 and 2, then 2 and 1,
            // leaving it at index 1.
            for (i in fromPosition - 1 downTo toPosition) {
                Collections.swap(list, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Takes a list index, so callers holding an adapter position must subtract one first.
     */
    fun getWork(position: Int): AlbumWorksData {
        return list[position]
    }

    private fun bindWork(position: Int, holder: BindingViewHolder) {
        val data = getWork(position)
        itemViewType.bind(holder, data)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The header has no data to bind, because createAddHolder set it up when it was created.
        if (position != 0) {
            bindWork(position - 1, holder)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // RecyclerView handles an empty payload list by doing a full bind through the
            // two-argument overload.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked, so any payloads merged after it are ignored.
            when (payloads[0]) {
                SHOW_CHECKED -> {
                    if (holder.binding !is AlbumWorksCoverItemBinding) {
                        return
                    }
                    holder.binding.checkImage.visibility =
                        if (editMode) View.VISIBLE else View.GONE
                }
                CHECKED_STATUS -> {
                    if (holder.binding !is AlbumWorksCoverItemBinding) {
                        return
                    }
                    val entity = getWork(position - 1)
                    holder.binding.checkImage.setImageResource(if (entity.checked) R.drawable.checked_outline_icon else R.drawable.un_checked)
                }
            }
        }
    }

    private fun onAddClicked(view: View) {
        addListener()
    }

    private fun onCoverClicked(holder: BindingViewHolder, view: View) {
        // The position is read when the click happens rather than captured at creation, so it
        // stays correct after moves.
        if (holder.adapterPosition != 0) {
            onItemClickListener?.invoke(
                view,
                getWork(holder.adapterPosition - 1),
                holder.adapterPosition - 1
            )
        }
    }

    private fun onCheckClicked(holder: BindingViewHolder, view: View) {
        if (holder.adapterPosition != 0) {
            val entity = getWork(holder.adapterPosition - 1)
            // The item is toggled before the listener runs, so the listener sees the new checked
            // state, and only the check icon is then redrawn.
            entity.toggle()
            onItemCheckedListener?.invoke(view, entity, holder.adapterPosition - 1)
            notifyItemChanged(holder.adapterPosition, CHECKED_STATUS)
        }
    }


    private fun createAddHolder(group: ViewGroup): BindingViewHolder {
        val holder = BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(group.context),
                R.layout.item_add_works,
                group,
                false
            )
        )
        val binding = holder.binding as ItemAddWorksBinding
        binding.nameText.setText("添加作品")
        val constraintSet = ConstraintSet()
        val root = holder.itemView as ConstraintLayout
        constraintSet.clone(root)
        // Gives the add card the same shape as the work covers.
        constraintSet.setDimensionRatio(R.id.card, itemViewType.getDimensionRatio())
        constraintSet.applyTo(root)
        holder.itemView.findViewById<MaterialCardView>(ResourceIds.ViewIds.card).setOnClickListener(this::onAddClicked)
        return holder
    }

    private fun createWorkHolder(group: ViewGroup): BindingViewHolder {
        val holder = itemViewType.createViewHolder(group)
        // The safe calls leave a click unhandled if the item layout has no view with that id.
        holder.itemView.findViewById<View>(R.id.cvCover)?.setOnClickListener {
            onCoverClicked(holder, it)
        }
        holder.itemView.findViewById<View>(R.id.imgCheck)?.setOnClickListener {
            onCheckClicked(holder, it)
        }
        return holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return if (viewType == HEAD_VIEW_TYPE) createAddHolder(parent) else createWorkHolder(parent)
    }

    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Work cells use the default type, which differs from HEAD_VIEW_TYPE, so
        // onCreateViewHolder can tell the two kinds apart.
        return if (position == 0) HEAD_VIEW_TYPE else super.getItemViewType(position)
    }


    /**
     * SHOW_CHECKED and CHECKED_STATUS are the payload tokens that select partial binds.
     */
    companion object {
        const val HEAD_VIEW_TYPE = 100

        const val SHOW_CHECKED = 2

        const val CHECKED_STATUS = 3

    }
}
