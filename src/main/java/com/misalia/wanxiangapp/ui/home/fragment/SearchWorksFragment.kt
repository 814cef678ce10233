/*
 * Takes the cate id and keyword as arguments and shows the cate's found works in a two-column
 * staggered grid. initData starts the search from the first page, and pull-to-refresh starts it
 * again. Load-more asks for the cate's next page. Each list from worksPage replaces the grid's
 * list and ends the refresh or load, and once worksPage reports no more data, loading more is
 * turned off.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.BaseBindingFragment
import app.home.cover.factory.CoverViewTypeFactoryImpl
import app.ui.binding.SearchWorksBinding
import app.util.ext.finishRefreshing
import com.misalia.wanxiangapp.ui.home.adapter.WorksListAdapter
import com.misalia.wanxiangapp.ui.home.viewmodel.SearchUserOrWorksViewModel
import com.misalia.wanxiangapp.ui.home.viewmodel.searchCategoryBlock

/**
 * The works of one cate that a search found, page by page.
 */
class SearchWorksFragment : BaseBindingFragment<SearchWorksBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(cateId: String, keyword: String) = SearchWorksFragment().apply {
            arguments = bundleOf("cate_id" to cateId, "search_key_word" to keyword)
        }
    }

    private val viewModel: SearchUserOrWorksViewModel by viewModels()
    /**
     * requireArguments throws when there are no arguments; a missing key reads as an empty string.
     */
    private val cateId get() = requireArguments().getString("cate_id", "")
    private val keyword get() = requireArguments().getString("search_key_word", "")

    override fun initView() {
        val adapter = WorksListAdapter(CoverViewTypeFactoryImpl(this))
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        viewModel.worksPage.liveDataList.observe(viewLifecycleOwner) {
            finishRefreshing(binding.smartRefresh)
            adapter.submitList(it)
        }
        viewModel.worksPage.noMoreData.observe(viewLifecycleOwner) {
            if (it) binding.smartRefresh.finishLoadMoreWithNoMoreData()
        }
        // The refresh also ends when result emits, since no new list arrives in that case.
        viewModel.result.observe(viewLifecycleOwner) { finishRefreshing(binding.smartRefresh) }
    }

    override fun initListener() {
        binding.smartRefresh.setOnRefreshListener {
            // Clears the no-more-data flag first, so load-more works again after a refresh.
            it.setNoMoreData(false)
            // search resets both the users page and the works page before searching again.
            viewModel.search(keyword, cateId)
        }
        binding.smartRefresh.setOnLoadMoreListener {
            // searchCategoryBlock takes the cate id before the keyword, which is the reverse of
            // search's order.
            viewModel.launch { viewModel.searchCategoryBlock(cateId, keyword) }
        }
    }

    override fun initData() {
        viewModel.search(keyword, cateId)
    }
}
