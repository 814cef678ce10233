package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseBindingFragment
import app.glide.ImageLoader
import app.ui.binding.ItemProjectMemberBinding
import app.ui.binding.ProjectMemberBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import kotlinx.coroutines.launch

/**
 * The project detail's copyright page: each member of the project of project_id with the share of
 * the copyright that the member holds.
 */
class ProjectMemberFragment : BaseBindingFragment<ProjectMemberBinding>() {

    /**
     * Read by the adapter; only loadInitialData changes it.
     */
    private val members = arrayListOf<ProjectMember>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = members.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemProjectMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binds to the row the view holder inflated, because the holder keeps no binding of
            // its own.
            val item = ItemProjectMemberBinding.bind(holder.itemView)
            item.nameText.text = members[position].nickname
            // The share is shown as a percent, e.g. 25 becomes "25%".
            item.percentageText.text = "${members[position].share}%"
            // Shows a placeholder while loading, and the round launcher icon if the avatar fails.
            ImageLoader.getManager(item.avatarView).load(members[position].avatarUrl)
                .placeholder(R.drawable.img_load).error(R.mipmap.ic_launcher_round).into(item.avatarView)
        }
    }

    override fun initView() {
        binding.toolbar.setBackOnClickListener { findNavController().popBackStack() }
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }

    override fun loadInitialData() {
        // Without arguments no request is made; a missing project_id key reads as 0.
        val projectId = arguments?.getLong("project_id") ?: return
        lifecycleScope.launch {
            val result = try {
                CooperationRepository.getInstance().getProjectMembers(projectId)
            } catch (e: Exception) {
                null
            }
            if (result?.isSuccess != true) {
                showToast(result?.mes ?: "加载失败")
                return@launch
            }
            members.clear()
            // A null info is treated as an empty list.
            members.addAll(result.info.orEmpty())
            adapter.notifyDataSetChanged()
        }
    }
}
