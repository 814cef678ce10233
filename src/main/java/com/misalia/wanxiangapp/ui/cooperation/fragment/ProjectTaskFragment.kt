/*
 * Shows one project's tasks in a pull-to-refresh list that pages in more tasks, with an add-task
 * footer after the last row. onCreate reads the project id from the arguments, and initData and
 * the listeners then pass it to every view-model call. LiveData observers fill the task adapter
 * and stop the refresh indicator when data arrives, when a refresh ends, or when an error occurs.
 * Tapping a task opens its detail screen with the project and task ids. The footer opens a dialog,
 * built once, that adds a named task.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText

import androidx.fragment.app.viewModels

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.chip.Chip
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.cooperation.viewmodel.ProjectTaskViewModel

import app.common.BaseBindingFragment
import app.project.task.adapter.FooterAdapter
import app.project.task.adapter.TaskTagListAdapter
import app.checklist.model.Tag2
import app.ui.binding.ProjectTaskFragmentBinding
import app.util.ext.getTrimmedText
import app.util.ext.stopRefresh
import app.ui.dialog.DialogBuilder

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class ProjectTaskFragment : BaseBindingFragment<ProjectTaskFragmentBinding>() {

    /**
     * Stays 0 when there are no arguments or no "project_id" key, and every load and add call
     * still uses that value.
     */
    private var projectId: Long = 0L
    override fun initData() {
        // ConcatAdapter lists the task rows first and then the footer, so the add button always
        // follows the last task.
        binding.rv.adapter = ConcatAdapter(projectTaskAdapter, footerAdapter)

        /**
         *
         * 观察任务
         */
        viewModel.taskList.observe(this) {
            projectTaskAdapter.setData(it)
            binding.smartRefresh.stopRefresh()
        }
        viewModel.taskRefreshEnd.observe(this) {
            if (it) {
                binding.smartRefresh.stopRefresh()
            }
        }
        viewModel.error.observe(this) {
            // A fixed message is shown when the error carries no mes text.
            showToast(it.mes ?: "加载失败")
            binding.smartRefresh.stopRefresh()
        }

        // The first page is loaded here; projectId is already set because onCreate runs before
        // initData can reach the view binding.
        viewModel.loadTasks(projectId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            projectId = it.getLong("project_id", 0)
        }
    }

    override fun initListener() {

        /**
         * 添加任务
         */
        footerAdapter.setOnAddClickListener { _, _ ->
            editProjectNameDialog.show()
        }
        /**
         * 任务点击事件
         */
        projectTaskAdapter.setOnItemClickListener { _, position ->
            NavHostFragment.findNavController(this).navigate(
                R.id.projectTaskDetailFragment,
                bundleOf(
                    "project_id" to projectId,
                    "task_id" to projectTaskAdapter.getItem(position).id
                )
            )
        }

        binding.smartRefresh.setOnMultiListener(object : SimpleMultiListener() {

            // 加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // When the view model reports no further pages, no request is made and the footer
                // switches to its no-more-data state.
                if (viewModel.hasMore()) {
                    viewModel.loadMoreTasks(projectId)
                } else {
                    binding.smartRefresh.finishLoadMoreWithNoMoreData()
                }
            }

            // 刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // The no-more-data flag is cleared first so that load-more works again after a
                // fresh first page.
                binding.smartRefresh.setNoMoreData(false)
                viewModel.loadTasks(projectId)
            }
        })
    }

    private val viewModel: ProjectTaskViewModel by viewModels()
    override fun reset() {
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = ProjectTaskFragment().apply { arguments = args }
    }

    private val windowInsetController by lazy {
        ViewCompat.getWindowInsetsController(binding.root)
    }

    private val projectTaskAdapter = TaskTagListAdapter()
    private val footerAdapter = FooterAdapter()


    private var displayKeyboard = false

    /**
     * The view is inflated once with no parent and reused each time the dialog opens. Being lazy,
     * requireContext is not called until the dialog is first needed.
     */
    private val editProjectNameView by lazy {
        LayoutInflater.from(requireContext())
            .inflate(
                R.layout.dialog_task_name, null
            )
    }
    private val etName by lazy {
        editProjectNameView.findViewById<EditText>(R.id.etName)
    }
    private val editProjectNameDialog by lazy {
        DialogBuilder(requireContext()).setTitle("添加新任务")
            .setContentView(editProjectNameView)
            .setPositiveButton("确定") {
                // Only empty text is rejected here; whitespace-only input passes and is sent after
                // trimming.
                if (etName.text.isNullOrEmpty()) {
                    showToast("请输入任务名")
                    return@setPositiveButton
                }
                viewModel.addTask(
                    projectId,
                    etName.getTrimmedText()
                ) {
                    // The callback's message from addTask is shown as a toast.
                    showToast(it)
                }

                // The field is cleared right after the request is made, so the next time the
                // dialog opens it starts empty.
                etName.text.clear()
            }
            .setNegativeButton("取消").build()
    }

    /**
     * Only color strings containing '#' are parsed; any other value leaves the chip's default
     * background. Color.parseColor throws IllegalArgumentException on a malformed string such as
     * "#zz".
     */
    fun createTagChip(tag: Tag2): Chip {
        val chip = Chip(context)
        chip.text = tag.text
        if (tag.color.contains("#")) {
            chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor(tag.color))
        }
        return chip
    }
}
