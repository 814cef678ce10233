/*
 * Shows the episode list of one work, using the WorksDetailsViewModel it shares with the hosting
 * activity. initView sets up the list, adapter and divider, and starts observing the view model.
 * initListener wires the sort button and the load-more gesture. A load-more asks the view model
 * for the next page. The new list comes back through the episodeList observer, which stops the
 * loading indicator. The noMoreData flag sets the footer state.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.cover.viewtype.EpisodeItemViewType
import app.ui.adapter.BindableItemAdapter
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.android.synthetic.main.fragment_works_episode.*

class WorksEpisodeFragment : BaseFragment() {

    // Scoped to the activity, so the work id, type, details and episodes come from the instance
    // the activity and sibling fragments use.
    private val detailsViewModel: WorksDetailsViewModel by activityViewModels()

    companion object {
        fun newInstance() = WorksEpisodeFragment()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_works_episode, container, false)
    }

    override fun onPrepare() {
    }

    override fun initListener() {

        // Toggles the episode order and turns the sort button around while it is locked
        btnSort.setOnClickListener {
            // Clears the no-more-data footer so load-more can fire again once the order flips.
            smartRefresh.setNoMoreData(false)
            val isReverse = detailsViewModel.isReverseOrder()
            detailsViewModel.setReverseOrder(!isReverse)

            // Clicks stay off until the rotation ends. The target 180 minus the current angle
            // swings between 0 and 180, so each tap reverses the arrow.
            btnSort.isClickable = false
            val animator = btnSort.animate()
                .rotation(180f - btnSort.rotation)
                .also {
                    it.withEndAction {
                        btnSort.isClickable = true
                    }
                }
            animator.start()
        }
        smartRefresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // A requested page only ends the spinner when episodeList emits a non-null list.
                if (detailsViewModel.hasMoreEpisodes()) {
                    detailsViewModel.loadMoreEpisodes()
                } else {
                    showToast("无更多章")
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    override fun initView() {

        rvEpisode.layoutManager = LinearLayoutManager(context)
        val itemViewType = EpisodeItemViewType(detailsViewModel.worksId(), detailsViewModel.worksType())
        val adapter = BindableItemAdapter(itemViewType)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider is added only if the drawable resolves; otherwise rows have no separator.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)?.let {
            divider.setDrawable(it)
            rvEpisode.addItemDecoration(divider)
        }
        rvEpisode.adapter = adapter
        detailsViewModel.episodeList().observe(this) { info ->
            if (info != null) {
                smartRefresh.finishLoadMore()
                adapter.submitList(info)
                itemViewType.setWorksInfo(
                    detailsViewModel.worksDetails().value?.cover ?: "", detailsViewModel.worksDetails().value?.name ?: ""
                )
            }
        }
        detailsViewModel.noMoreData().observe(this) {
            // Both false and null put the footer back into its loadable state.
            if (it == true) {
                smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                smartRefresh.setNoMoreData(false)
            }
        }
    }
}
