/*
 * Base for paged works lists: subclasses supply the RecyclerView, the refresh layout and loadPage,
 * and this class owns the works list and its adapter. The first lazy show and each pull load page
 * 1, which clears the list. Loading more asks for nextPage, which follows the page number the last
 * result reported.
 */
package com.misalia.wanxiangapp.ui.user.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.adapter.WatchWorksAdapter
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.Works
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

/**
 * A list of works that loads page by page when first shown, refreshes on a pull and loads the next
 * page at the end.
 */
abstract class WorksListFragment : BaseFragment() {
    /**
     * The adapter wraps this same list, so it is changed in place and never replaced.
     */
    protected val works = ArrayList<Works>()
    protected val adapter by lazy { WatchWorksAdapter(requireContext(), works) }
    private var nextPage = 1

    protected abstract val list: RecyclerView
    protected abstract val refresh: SmartRefreshLayout

    protected abstract suspend fun loadPage(page: Int): PageEntity<Works>

    override fun initView() {
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        refresh.setOnMultiListener(object : SimpleMultiListener() {
            // A pull always starts again at page 1.
            override fun onRefresh(refreshLayout: RefreshLayout) = load(1)

            override fun onLoadMore(refreshLayout: RefreshLayout) = load(nextPage)
        })
    }

    override fun lazyLoad() {
        isNeedLoad = false
        load(1)
    }

    protected fun load(page: Int) {
        lifecycleScope.launch {
            try {
                val result = loadPage(page)
                // The list is cleared only after the new page arrives, so a failed refresh keeps
                // the old rows.
                if (page == 1) works.clear()
                works.addAll(result.data.orEmpty())
                // Taken from the result rather than from page, so an answer of page 2 makes the
                // next request page 3.
                nextPage = result.currentPage + 1
                adapter.notifyDataSetChanged()
                refresh.finishRefresh()
                refresh.finishLoadMore()
                // Load more stays off once the result is the last page.
                refresh.setEnableLoadMore(!result.isLastPage)
            } catch (e: Exception) {
                refresh.finishRefresh(false)
                refresh.finishLoadMore(false)
                // On an error both indicators end as failed, and a toast shows only if the error
                // has a message.
                e.toErrorResult().mes?.let { showToast(it) }
            }
        }
    }
}
