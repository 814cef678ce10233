/*
 * Draws a fixed row of level labels for one medal and tracks which one is selected. A tap moves
 * the selection, redraws the old and new cells and reports the new index to the listener. The
 * selected label takes the default colour of levelColors and the rest are gray.
 */
package com.misalia.wanxiangapp.ui.user.adapater

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MedalLevelBinding

/** The levels of a medal in a row, the shown one in the level colour; a tap shows that level. */
class LevelIndicatorAdapter(
    private val itemCount: Int,
    private var currentIndex: Int,
    private val levelColors: ColorStateList
) : RecyclerView.Adapter<LevelIndicatorAdapter.LevelViewHolder>() {
    private var indexChangedListener: ((Int) -> Unit)? = null

    fun setOnIndexChangedListener(listener: (Int) -> Unit) {
        indexChangedListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LevelViewHolder(MedalLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            itemView.setOnClickListener {
                val old = currentIndex
                // Read at click time, so a recycled holder reports its current slot.
                currentIndex = bindingAdapterPosition
                // Both cells are rebound so exactly one label keeps the level colour; tapping the
                // selected one rebinds it twice with no change.
                notifyItemChanged(old)
                notifyItemChanged(currentIndex)
                indexChangedListener?.invoke(currentIndex)
            }
        }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        // Positions start at zero, so position 0 shows Lv.1.
        holder.binding.tvNumber.text = "Lv.${position + 1}"
        holder.binding.tvNumber.setTextColor(if (position == currentIndex) levelColors.defaultColor else Color.GRAY)
        // The connector after a label is hidden on the last one but keeps its space; with 4 items
        // only position 3 hides it.
        holder.binding.linkView.isInvisible = position == itemCount - 1
    }

    override fun getItemCount() = itemCount

    class LevelViewHolder(val binding: MedalLevelBinding) : RecyclerView.ViewHolder(binding.root)
}
