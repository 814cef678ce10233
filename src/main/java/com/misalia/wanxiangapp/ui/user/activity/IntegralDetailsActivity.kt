/*
 * Shows a paged list of IntegralDetails records grouped by month, with pull-to-refresh and
 * load-more. Both gestures on the refresh layout call IntegralDetailsViewModel's refresh or
 * loadData, and the view model's list LiveData feeds a BindableItemAdapter. A GroupItemDecoration
 * reads that adapter's current list to find where each month group starts and ends. The first load
 * runs at the end of initViews, after the observer is attached, so the first result reaches the
 * adapter.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import app.ui.adapter.BindableItemAdapter
import app.core.main.feature.coin.adapter.item.IntegralDetailsItem
import app.vip.model.IntegralDetails
import app.util.ext.showToast
import app.util.ext.stopRefresh
import app.core.widget.decoration.GroupItemDecoration
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.user.viewmodel.IntegralDetailsViewModel
import com.misalia.widget.AppToolbar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class IntegralDetailsActivity : BaseActivity() {

    private val viewModel: IntegralDetailsViewModel by viewModels()

    override fun getLayoutId2(): Int {
        return com.misalia.wanxiangapp.R.layout.activity_integral_details
    }

    override fun initListener() {
        findViewById<AppToolbar>(R.id.toolbar).setBackOnClickListener {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Asks for another page only while hasMore reports one. Otherwise it shows a
                // toast, closes the footer after a 100 ms delay and marks it as having no more
                // data.
                if (viewModel.hasMore()) {
                    viewModel.loadData()
                } else {
                    this@IntegralDetailsActivity.showToast("无更多内容")
                    this@IntegralDetailsActivity.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore(100)
                    this@IntegralDetailsActivity.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // Clearing the no-more-data flag before refreshing turns load-more back on after
                // an earlier pass reached the end.
                refreshLayout.setNoMoreData(false)
                viewModel.refresh()
            }
        })
    }

    override fun initViews() {
        findViewById<RecyclerView>(R.id.recycleView).setLayoutManager(LinearLayoutManager(this@IntegralDetailsActivity))
        val adapter = BindableItemAdapter<IntegralDetails>(IntegralDetailsItem())
        findViewById<RecyclerView>(R.id.recycleView).setAdapter(adapter)
        // Group header info per position: month label, first of its group, last of its group
        findViewById<RecyclerView>(R.id.recycleView).addItemDecoration(GroupItemDecoration { position: Int ->
            if (position < adapter.currentList.size && position >= 0) {
                val month = adapter.currentList.get(position).month
                var top = true
                var bottom = false
                // Example with months [A, A, B]: position 0 gets top true and bottom false;
                // position 1 gets top false and bottom true, because B differs from A; position 2
                // gets top true, and bottom stays false because position 3 is not below the size
                // of 3.
                if (position != 0) {
                    top = month != adapter.currentList.get(position - 1).month
                    if (position + 1 < adapter.currentList.size) {
                        bottom = month != adapter.currentList.get(position + 1).month
                    }
                }
                GroupItemDecoration.GroupInfo(month, top, bottom)
            } else {
                // Positions outside the current list, including after submitList shrinks it, get no
                // group info.
                null
            }
        })

        // Each emission goes to submitList as the whole list to show, not as a page to append. The
        // same emission also stops the refresh and load indicators.
        viewModel.getDetailsList().observe(this) {
            findViewById<SmartRefreshLayout>(R.id.smartRefresh).stopRefresh()
            adapter.submitList(it)
        }

        // Starts the first load for this screen.
        viewModel.loadData()
    }

    override fun initData() {}
}
