/*
 * Shows one event fetched by its match_id. The activity makes a single request. On success it
 * loads the background image and builds one pager tab per works category the event accepts. Each
 * tab is a MatchWorksFragment that gets the id, the category and the top image through its
 * arguments. The fragment loads the first page of the event's works in that category, refreshes on
 * pull, and has a join button that calls joinMatch. Failures in both the activity and the fragment
 * are shown as the error's message, either as a toast or on the join row.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.glide.ImageLoader
import app.home.cover.factory.CoverViewTypeFactoryImpl
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ItemMatchJoinBinding
import app.ui.binding.MatchDetailBinding
import app.ui.binding.MatchDetailBinding2
import app.util.ext.showToast
import app.util.ext.stopRefresh
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.adapter.WorksListAdapter
import kotlinx.coroutines.launch

/**
 * An event (extra match_id): its background, and a tab for each kind of works that it takes, with
 * the works entered and the button to join it.
 */
class MatchDetailActivity : BaseViewBindActivity<MatchDetailBinding2>() {

    /**
     * Read again on every use. It is 0 when the extra is missing.
     */
    private val matchId get() = intent.getLongExtra("match_id", 0)

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        // The tabs take their titles from the pager adapter's page titles, which are set once the
        // data arrives.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    override fun initData() {
        lifecycleScope.launch {
            try {
                val result = HomeRepository.getInstance().getMatchResult(matchId)
                val info = result.info
                // On failure or missing info it only shows a toast, and the pager keeps no
                // adapter, so no tabs appear.
                if (!result.isSuccess || info == null) {
                    showToast(result.mes.orEmpty())
                    return@launch
                }
                ImageLoader.getManager(this@MatchDetailActivity).load(info.backgroundImg).placeholder(R.drawable.img_load).into(binding.imgBg)
                // A null category list gives no tabs.
                val types = info.worksTypes.orEmpty()
                // Only the visible page is resumed. The state adapter can drop off-screen
                // fragments and rebuild them later through getItem.
                binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount() = types.size
                    // Every call builds a new fragment from arguments alone, so it can be
                    // recreated from its saved arguments.
                    override fun getItem(position: Int): Fragment = MatchWorksFragment.newInstance(matchId, types[position], info.topImage)
                    override fun getPageTitle(position: Int) = getString(kindName(types[position]))
                }
            } catch (e: Exception) {
                // Any exception thrown while loading or setting up the pager ends up as a toast.
                showToast(e.toErrorResult().mes.orEmpty())
            }
        }
    }

    /**
     * Maps a category id to its tab title, and anything not listed falls back to cartoon. For
     * example, "55" gives photography, while "1" or "99" gives cartoon.
     */
    private fun kindName(cateId: String) = when (cateId) {
        "2" -> R.string.music
        "3" -> R.string.literature
        "4" -> R.string.video
        "55" -> R.string.photography
        "56" -> R.string.illustration
        else -> R.string.cartoon
    }

    /** The works of one kind entered in the event, with the join button. */
    class MatchWorksFragment : Fragment() {

        companion object {
            /**
             * Everything the fragment needs travels in the arguments bundle, because the fragment
             * may be recreated through its no-argument constructor.
             */
            fun newInstance(matchId: Long, cateId: String, topImage: String) = MatchWorksFragment().apply {
                arguments = bundleOf("match_id" to matchId, "cate_id" to cateId, "top_img" to topImage)
            }
        }

        private lateinit var binding: MatchDetailBinding
        private lateinit var adapter: WorksListAdapter

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = MatchDetailBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val args = requireArguments()
            val matchId = args.getLong("match_id")
            // An absent category becomes the empty string before it reaches ofCate.
            val cateId = args.getString("cate_id").orEmpty()
            ImageLoader.getManager(this).load(args.getString("top_img")).placeholder(R.drawable.img_load).into(binding.topImage)
            // Cover layouts follow the tab's category, and covers are bound against the view's
            // lifecycle.
            adapter = WorksListAdapter(CoverViewTypeFactoryImpl(viewLifecycleOwner), ItemViewTypeFactory.Type.ofCate(cateId))
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerView.adapter = adapter
            // The join row is inflated straight into the app bar, so it stays above the grid.
            val join = ItemMatchJoinBinding.inflate(layoutInflater, binding.appbar, true)
            join.btn.setText(R.string.join_match)
            join.btn.setOnClickListener { join(matchId, join) }
            // A pull to refresh reloads the same first page, replacing the list.
            binding.smartRefresh.setOnRefreshListener { load(matchId, cateId) }
            load(matchId, cateId)
        }

        private fun load(matchId: Long, cateId: String) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // Requests only page 1 with no filters, so the tab never shows more than that
                    // first page.
                    val result = HomeRepository.getInstance().getPagedWorks(matchId, cateId, 1, emptyMap())
                    if (result.isSuccess) adapter.submitList(result.info?.data) else requireContext().showToast(result.mes.orEmpty())
                } catch (e: Exception) {
                    requireContext().showToast(e.toErrorResult().mes.orEmpty())
                }
                // Ends the refresh spinner whether the load succeeded or failed.
                binding.smartRefresh.stopRefresh()
            }
        }

        private fun join(matchId: Long, join: ItemMatchJoinBinding) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // Any normal return counts as joined, so the button is disabled and the label
                    // changes.
                    HomeRepository.getInstance().joinMatch(matchId)
                    join.btn.isEnabled = false
                    join.tv.setText(R.string.match_joined)
                } catch (e: Exception) {
                    // On failure the message goes into the row's text and the button stays
                    // enabled.
                    join.tv.text = e.toErrorResult().mes
                }
            }
        }
    }
}
