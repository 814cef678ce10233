/*
 * Stacks the banner row above the columns in one list through a ConcatAdapter. The view model's
 * banner list drives the banner row. An update to any of the four works lists rebuilds every
 * column from the lists' current values, skipping lists not yet loaded, so columns appear as their
 * data arrives. Pull-to-refresh fetches again, and every list update or result stops the refresh
 * indicator.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.HomeHotBinding
import app.util.ext.stopRefresh
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory.Type
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.ui.home.adapter.BannerAdapter
import com.misalia.wanxiangapp.ui.home.adapter.HomeColumnAdapter
import com.misalia.wanxiangapp.ui.home.entity.HomeSpecialColumn
import com.misalia.wanxiangapp.ui.home.viewmodel.HotFragmentViewModel

/**
 * The hot tab: the banners, the 7-day hot list and a recommended column of each kind.
 */
class HotFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): HotFragment = HotFragment()
    }

    private lateinit var binding: HomeHotBinding
    private val viewModel: HotFragmentViewModel by viewModels()
    /**
     * Created with the fragment, so it outlives a recreated view; columns, by contrast, is rebuilt
     * in initView.
     */
    private val banners = BannerAdapter()
    private lateinit var columns: HomeColumnAdapter

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = HomeHotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Built here because it needs viewLifecycleOwner, which only exists once the view has been
        // created.
        columns = HomeColumnAdapter(viewLifecycleOwner)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The banner row comes first. While no banners are loaded it has zero rows, so the columns
        // start at the top.
        binding.recyclerView.adapter = ConcatAdapter(banners, columns)
        binding.smartRefresh.setOnRefreshListener { viewModel.fetchData(true) }
        // submitList treats a null list as empty, which removes the banner row.
        viewModel.bannerList.observe(viewLifecycleOwner) { banners.submitList(it) }
        listOf(viewModel.hotList, viewModel.comicAnimationList, viewModel.literatureList, viewModel.musicList).forEach { list ->
            list.observe(viewLifecycleOwner) { showColumns() }
        }
        // Stops the indicator here as well, so it also ends when only a result arrives and no list
        // does.
        viewModel.result.observe(viewLifecycleOwner) {
            binding.smartRefresh.stopRefresh()
            showToast(it.mes.orEmpty())
        }
    }

    private fun showColumns() {
        binding.smartRefresh.stopRefresh()
        // listOfNotNull drops lists that are still null. For example, with only hotList and
        // musicList loaded, two columns show, the hot one first. The order written here is the
        // display order.
        columns.submitList(listOfNotNull(
            viewModel.hotList.value?.let { HomeSpecialColumn(getString(R.string.hot_seven_days), UrlConstant.HOT_INDEX_NEW, data = it) },
            viewModel.comicAnimationList.value?.let { HomeSpecialColumn(getString(R.string.cartoon), "cartoon_new", "1", type = Type.COMIC_COVER, data = it) },
            viewModel.literatureList.value?.let { HomeSpecialColumn(getString(R.string.literature), "literature_new", "3", type = Type.LITERATURE_COVER, data = it) },
            viewModel.musicList.value?.let { HomeSpecialColumn(getString(R.string.music), "music_new", "2", type = Type.MUSIC_COVER, data = it) },
        ))
    }

    override fun lazyLoad() {
        // Clears isNeedLoad before the first fetch. Later reloads come from pull-to-refresh
        // through fetchData(true).
        isNeedLoad = false
        viewModel.fetchData()
    }
}
