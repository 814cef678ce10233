/*
 * Base for rows that show a WorksData; it supplies the shared diff callback, the binding step and
 * holder inflation. Each subclass supplies the layout id and an aspect ratio string. bind sets the
 * binding variable, then pushes approval status and progress into the item's observable fields,
 * then flushes the binding. Unlike the album cover item, createViewHolder here does not apply
 * getDimensionRatio.
 */
package app.ui.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.db.entity.WorksData
import app.ui.adapter.BindableItem
import app.ui.base.BindingViewHolder

abstract class WorksDataItem : BindableItem<WorksData> {

    companion object {
        val diffCallback: DiffUtil.ItemCallback<WorksData> =
            object : DiffUtil.ItemCallback<WorksData>() {
                // Rows are matched by id and count as changed only when cover, name or approval
                // status differ.
                override fun areContentsTheSame(oldItem: WorksData, newItem: WorksData): Boolean {
                    return oldItem.cover == newItem.cover && oldItem.name == newItem.name
                            && oldItem.approvalStatus == newItem.approvalStatus
                }

                override fun areItemsTheSame(oldItem: WorksData, newItem: WorksData): Boolean {
                    return oldItem.id == newItem.id
                }
            }
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<WorksData> {
        return diffCallback
    }

    override fun bind(holder: BindingViewHolder, data: WorksData) {
        // 17 is the generated binding variable id for the works item
        holder.binding.setVariable(17,data)
        data.observableApprovalStatus.set(data.approvalStatus)
        data.observableProgress.set(data.progress)
        // Flushing after the observable fields are set means the row's first frame already shows
        // this item's status and progress.
        holder.binding.executePendingBindings()
    }

    override fun bindWithAdapter(
        holder: BindingViewHolder,
        data: WorksData,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
    ) {
        super.bindWithAdapter(holder, data, adapter)
    }

    fun createViewHolder(parent: ViewGroup): BindingViewHolder {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getItemLayoutId(),
            parent,
            false
        )

        val holder = BindingViewHolder(binding)

        return holder
    }

    abstract fun getDimensionRatio():String

}
