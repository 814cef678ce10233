/*
 * Binds each Checklist2 entry to a row and flips its completed flag when its box is clicked. The
 * CheckBox toggles itself on the same click, so box and entry agree without a rebind.
 */
package com.misalia.wanxiangapp.ui.cooperation.adapter

import android.view.ViewGroup
import app.checklist.model.Checklist2
import app.common.BaseViewHolder
import app.ui.binding.ItemTaskChecklistBinding
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.cooperation.fragment.ProjectTaskDetailFragment

/** The task's checklist: each entry's text and its box, which marks it done or not done. */
class TaskChecklistAdapter(
    private val fragment: ProjectTaskDetailFragment,
    private val checklists: List<Checklist2>
) : RecyclerView.Adapter<TaskChecklistAdapter.ChecklistViewHolder>() {

    class ChecklistViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_task_checklist) {
        val binding = ItemTaskChecklistBinding.bind(itemView)
    }

    override fun getItemCount() = checklists.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChecklistViewHolder(parent).apply {
        // Set once per holder. bindingAdapterPosition finds the entry at click time, because the
        // holder is reused for other positions.
        binding.ckComplete.setOnClickListener {
            checklists[bindingAdapterPosition].toggleCompleted()
        }
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        // Set on every bind so a reused row shows this entry's state, not the state of the entry
        // it showed before.
        holder.binding.ckComplete.isChecked = checklists[position].isCompleted
        holder.binding.tvName.text = checklists[position].content
    }
}
