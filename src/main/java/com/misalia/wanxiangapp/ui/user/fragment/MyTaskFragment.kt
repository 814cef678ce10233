/*
 * Lists the point tasks of the activity-scoped IntegralViewModel, so it shares task data with the
 * host screen. The view observes viewModel.tasks and redraws the whole list on each change.
 * Tapping an open task asks the view model to finish it by name, and on success calls the listener
 * the host set.
 */
package com.misalia.wanxiangapp.ui.user.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentMyTaskBinding
import app.ui.binding.ItemMyTaskBinding
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.entitiy.MyTask
import com.misalia.wanxiangapp.ui.user.viewmodel.IntegralViewModel
import kotlinx.coroutines.launch

/**
 * 我的积分页的任务列表：未完成的任务点按钮去完成，完成后通知宿主刷新积分
 */
class MyTaskFragment : BaseFragment() {

    private val viewModel: IntegralViewModel by activityViewModels()

    private lateinit var binding: FragmentMyTaskBinding

    private var onTaskChangedListener: (() -> Unit)? = null

    /**
     * The adapter reads this copy of the latest list; a null task list becomes empty.
     */
    private var tasks: List<MyTask.Task> = emptyList()

    fun setOnTaskChangedListener(listener: () -> Unit) {
        onTaskChangedListener = listener
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMyTaskBinding.inflate(inflater, container, false)
        binding.taskList.layoutManager = LinearLayoutManager(context)
        binding.taskList.adapter = TaskAdapter()
        return binding.root
    }

    override fun initView() {
        viewModel.tasks.observe(viewLifecycleOwner) {
            tasks = it.tasks.orEmpty()
            binding.taskList.adapter?.notifyDataSetChanged()
        }
    }

    private fun finishTask(task: MyTask.Task) {
        lifecycleScope.launch {
            // Only a true result calls the listener; false only shows a toast.
            if (viewModel.finishTask(task.name)) {
                onTaskChangedListener?.invoke()
            } else {
                showToast("任务未完成")
            }
        }
    }

    private inner class TaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemMyTaskBinding.inflate(layoutInflater, parent, false).root) {}

        override fun getItemCount() = tasks.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val task = tasks[position]
            val item = ItemMyTaskBinding.bind(holder.itemView)
            item.taskNameText.text = task.title
            item.taskInfoText.text = task.info
            // 已完成的任务按钮置灰
            item.taskButton.isEnabled = task.status == 0
            // Status 0 is the only open state; any other value shows 已完成, and a disabled button
            // gets no clicks.
            item.taskButton.text = if (task.status == 0) "去完成" else "已完成"
            item.taskButton.setOnClickListener { finishTask(task) }
        }
    }
}
