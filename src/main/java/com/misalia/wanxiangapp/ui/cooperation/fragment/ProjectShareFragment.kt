/*
 * Lists a project's shares and lets the user refresh, add and delete them. loadInitialData fetches
 * the files for project_id and hands them to ProjectShareAdapter. Pull-to-refresh and a successful
 * delete both call loadInitialData again, so the list is always reloaded from the server and never
 * edited in place. The add button passes this fragment's own arguments to the create screen, so
 * that screen gets the same project_id.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BaseBindingFragment
import app.ui.binding.ProjectShareFragmentBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.ui.cooperation.adapter.ProjectShareAdapter
import com.misalia.wanxiangapp.util.ext.showConfirmDialog
import kotlinx.coroutines.launch

/**
 * The project detail's share tab: what the members shared in the project of project_id, newest
 * first; pulling down reloads it, the add button writes a new one, and a long press deletes one's own.
 */
class ProjectShareFragment : BaseBindingFragment<ProjectShareFragmentBinding>() {

    companion object {
        fun newInstance(args: Bundle?) = ProjectShareFragment().apply { arguments = args }
    }

    private val adapter = ProjectShareAdapter()

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        binding.smartRefresh.setOnRefreshListener { loadInitialData() }
        // A long press only asks for confirmation; returning true consumes the press.
        adapter.setItemLongClickListener { view, position ->
            view.showConfirmDialog("删除这条分享？", "删除") { deleteShare(adapter.getItem(position).id) }
            true
        }
        binding.flAdd.setOnClickListener { findNavController().navigate(R.id.createShareContentFragment, arguments) }
    }

    private fun deleteShare(shareId: Long) {
        lifecycleScope.launch {
            val result = try {
                CooperationRepository.getInstance().shareProject(shareId)
            } catch (e: Exception) {
                null
            }
            // Success reloads the whole list; a failure or an exception only shows a toast.
            if (result?.isSuccess == true) loadInitialData() else showToast(result?.mes ?: "删除失败")
        }
    }

    override fun loadInitialData() {
        val projectId = arguments?.getLong("project_id") ?: return
        lifecycleScope.launch {
            val result = try {
                CooperationRepository.getInstance().getProjectFiles(projectId)
            } catch (e: Exception) {
                null
            }
            // The refresh indicator stops whatever the outcome, including an exception.
            binding.smartRefresh.finishRefresh()
            // A null info or null data shows an empty list.
            if (result?.isSuccess == true) adapter.submitList(result.info?.data.orEmpty())
            else showToast(result?.mes ?: "加载失败")
        }
    }
}
