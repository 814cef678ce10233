/*
 * Binds an EpisodeContent into a row whose layout id is chosen by the caller, so one class can
 * serve several row layouts. One shared diff callback tells the list which rows are the same
 * episode and when a row must be redrawn. bind copies status and progress into the item's
 * observable fields before handing the item to the binding.
 */
package app.ui.create.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent
import app.ui.adapter.BindableItem
import app.ui.base.BindingViewHolder

class EpisodeContentItem(private val layoutId:Int) : BindableItem<EpisodeContent> {

    companion object {
        /**
         * Shared by every instance; rows match by id and count as changed only when cover, title
         * or approval status differ, so a change in progress alone is not reported by the diff.
         */
        val diffCallback: DiffUtil.ItemCallback<EpisodeContent> =
            object : DiffUtil.ItemCallback<EpisodeContent>() {
                override fun areContentsTheSame(oldItem: EpisodeContent, newItem: EpisodeContent): Boolean {
                    return oldItem.cover == newItem.cover && oldItem.title == newItem.title
                            && oldItem.approvalStatus == newItem.approvalStatus
                }

                override fun areItemsTheSame(oldItem: EpisodeContent, newItem: EpisodeContent): Boolean {
                    return oldItem.id == newItem.id
                }
            }
    }

    override fun getItemLayoutId(): Int {
        return layoutId
    }
    override fun getDiffCallback(): DiffUtil.ItemCallback<EpisodeContent> {
        return diffCallback
    }
    override fun bind(holder: BindingViewHolder, data: EpisodeContent) {

        // A null approvalStatus is stored as 0.
        data.observableApprovalStatus.set(data.approvalStatus?:0)
        data.observableProgress.set(data.progress)

        // 6 is the generated binding variable id for the episode item
        holder.binding.setVariable(6,data)

        holder.binding.executePendingBindings()
    }

    override fun bindWithAdapter(
        holder: BindingViewHolder,
        data: EpisodeContent,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
    ) {
        super.bindWithAdapter(holder, data, adapter)
    }


}
