package com.misalia.wanxiangapp.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentHomePageBinding
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.ui.home.fragment.SearchDialogFragment

/**
 * The home tab of MainActivity.
 */
class HomeFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = HomeFragment::class.java.name

        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

    private lateinit var binding: FragmentHomePageBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.tvSearch.setOnClickListener {
            // The tabs are not shown yet, so the search runs over all kinds.
            SearchDialogFragment.newInstance(2000).show(childFragmentManager, "SearchDialogFragment")
        }
    }
}
