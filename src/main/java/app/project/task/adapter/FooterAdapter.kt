/*
 * Single-row adapter for the add-task footer; its click goes to a listener that may be set at any
 * time.
 */
package app.project.task.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import com.misalia.wanxiangapp.R

/**
 * The row under the task list that adds a task.
 */
class FooterAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var addClickListener: ((View, Int) -> Unit)? = null

    fun setOnAddClickListener(listener: (View, Int) -> Unit) {
        addClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(parent, R.layout.item_add_project_task).apply { itemView.setOnClickListener { addClickListener?.invoke(it, bindingAdapterPosition) } }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = Unit

    override fun getItemCount() = 1
}
