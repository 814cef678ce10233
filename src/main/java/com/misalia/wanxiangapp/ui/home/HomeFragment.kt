/*
 * Builds the home screen's pager from HomeViewModel.tabs: each tab makes its own fragment, and
 * TabLayoutMediator labels it. Pages are identified by tabId rather than position, so a tab
 * announced later through hasMatches can be inserted without saved fragments being mixed up. The
 * search opens a dialog for the current page's tabId, and a non-null dialogData shows a popup.
 * Events are queried on the first lazy load.
 */
package com.misalia.wanxiangapp.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.FragmentHomePageBinding
import app.ui.dialog.PopupDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.ui.home.fragment.SearchDialogFragment
import com.misalia.wanxiangapp.ui.home.viewmodel.HomeViewModel

/**
 * The home tab of MainActivity: a page for each tab of HomeViewModel (subjects, hot, the events once
 * there are any, each kind of works), the search over the shown tab's kind, and the home popup.
 */
class HomeFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = HomeFragment::class.java.name

        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

    private lateinit var binding: FragmentHomePageBinding
    private val viewModel: HomeViewModel by viewModels()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        val tabs = viewModel.tabs
        val pages = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = tabs[position].let { it.fragment(it) }
            // getItemId and containsItem must both use tabId, or the adapter recreates or drops
            // fragments when pages shift.
            override fun getItemId(position: Int) = tabs[position].tabId
            override fun containsItem(itemId: Long) = tabs.any { it.tabId == itemId }
        }
        binding.viewPagerHome.adapter = pages
        TabLayoutMediator(binding.tabs, binding.viewPagerHome) { tab, position ->
            tab.text = tabs[position].tabName
        }.attach()
        binding.tvSearch.setOnClickListener {
            // Search follows whichever page is shown at the moment of the tap.
            SearchDialogFragment.newInstance(tabs[binding.viewPagerHome.currentItem].tabId)
                .show(childFragmentManager, "SearchDialogFragment")
        }
        // The pair's second value is the index of the added tab, e.g. 2 inserts a page at position
        // 2.
        viewModel.hasMatches.observe(viewLifecycleOwner) { pages.notifyItemInserted(it.second) }
        viewModel.dialogData.observe(viewLifecycleOwner) { popup ->
            if (popup != null) PopupDialog(requireContext(), popup).show()
        }
    }

    override fun lazyLoad() {
        // Cleared before the query so this load runs once.
        isNeedLoad = false
        viewModel.queryEvents()
    }
}
