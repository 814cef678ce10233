/*
 * Shows search results as tabs over a ViewPager2, with one page for each result category that the
 * shared view model reports as non-empty. The keyword comes from the fragment arguments, is read
 * in onCreate, and is passed to every page it creates. Each time searchData emits, the observer
 * rebuilds the tab titles and page factories as two parallel lists and then notifies the adapter.
 * The two lists must keep the same length and order, because the mediator looks up tabNames by
 * page position.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.home.viewmodel.SearchUserOrWorksViewModel
import app.common.BaseBindingFragment
import app.ui.binding.FragmentSearchResultBinding

class SearchResultFragment: BaseBindingFragment<FragmentSearchResultBinding>() {

    companion object {
        const val TAG = "SearchResultFragment"

        @JvmStatic
        fun newInstance(searchKeyWord: String): SearchResultFragment {
            return SearchResultFragment().apply {
                arguments = bundleOf("search_key_word" to searchKeyWord)
            }
        }
    }

    private lateinit var adapter: ResultPagerAdapter
    // Shared with the parent fragment when there is one
    private val viewModel: SearchUserOrWorksViewModel by viewModels(ownerProducer = { parentFragment ?: this })
    /**
     * Holds factories rather than fragments, so the adapter can build a fresh page on demand. The
     * adapter keeps this same list instance, so refills show up after a notify.
     */
    private val list = arrayListOf<() -> Fragment>()
    private val tabNames = arrayListOf<String>()
    /**
     * Each triple holds the tab title, the category id given to SearchWorksFragment, and the key
     * matched against the result's resource map. It is lazy because getString needs an attached
     * context.
     */
    private val cateInfoList: ArrayList<Triple<String, String, String>> by lazy {
        arrayListOf(
            Triple(getString(R.string.cartoon), "1", "cartoon"),
            Triple(getString(R.string.literature), "3", "literature"),
            Triple(getString(R.string.music), "2", "music"),
            Triple(getString(R.string.video), "4", "video"),
            Triple(getString(R.string.photography), "55", "photography"),
            Triple(getString(R.string.illustration), "56", "illustration")
        )
    }

    private var searchKeyWord = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves the keyword empty.
            searchKeyWord = it.getString("search_key_word", "")
        }
    }

    override fun initView() {
        // The adapter is set before the mediator attaches, because TabLayoutMediator needs a
        // ViewPager2 that already has an adapter.
        adapter = ResultPagerAdapter(this, list)
        binding.viewPager.adapter = adapter
        //设置TabLayout和ViewPager2联动
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = tabNames[position]
        }.attach()
        viewModel.searchData.observe(viewLifecycleOwner) {
            // Both lists are cleared first, so a null result leaves no tabs at all.
            tabNames.clear()
            list.clear()
            if (it == null) {
                adapter.notifyDataSetChanged()
                return@observe
            }
            val userInfo = it.user
            // The user tab is added only when there is user data, and it always comes first.
            if (!userInfo?.data.isNullOrEmpty()) {
                tabNames.add("用户")
                list.add {
                    SearchUserListFragment.newInstance(searchKeyWord)
                }
            }
            val resourceList = it.resource
            if (!resourceList.isNullOrEmpty()) {
                val keys = resourceList.keys
                // Looping over cateInfoList rather than the keys fixes the tab order. For example,
                // keys {music, cartoon} give cartoon and then music. Keys that are not in
                // cateInfoList get no tab.
                cateInfoList.forEach { info ->
                    if (keys.contains(info.third)) {
                        tabNames.add(info.first)
                        list.add {
                            SearchWorksFragment.newInstance(
                                info.second,
                                searchKeyWord,
                            )
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }



    class ResultPagerAdapter (
        parentFragment: Fragment,
        val list: List<() -> Fragment>
    ) : FragmentStateAdapter(parentFragment) {
        override fun createFragment(position: Int): Fragment {
            return list[position]()
        }
        override fun getItemCount() = list.size

        // Each rebuild of the list stores new factories, so ids change whenever the pages change.
        override fun getItemId(position: Int): Long = System.identityHashCode(list[position]).toLong()

        /**
         * This matches ids the same way as getItemId, so FragmentStateAdapter can drop page
         * fragments whose factory is no longer in the list.
         */
        override fun containsItem(itemId: Long): Boolean =
            list.any { System.identityHashCode(it).toLong() == itemId }
    }
}
