/*
 * Shows user search results for one keyword in a pull-to-refresh list, paging through a view model
 * shared with the parent fragment when one exists. The keyword comes from the fragment arguments
 * in onCreate and is reused by every search and load-more call. Pulling down restarts the search,
 * while load-more asks for the next page only while the page state reports more data. Observers
 * fill the adapter and end the refresh or load animation, and tapping a user opens that user's
 * home screen.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.BaseBindingFragment
import app.ui.adapter.UserListAdapter2
import app.ui.binding.SearchUserListBinding
import app.util.ext.finishRefreshing
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.ui.home.viewmodel.SearchUserOrWorksViewModel
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

class SearchUserListFragment : BaseBindingFragment<SearchUserListBinding>() {

    companion object {
        const val TAG = "SearchUserListFragment"

        /**
         * The keyword is stored under "search_key_word", the same key onCreate reads back.
         */
        @JvmStatic
        fun newInstance(searchKeyWord: String): SearchUserListFragment {
            val fragment = SearchUserListFragment()
            val args = Bundle()
            args.putString("search_key_word", searchKeyWord)
            fragment.arguments = args
            return fragment
        }
    }

    // Shared with the parent fragment when there is one
    private val viewModel by viewModels<SearchUserOrWorksViewModel>({ parentFragment ?: this })

    private val userAdapter = UserListAdapter2()

    private var searchKeyWord = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no such key the keyword falls back to an empty string rather than null.
            searchKeyWord = it.getString("search_key_word", "")
        }
    }

    override fun initListener() {
        userAdapter.setOnItemClickListener { _, position ->
            val uuid = userAdapter.getItem(position).uuid
            // Items without a uuid are ignored, so tapping them opens nothing.
            if (uuid.isNotEmpty()) {
                val userHomeBundle = bundleOf("user_uuid" to uuid)
                val intent = Intent(context, UserHomeActivity::class.java)
                intent.putExtras(userHomeBundle)
                startActivity(intent)
            }
        }
        binding.smartRefresh.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // Clears any earlier no-more-data state so load-more works again after a fresh
                // search.
                refreshLayout.setNoMoreData(false)
                viewModel.search(searchKeyWord)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                if (viewModel.pageState.hasMoreData()) {
                    viewModel.loadMore(searchKeyWord)
                } else {
                    // Switches the footer to its no-more-data state instead of requesting a page
                    // that is not there.
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    override fun observeViewModel() {
        binding.recyclerView.adapter = userAdapter
        viewModel.userList.observe(this, ::handleUserList)
        // This observer and the next only end the animation, so the spinner stops even when no new
        // list arrives.
        viewModel.pageState.noMoreData.observe(this, ::handleNoMoreData)
        viewModel.result.observe(this, ::handleResult)
    }

    override fun loadInitialData() {
        // Skips a new search when the view model already holds results, such as after the view is
        // recreated.
        if (viewModel.userList.value.isNullOrEmpty()) {
            viewModel.search(searchKeyWord)
        } else {
            showLoading(false)
        }
    }

    private fun handleUserList(list: List<User>?) {
        showLoading(false)
        finishRefreshing(binding.smartRefresh)
        userAdapter.setData(list)
    }

    private fun handleNoMoreData(noMoreData: Boolean?) {
        finishRefreshing(binding.smartRefresh)
    }

    private fun handleResult(result: Result<*>?) {
        finishRefreshing(binding.smartRefresh)
    }
}
