/*
 * Shows WorksCover items in a RecyclerView through data binding. Each row inflates
 * item_subject_works and binds its item to the worksCover variable, while the DiffUtil callback
 * lets list updates rebind only the rows that changed.
 */
package app.create.works.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.misalia.wanxiangapp.BR
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.WorksCover
import app.ui.base.BaseListAdapter2
import app.ui.base.BindingViewHolder

class WorksCoverAdapter : BaseListAdapter2<WorksCover, BindingViewHolder>(object : DiffUtil.ItemCallback<WorksCover>() {
    override fun areContentsTheSame(oldItem: WorksCover, newItem: WorksCover): Boolean {
        return oldItem == newItem
    }
    override fun areItemsTheSame(oldItem: WorksCover, newItem: WorksCover): Boolean {
        // Rows are matched by uuid, so a cover with the same uuid but new fields counts as a
        // changed row, not a removal plus an insert.
        return oldItem.uuid == newItem.uuid
    }
}) {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.setVariable(BR.worksCover, getItem(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_subject_works,parent, false)
        return BindingViewHolder(binding)
    }
}
