/*
 * Reads the tab's cate id and data URL from its arguments and shows a banner header above a list
 * of columns. lazyLoad and pull-to-refresh run the same load: the first page of works plus the
 * cate tags. Each works list or tag update rebuilds all columns from the current values. Banner
 * updates refill the header through BannerAdapter.show, and the refresh stops when the first load
 * reports its status.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.tabs.HomeTabData
import app.ui.binding.HomeBannerBinding
import app.ui.binding.HomeWorksListBinding
import app.util.ext.stopRefresh
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory.Type
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.ui.home.adapter.BannerAdapter
import com.misalia.wanxiangapp.ui.home.adapter.HomeColumnAdapter
import com.misalia.wanxiangapp.ui.home.entity.HomeSpecialColumn
import com.misalia.wanxiangapp.ui.home.viewmodel.WorksViewModel

/**
 * A kind tab (comic and animation, literature, music, video, photography, illustration): its
 * banners, the newest works, the recommended works, and a column for each second-level category
 * whose "more" lists its works.
 */
class WorksFragment : BaseFragment() {

    companion object {
        /**
         * The page size requested by the first load of the works lists.
         */
        private const val PAGE_SIZE = 6

        @JvmStatic
        fun newInstance(tab: HomeTabData): WorksFragment = WorksFragment().apply {
            // The tab id is stored as a string. cateId and type read it back from these arguments
            // on every access.
            arguments = bundleOf("cate_id" to tab.tabId.toString(), "data_url" to tab.dataUrl)
        }
    }

    private lateinit var binding: HomeWorksListBinding
    private val viewModel: WorksViewModel by viewModels()
    private lateinit var columns: HomeColumnAdapter
    private val cateId get() = requireArguments().getString("cate_id").orEmpty()
    /**
     * Type.ofCate is looked up again on every read.
     */
    private val type get() = Type.ofCate(cateId)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = HomeWorksListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // With attachToRoot true, the header is added directly to the nested scroll layout,
        // outside the RecyclerView, so it needs no adapter row.
        val head = HomeBannerBinding.inflate(layoutInflater, binding.nestedScrollLayout, true)
        columns = HomeColumnAdapter(viewLifecycleOwner)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = columns
        binding.smartRefresh.setOnRefreshListener { load() }
        viewModel.bannerList.observe(viewLifecycleOwner) { BannerAdapter.show(head.banner, it) }
        listOf(viewModel.newWorksList, viewModel.recommendWorksList, viewModel.recommendComicList).forEach { list ->
            list.observe(viewLifecycleOwner) { showColumns() }
        }
        viewModel.cateTags.observe(viewLifecycleOwner) { showColumns() }
        // Only the first load's status stops the refresh; the arrival of the tags does not.
        viewModel.firstLoadStatus.observe(viewLifecycleOwner) { binding.smartRefresh.stopRefresh() }
    }

    private fun showColumns() {
        val url = requireArguments().getString("data_url").orEmpty()
        // Cate "1" shows its recommended works with animation covers. Every other column, and
        // every other cate, uses type.
        val comicType = if (cateId == "1") Type.ANIMATION_COVER else type
        // Loaded lists come first, in a fixed order, followed by one column per tag, named after
        // the tag and passing its id. For example, two tags with all three lists loaded give five
        // columns; before any list loads, only the two tag columns show.
        columns.submitList(listOfNotNull(
            viewModel.newWorksList.value?.let { HomeSpecialColumn(getString(R.string.newest), url, cateId, type = type, data = it) },
            viewModel.recommendWorksList.value?.let { HomeSpecialColumn(getString(R.string.subject_recommend), url, cateId, "Hot", comicType, data = it) },
            viewModel.recommendComicList.value?.let { HomeSpecialColumn(getString(R.string.cartoon), url, cateId, "Hot", type, data = it) },
        ) + viewModel.cateTags.value.orEmpty().map { HomeSpecialColumn(it.name.orEmpty(), url, cateId, it.id, type) })
    }

    private fun load() {
        // Both requests run on every load, and neither waits for the other.
        viewModel.firstLoadData(cateId, PAGE_SIZE)
        viewModel.loadCateTags(cateId)
    }

    override fun lazyLoad() {
        isNeedLoad = false
        load()
    }
}
