package com.misalia.wanxiangapp.ui.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.home.tabs.Subject
import app.ui.base.BindingViewHolder
import app.ui.binding.FragmentSubjectBinding
import app.ui.binding.SubjectStyle1Binding
import app.ui.binding.SubjectStyle2Binding
import app.ui.binding.SubjectStyle3Binding
import app.util.ext.stopRefresh
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.repository.HomeRepository
import kotlinx.coroutines.launch

/**
 * The subject tab: the special columns of GET item_newinfo, each in its style (1, 2 or 3).
 */
class SubjectFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SubjectFragment = SubjectFragment()
    }

    private lateinit var binding: FragmentSubjectBinding
    private val adapter = SubjectAdapter()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentSubjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener { load() }
    }

    private fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val result = HomeRepository.getInstance().getMatchList()
                if (result.isSuccess) adapter.submitList(result.info) else showToast(result.mes.orEmpty())
            } catch (e: Exception) {
                showToast(e.toErrorResult().mes.orEmpty())
            }
            binding.smartRefresh.stopRefresh()
        }
    }

    override fun lazyLoad() {
        isNeedLoad = false
        load()
    }

    private class SubjectAdapter : ListAdapter<Subject, BindingViewHolder>(Subject.itemCallback) {

        override fun getItemViewType(position: Int) = getItem(position).style

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return BindingViewHolder(when (viewType) {
                2 -> SubjectStyle2Binding.inflate(inflater, parent, false)
                3 -> SubjectStyle3Binding.inflate(inflater, parent, false)
                else -> SubjectStyle1Binding.inflate(inflater, parent, false)
            })
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            when (val binding = holder.binding) {
                is SubjectStyle1Binding -> binding.setViewModel(getItem(position))
                is SubjectStyle2Binding -> binding.setModel(getItem(position))
                is SubjectStyle3Binding -> binding.setViewModel(getItem(position))
            }
            holder.binding.executePendingBindings()
        }
    }
}
