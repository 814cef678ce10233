/*
 * Lists a column's works in a two-column grid, one page at a time. WorksCoverDataSource is driven
 * by hand instead of through a Pager: a refresh loads the first page again and replaces the list,
 * while load more appends the page at nextPage. The cover layout comes from cate_id when one is
 * given.
 */
package com.misalia.wanxiangapp.ui.home.activity

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.recyclerview.widget.GridLayoutManager
import app.home.cover.factory.CoverViewTypeFactoryImpl
import app.ui.base.BaseViewBindActivity
import app.ui.binding.MoreWorksBinding
import app.util.ext.getStringExtra
import app.util.ext.showToast
import app.util.ext.stopRefresh
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory
import com.misalia.wanxiangapp.repository.WorksCoverDataSource
import com.misalia.wanxiangapp.ui.home.adapter.WorksListAdapter
import kotlinx.coroutines.launch

/**
 * "More" of a column: the works of a kind list (extra data_url) in its second-level category
 * (secondCateName, "Hot" when none), page by page, each as its kind's cover (cate_id; none: each
 * work's own); title_name is the title.
 */
class MoreWorksActivity : BaseViewBindActivity<MoreWorksBinding>() {

    private val source by lazy {
        WorksCoverDataSource(getStringExtra("data_url"), getStringExtra("secondCateName").ifEmpty { "Hot" })
    }
    private lateinit var adapter: WorksListAdapter
    /**
     * Set from each page's nextKey. It stays null before the first load and after the last page.
     */
    private var nextPage: Int? = null

    override fun initViews() {
        binding.toolbar.title = getStringExtra("title_name")
        binding.toolbar.setBackOnClickListener { finish() }
        // An empty cate_id gives a null type, so the adapter picks a layout for each work.
        adapter = WorksListAdapter(CoverViewTypeFactoryImpl(this), getStringExtra("cate_id").ifEmpty { null }?.let(ItemViewTypeFactory.Type::ofCate))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener { load(null) }
        // With no next page, load more ends at once and is marked as having no more data.
        binding.smartRefresh.setOnLoadMoreListener { nextPage?.let { load(it) } ?: it.finishLoadMoreWithNoMoreData() }
    }

    override fun initData() = load(null)

    /** Loads the page (null: the first one again). */
    private fun load(page: Int?) {
        lifecycleScope.launch {
            // A refresh starts with a null key, while an append asks for the given page. Both ask
            // for PAGE items with placeholders off.
            val params: LoadParams<Int> = if (page == null) LoadParams.Refresh(null, PAGE, false) else LoadParams.Append(page, PAGE, false)
            when (val result = source.load(params)) {
                is LoadResult.Page -> {
                    nextPage = result.nextKey
                    // A later page is added after the current list. For example, 10 items plus
                    // another 10 become 20, while a refresh replaces the list with the new page
                    // alone.
                    adapter.submitList(if (page == null) result.data else adapter.currentList + result.data)
                }
                is LoadResult.Error -> showToast(result.throwable.toErrorResult().mes.orEmpty())
                else -> {}
            }
            // Both indicators are stopped, since either one may have started the load.
            binding.smartRefresh.stopRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    private companion object {
        const val PAGE = 10
    }
}
