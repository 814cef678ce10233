/*
 * Loads the subjects from the repository in a coroutine tied to the view's lifecycle, on the first
 * lazyLoad and on each pull-to-refresh, and submits them to a ListAdapter. The adapter picks a
 * layout from each subject's style and binds the subject to it. A tap on a row starts the subject
 * detail activity with the subject's id and name. The refresh indicator stops after every load,
 * whatever the outcome.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.home.tabs.Subject
import app.ui.base.BindingViewHolder
import app.ui.binding.FragmentSubjectBinding
import app.ui.binding.SubjectStyle1Binding
import app.ui.binding.SubjectStyle2Binding
import app.ui.binding.SubjectStyle3Binding
import app.util.ext.startActivity
import app.util.ext.stopRefresh
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.activity.SubjectDetailActivity
import kotlinx.coroutines.launch

/**
 * The subject tab: the special columns of GET item_newinfo, each in its style (1, 2 or 3); a tap on
 * one (or style 3's button) opens its detail.
 */
class SubjectFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SubjectFragment = SubjectFragment()
    }

    private lateinit var binding: FragmentSubjectBinding
    /**
     * A field, so it is created with the fragment and reused when the view is recreated; only the
     * RecyclerView is new.
     */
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
                // A result that is not a success shows its message and leaves the current list in
                // place.
                val result = HomeRepository.getInstance().getMatchList()
                if (result.isSuccess) adapter.submitList(result.info) else showToast(result.mes.orEmpty())
            } catch (e: Exception) {
                // A thrown error is turned into a result as well, so both failure paths end in a
                // toast.
                showToast(e.toErrorResult().mes.orEmpty())
            }
            // Placed after try/catch so the indicator stops after success, failure and exception
            // alike.
            binding.smartRefresh.stopRefresh()
        }
    }

    override fun lazyLoad() {
        isNeedLoad = false
        load()
    }

    private class SubjectAdapter : ListAdapter<Subject, BindingViewHolder>(Subject.itemCallback) {

        /**
         * The style is the view type, so rows of different styles never share a holder.
         */
        override fun getItemViewType(position: Int) = getItem(position).style

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Any style other than 2 or 3, such as 0 or 4, falls back to the style 1 layout.
            return BindingViewHolder(when (viewType) {
                2 -> SubjectStyle2Binding.inflate(inflater, parent, false)
                3 -> SubjectStyle3Binding.inflate(inflater, parent, false)
                else -> SubjectStyle1Binding.inflate(inflater, parent, false)
            })
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val subject = getItem(position)
            // Set on each bind, so a recycled row opens the subject now at its position.
            holder.itemView.setOnClickListener {
                it.context.startActivity(SubjectDetailActivity::class.java, bundleOf("subject_id" to subject.id, "title_name" to subject.name))
            }
            // The binding's class decides how to bind, so a fallback row of an unknown style is
            // bound as style 1.
            when (val binding = holder.binding) {
                is SubjectStyle1Binding -> binding.setViewModel(subject)
                is SubjectStyle2Binding -> binding.setModel(subject)
                is SubjectStyle3Binding -> {
                    binding.setViewModel(subject)
                    // The button reuses the row's click, so both open the same detail.
                    binding.materialButton.setOnClickListener { holder.itemView.performClick() }
                }
            }
            // Applies the bindings now, so a recycled row does not show the previous subject for a
            // frame.
            holder.binding.executePendingBindings()
        }
    }
}
