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
import kotlinx.coroutines.launch

/**
 * The project detail's share tab: what the members shared in the project of project_id, newest
 * first; pulling down reloads it, and the add button writes a new one.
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
        binding.flAdd.setOnClickListener { findNavController().navigate(R.id.createShareContentFragment, arguments) }
    }

    override fun loadInitialData() {
        val projectId = arguments?.getLong("project_id") ?: return
        lifecycleScope.launch {
            val result = try {
                CooperationRepository.getInstance().getProjectFiles(projectId)
            } catch (e: Exception) {
                null
            }
            binding.smartRefresh.finishRefresh()
            if (result?.isSuccess == true) adapter.submitList(result.info?.data.orEmpty())
            else showToast(result?.mes ?: "加载失败")
        }
    }
}
