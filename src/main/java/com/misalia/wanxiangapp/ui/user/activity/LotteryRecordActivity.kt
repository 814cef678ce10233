/*
 * Shows lottery records in a RecyclerView backed by LotteryRecordAdapter, with pull-to-refresh and
 * load-more sent to LotteryRecordViewModel. Three LiveData streams are observed. The record list
 * replaces the adapter's items, while the result and load-finished streams only stop the refresh
 * indicator. Loading starts at the end of initViews, after all three observers are attached.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.LotteryRecordBinding
import app.coin.adapter.LotteryRecordAdapter
import app.util.ext.stopRefresh
import com.misalia.wanxiangapp.ui.user.viewmodel.LotteryRecordViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class LotteryRecordActivity : BaseViewBindActivity<LotteryRecordBinding>() {

    private val viewModel: LotteryRecordViewModel by viewModels()
    /**
     * Created with the activity, so there is one adapter per activity instance.
     */
    private val adapter: LotteryRecordAdapter = LotteryRecordAdapter()

    override fun initListener() {
        binding.toolbar.setBackOnClickListener {
            finish()
        }
        binding.refreshLayout.apply {
            setOnMultiListener(object : SimpleMultiListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    // When no pages remain, the footer is marked as having no more data, with no
                    // toast.
                    if (viewModel.hasMore()) {
                        viewModel.loadData()
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    // Resets the no-more-data state so load-more works again after a refresh.
                    refreshLayout.setNoMoreData(false)
                    viewModel.refresh()
                }
            })
        }
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.getRecordList().observe(this) {
            binding.refreshLayout.stopRefresh()
            adapter.setItems(it)
        }

        // Any emission stops the indicator, whatever its value. This ends the spinner even when no
        // record list arrives.
        viewModel.getResultData().observe(this) {
            binding.refreshLayout.stopRefresh()
        }

        viewModel.getLoadFinished().observe(this) {
            // Only a true value stops the indicator; false and null are ignored.
            if (it == true) {
                binding.refreshLayout.stopRefresh()
            }
        }

        viewModel.loadData()
    }

    override fun initData() {}
}
