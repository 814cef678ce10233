/*
 * Shows the user's feedback entries through FeedBackPresenter, which loads pages, deletes entries
 * and calls back into this activity as FeedBackContract.View. Entries are kept in feedBacks, which
 * the adapter reads directly. page counts the pages that returned data, so load-more asks for page
 * + 1. The presenter is attached in initViews, before the first load, and detached in onDestroy.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.feedback.contract.FeedBackContract
import app.feedback.presenter.FeedBackPresenter
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityFeedBackOfMyBinding
import app.ui.binding.FeedbackItemBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.entitiy.FeedBack

/**
 * 我的反馈：下拉刷新、上拉加载下一页；点一条看详情，左滑删除（再点确认）
 */
class FeedBackListActivity : BaseViewBindActivity<ActivityFeedBackOfMyBinding>(), FeedBackContract.View {

    private val presenter = FeedBackPresenter()
    private val feedBacks = mutableListOf<FeedBack>()
    private val adapter = FeedBackAdapter()

    /** 已加载到的页码 */
    private var page = 0

    override fun initViews() {
        presenter.attachView(this)
        binding.recyclerFeedBack.layoutManager = LinearLayoutManager(this)
        binding.recyclerFeedBack.adapter = adapter
        // A pull asks for page 1 as a refresh, and the list is cleared only when that answer
        // arrives.
        binding.feedSmartRefresh.setOnRefreshListener { presenter.loadFeedBacks(true, 1) }
        binding.feedSmartRefresh.setOnLoadMoreListener { presenter.loadFeedBacks(false, page + 1) }
    }

    override fun initData() {
        presenter.loadFeedBacks(true, 1)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** 一页为空时没有更多了 */
    override fun showFeedBacks(isRefresh: Boolean, feedBacks: List<FeedBack>) {
        // For example, a refresh returning 20 entries clears the list and leaves page at 1. A
        // load-more of 20 more then asks for page 2 and sets page to 2. An empty page leaves page
        // unchanged and ends load-more with no more data.
        if (isRefresh) {
            this.feedBacks.clear()
            page = 0
        }
        if (feedBacks.isNotEmpty()) page++
        this.feedBacks.addAll(feedBacks)
        adapter.notifyDataSetChanged()
        binding.feedSmartRefresh.finishRefresh()
        if (feedBacks.isEmpty()) binding.feedSmartRefresh.finishLoadMoreWithNoMoreData()
        else binding.feedSmartRefresh.finishLoadMore()
    }

    override fun showError(msg: String) {
        binding.feedSmartRefresh.finishRefresh(false)
        binding.feedSmartRefresh.finishLoadMore(false)
        showToast(msg)
    }

    override fun onPraiseResult(isSuccess: Boolean, position: Int) {
        if (!isSuccess) {
            showToast("删除失败")
            return
        }
        // position comes from the confirm tap. The rows after it are rebound because each one's
        // position has dropped by one.
        feedBacks.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.notifyItemRangeChanged(position, feedBacks.size - position)
    }

    private fun openDetail(feedBack: FeedBack) {
        jumpToActivity(
            FeedBackDetailActivity::class.java, bundleOf(
                "createTime" to feedBack.createTime,
                AppConstants.FEEDBACK_CONTENT to feedBack.content,
                AppConstants.FEED_CHECK_TIME to feedBack.checkTime,
                AppConstants.FEED_RESULT to feedBack.result,
                AppConstants.FEEDBACK_IMAGE_LIST to feedBack.images
            )
        )
    }

    private inner class FeedBackAdapter : RecyclerView.Adapter<FeedBackAdapter.Holder>() {

        inner class Holder(val binding: FeedbackItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val holder = Holder(FeedbackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            /**
             * Listeners are set once per holder and look up the entry by the holder's current
             * position, so they stay right after rows are removed. Tapping the root's first child
             * opens the detail.
             */
            holder.binding.root.getChildAt(0).setOnClickListener { openDetail(feedBacks[holder.bindingAdapterPosition]) }
            holder.binding.btnDeleteFile.setOnClickListener { holder.binding.btnConfirmDeleteFile.visibility = View.VISIBLE }
            holder.binding.btnConfirmDeleteFile.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // The presenter's answer comes back through onPraiseResult with this same
                // position.
                presenter.praise(feedBacks[position].id, position)
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val feedBack = feedBacks[position]
            with(holder.binding) {
                // Resets the scroll offset of a recycled row that was left swiped open, and hides
                // its confirm button again.
                root.scrollTo(0, 0)
                btnConfirmDeleteFile.visibility = View.GONE
                // An entry counts as handled only when it has both a check time and a result.
                feedBackTitle.text = if (feedBack.checkTime.isNullOrEmpty() || feedBack.result.isNullOrEmpty()) "待处理" else "已处理"
                feedBackContent.text = feedBack.content
                feedBackTime.text = feedBack.createTime
            }
        }

        override fun getItemCount() = feedBacks.size
    }
}
