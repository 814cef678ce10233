/*
 * Shows a project's detail screen: the toolbar title comes from the arguments, and a ViewPager2
 * holds three tab pages that each receive this fragment's arguments. onCreate reads the arguments
 * before initData uses them. The tabPages list supplies the page count, the page fragments and the
 * tab labels, so its order fixes each tab's index. When opened from a notification, the third page
 * is selected. Back pops the navigation stack, or finishes the activity if nothing is left to pop.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.BaseBindingFragment
import app.ui.binding.ProjectDetailBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.misalia.wanxiangapp.R

/**
 *Desc: 项目详情
 */
class ProjectDetailFragment : BaseBindingFragment<ProjectDetailBinding >() {

    private var fromNotification = false

    private var taskName = ""

    /**
     * Each entry pairs a tab label with a factory lambda, so page fragments are built only when
     * the adapter asks for them.
     */
    private val tabPages = listOf<Pair<String, () -> BaseBindingFragment<out ViewBinding>>>(
        "任务" to {
            ProjectTaskFragment.newInstance(arguments)
        },
        "分享" to {
            ProjectShareFragment.newInstance(arguments)
        },
        "群聊" to {
            ProjectChatFragment.newInstance(arguments)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves the toolbar title empty.
            taskName = it.getString("project_name", "")
            fromNotification = it.getBoolean("from_Notification", false)
        }
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        binding.toolbar.setOnMenuItemClickListener {
            onMenuItemClick(it)
        }
    }

    override fun initData() {
        binding.toolbar.title = taskName
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabPages.size

            override fun createFragment(position: Int): Fragment {
                // Builds a new fragment on each call from the adapter.
                return tabPages[position].second.invoke()
            }
        }

        // Swiping is disabled, so pages change only through the tabs or by setting currentItem.
        binding.viewPager.isUserInputEnabled = false

        // Attached after the adapter is set, because the mediator builds one tab per adapter item.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        if (fromNotification) {
            // Index 2 is the third tabPages entry, the chat page; reordering the list changes
            // which page opens here.
            binding.viewPager.currentItem = 2
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val (name, _) = tabPages[position]
        tab.text = name
    }

    private fun onBackClick(view: View) {
        if (!findNavController().popBackStack()) {
            // 回退栈无可返回页面时直接关闭当前 Activity
            activity?.finish()
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.copyright -> {
                // Forwards this fragment's own arguments bundle to the member screen.
                findNavController().navigate(R.id.projectMemberFragment, arguments)
            }
        }
        return true
    }
}
