/*
 * Shows a work's episode list in a pull-up-to-load list with a button that reverses its order,
 * highlighting the current episode and reacting to taps. Arguments put in the bundle by the
 * factory are read back in onCreate and feed the lazily built view model. The view model supplies
 * the episode pages and the no-more-data flag, which the observers push into the adapter and the
 * refresh footer. A tap on a row either goes to the caller's itemClickListener, which selects the
 * row in place, or, when no listener is set, opens an episode URI and finishes the host activity.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.BaseBindingAdapter
import app.ui.base.BindingViewHolder
import com.misalia.wanxiangapp.base.BaseFragment
import app.util.ext.openUri
import app.home.tabs.EpisodeItem
import com.misalia.wanxiangapp.databinding.ItemEpisodeBinding
import com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel
import com.misalia.wanxiangapp.util.ext.lastClickTime
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * 选集导航器
 */
class WorksEpisodeNavFragment : BaseFragment() {

    companion object Factory {

        /**
         * Stores all five values as strings under fixed keys; onCreate reads them back under the
         * same keys, so both places must change together.
         */
        fun newInstance(
            uuid: String,
            cateId: String,
            episode: String,
            worksCover: String? = null,
            worksName: String? = null,
        ): WorksEpisodeNavFragment = WorksEpisodeNavFragment().apply {
            arguments = Bundle().apply {
                putString("works_id", uuid)
                putString("cate_id", cateId)
                putString("episode", episode)
                putString("cover", worksCover)
                putString("name", worksName)
            }
        }
    }

    /**
     * The factory reads uuid and cateId only on first access, so the view model must not be
     * touched before onCreate has copied the arguments, or it is built with empty strings.
     */
    private val detailsViewModel: WorksDetailsViewModel by viewModels {
        WorksDetailsViewModel.Factory(uuid, cateId)
    }

    private var uuid: String = ""
    private var cateId: String = ""
    /**
     * Episode number kept as text; rows are highlighted by comparing their number's string form
     * with it.
     */
    private var currEpisode: String = ""
    private var worksCover: String? = null
    private var worksName: String? = null

    /**
     * When this is null, a row tap navigates away instead of changing the selection in place.
     */
    var itemClickListener: ((episodeItem: EpisodeItem) -> Unit)? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_works_episode_nav, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default also returns "" when a null cover or name was stored, so these
        // two fields become "" rather than null.
        arguments?.let {
            uuid = it.getString("works_id", "")
            cateId = it.getString("cate_id", "")
            currEpisode = it.getString("episode", "")
            worksName = it.getString("name", "")
            worksCover = it.getString("cover", "")
        }
    }

    override fun initListener() {
        requireView().findViewById<AppCompatImageButton>(R.id.ib_toggle)
            .setOnClickListener {
                onToggleClick(it)
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnMultiListener(
                object : SimpleMultiListener() {
                    // The footer is closed as having no more data when the view model reports no
                    // further pages; otherwise the next page is requested and the footer is closed
                    // later by the episode list observer.
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        super.onLoadMore(refreshLayout)
                        detailsViewModel.apply {
                            if (hasMoreEpisodes()) {
                                loadMoreEpisodes()
                            } else {
                                showToast("无更多章")
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }
            )
    }

    /**
     * Sets up the list, wires the view model's observers and then requests the first page, so
     * results arriving from that request find the observers already registered.
     */
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_episodes)
            .layoutManager = LinearLayoutManager(context)
        val params = EpisodeParams(
            detailsViewModel.worksId(),
            detailsViewModel.worksType()
        )
        val adapter = EpisodeAdapter(params)
        val dividerItemDecoration =
            DividerItemDecoration(context, RecyclerView.VERTICAL)
        // The divider is only added when the drawable resolves; otherwise the list has no
        // separators.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)?.apply {
            dividerItemDecoration.setDrawable(this)
            requireView().findViewById<RecyclerView>(R.id.rv_episodes)
                .addItemDecoration(dividerItemDecoration)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_episodes).adapter = adapter
        // A non-null list re-arms the footer and replaces the rows; the loading footer is finished
        // even for a null emission.
        detailsViewModel.episodeList().observe(this) { items ->
            items?.let {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .resetNoMoreData()
                adapter.setItems(it)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                .finishLoadMore()
        }
        // Only an explicit true ends loading for good; false and null both re-enable loading more.
        detailsViewModel.noMoreData().observe(this) {
            if (it == true) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMoreWithNoMoreData()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .setNoMoreData(false)
            }
        }
        detailsViewModel.loadMoreEpisodes()
    }

    /**
     * Re-enables the footer because the order change lists the episodes again from the start.
     */
    private fun onToggleClick(view: View) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setNoMoreData(false)
        // Turns the episode order held by the view model, which lists the episodes again.
        val collapsed = !detailsViewModel.isReverseOrder()
        detailsViewModel.setReverseOrder(collapsed)
        // Taps are blocked until the rotation ends, so the order cannot be toggled again while the
        // arrow is still turning.
        requireView().findViewById<AppCompatImageButton>(R.id.ib_toggle).isClickable = false
        // Rotates to 180 minus the current angle: 0 goes to 180 and 180 goes back to 0.
        requireView().findViewById<AppCompatImageButton>(R.id.ib_toggle)
            .animate()
            .rotation(180f - requireView().findViewById<AppCompatImageButton>(R.id.ib_toggle).rotation)
            .withEndAction(::onRotationEnd)
            .start()
    }

    private fun onRotationEnd() {
        requireView().findViewById<AppCompatImageButton>(R.id.ib_toggle).isClickable = true
    }

    /**
     * Rebinding all rows in onBind moves the highlight to the new episode; the refresh waits until
     * the fragment is resumed.
     */
    fun updateEpisode(episode: Int) {
        currEpisode = episode.toString()
        lifecycleScope.launchWhenResumed {
            requireView().findViewById<RecyclerView>(R.id.rv_episodes)
                .adapter?.notifyDataSetChanged()
        }
    }


    /**
     * 选集列表适配器
     */
    private inner class EpisodeAdapter(private val params: EpisodeParams) :
        BaseBindingAdapter<EpisodeItem, ItemEpisodeBinding, EpisodeParams>(params) {

        fun setItems(items: List<EpisodeItem>) {
            // An empty page leaves the current rows untouched instead of clearing the list.
            if (items.isEmpty()) {
                return
            }
            this.items().clear()
            this.items().addAll(items)
            notifyDataSetChanged()
        }

        /**
         * Each row root gets its own listener, which captures this holder so a tap can look up the
         * row's current position.
         */
        override fun createVH(binding: ItemEpisodeBinding): BindingViewHolder =
            BindingViewHolder(binding).apply {
                val target = binding.root
                val debounceMillis = 500L
                target.setOnClickListener(
                    DebouncedClickListener(
                        target,
                        debounceMillis,
                        this@EpisodeAdapter,
                        this@apply,
                        this@WorksEpisodeNavFragment,
                        params
                    )
                )
            }


        override fun onBind(
            binding: ItemEpisodeBinding,
            item: EpisodeItem,
            viewHolder: BindingViewHolder,
            payload: Any?
        ) {
            with(binding) {
                trvEpisodeTitle.text =
                    item.episodeNumber.toString() + ". " + item.title
                // For example, an item with episodeNumber 3 shows "3. " plus its title and is
                // selected only while currEpisode is "3".
                trvEpisodeTitle.isSelected = item.episodeNumber.toString() == currEpisode
                vEpisodeNumber.text = item.episodeNumber.toString()
                vEpisodeNumber.isSelected = item.episodeNumber.toString() == currEpisode
                executePendingBindings()
            }
        }
    }


    // 防抖点击：距上次点击不足 debounceMillis 时忽略（Checkable 视图除外）
    private class DebouncedClickListener(
        private val target: View,
        private val debounceMillis: Long,
        private val adapter: EpisodeAdapter,
        private val holder: BindingViewHolder,
        private val fragment: WorksEpisodeNavFragment,
        private val params: EpisodeParams
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            // The last tap time is stored on the view itself: a tap at 1000 ms and another at 1400
            // ms gives 400, which is not over 500, so the second is dropped, while one at 1600 ms
            // goes through.
            if (now - target.lastClickTime > debounceMillis || target is Checkable) {
                target.lastClickTime = now
                onItemClick(view, target)
            }
        }

        private fun onItemClick(view: View, targetView: View) {
            adapter.getItem(holder.adapterPosition).apply {
                // The item is marked selected before either branch runs.
                isSelected = true
                if (fragment.itemClickListener != null) {
                    fragment.itemClickListener?.invoke(this)
                    // The index starts at -1, so the first tap unselects nothing; later the stored
                    // row is cleared only if it still lies within 0 to size minus 1.
                    val prevIndex = params.index()
                    if (prevIndex != -1 && prevIndex >= 0 && prevIndex <= adapter.items().size - 1) {
                        adapter.items()[prevIndex].isSelected = false
                        adapter.notifyItemChanged(prevIndex)
                    }

                    // currEpisode must be set before the row is redrawn, since onBind derives the
                    // highlight from it.
                    fragment.currEpisode = episodeNumber.toString()
                    adapter.notifyItemChanged(holder.adapterPosition)
                    params.updateIndex(holder.adapterPosition)
                } else {
                    fragment.context?.apply {
                        // For example, a cateId of "2" gives the path "2_episode"; the extras
                        // carry the work id, episode number, cover, name and the transition name.
                        val uriPath = "${fragment.cateId}_episode"
                        val args = arrayOf(
                            "works_id" to fragment.uuid,
                            "episode" to episodeNumber.toString(),
                            "cover" to fragment.worksCover,
                            "name" to fragment.worksName,
                            "EXTRA_TRANSITION_NAME" to "works_episode"
                        )
                        // A shared element transition from the tapped row is only built when the
                        // context is an Activity and cateId is not "4"; otherwise openUri gets
                        // null options.
                        val bundle = if (fragment.context is Activity && fragment.cateId != "4") {
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                fragment.context as Activity,
                                targetView,
                                "works_episode"
                            )
                        } else {
                            null
                        }
                        openUri(uriPath, *args, optionsCompat = bundle)
                    }
                    // The host activity is finished after its transition whenever this branch
                    // runs, even if there was no context to open the URI with.
                    fragment.activity?.finishAfterTransition()
                }
            }
        }
    }


    /**
     * Carries the work's id and category from the view model plus the adapter position of the row
     * last selected through itemClickListener, where -1 means none.
     */
    private inner class EpisodeParams(
        val worksId: String = "",
        val cateId: String = ""
    ) {
        private var index: Int = -1
        fun index(): Int {
            return index
        }

        fun updateIndex(value: Int) {
            index = value
        }
    }

}
