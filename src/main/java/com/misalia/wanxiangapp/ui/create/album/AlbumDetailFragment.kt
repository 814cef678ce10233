/*
 * The album's works are not fetched per album. The shared SelectAlbumWorksViewModel pages through
 * all works of the activity's kind, and each list it emits is filtered to the works whose albumIds
 * hold this album's id. The view model is scoped to this fragment's back-stack entry, so the works
 * picker shares its loaded pages and its selection, and when the picker pops back, the observer
 * here filters the list again. The add cell opens the picker with this fragment's arguments plus
 * start_index.
 */
package com.misalia.wanxiangapp.ui.create.album

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.album.works.WorksAdapter
import app.common.BaseBindingFragment
import app.ui.binding.FragmentCreateAlbumDetailBinding
import app.ui.create.adapter.AlbumWorksCoverItem
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.AlbumWorksData
import com.misalia.wanxiangapp.ui.create.viewmodel.SelectAlbumWorksViewModel

/**
 * An album (arguments album_id, name, desc): its works, which the works of its kind name as theirs,
 * after the add cell, which opens the works picker.
 */
class AlbumDetailFragment : BaseBindingFragment<FragmentCreateAlbumDetailBinding>() {

    /**
     * Lazy, because findNavController needs the fragment to be attached.
     */
    private val viewModel by lazy { viewModel(this) }

    /**
     * The adapter holds this same list. It is cleared and refilled in place and then notified, so
     * it is never replaced.
     */
    private val works = mutableListOf<AlbumWorksData>()

    private val adapter = WorksAdapter(AlbumWorksCoverItem("3:4"), works) {
        // start_index is the number of works shown right now; with 5 works, the first one added
        // gets index 5. The copied arguments carry album_id, name and desc on to the picker.
        findNavController().navigate(R.id.selectAlbumWorksFragment, Bundle(requireArguments()).apply { putInt("start_index", works.size) })
    }

    override fun initView() {
        binding.toolbar.title = requireArguments().getString("name")
        binding.toolbar.subtitle = requireArguments().getString("desc")
        binding.toolbarAction.visibility = View.GONE
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        binding.smartRefresh.setOnRefreshListener { viewModel.refresh() }
        binding.smartRefresh.setOnLoadMoreListener { if (viewModel.hasMoreData()) viewModel.loadWorksList() else it.finishLoadMore() }
    }

    override fun observeViewModel() {
        val albumId = requireArguments().getLong("album_id")
        viewModel.worksList.observe(viewLifecycleOwner) { list ->
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            // Rebuilt from every emission, so only works in the latest list that name this album
            // are shown.
            works.clear()
            // A work whose albumIds is null is left out.
            list.filter { it.albumIds?.contains(albumId) == true }
                .mapTo(works) { AlbumWorksData(resourceId = it.id, name = it.name, cover = it.cover) }
            adapter.notifyDataSetChanged()
        }
        viewModel.noMoreData.observe(viewLifecycleOwner) { binding.smartRefresh.setNoMoreData(it) }
        // Errors only show a toast; a pending refresh or load is not ended as failed here.
        viewModel.result.observe(viewLifecycleOwner) { showToast(it.mes.orEmpty()) }
    }

    override fun loadInitialData() = viewModel.refresh()

    /**
     * A caller must be albumDetailFragment itself or a screen above it on the back stack;
     * getBackStackEntry throws otherwise.
     */
    companion object {
        /** The works of the activity's kind, kept while the album's detail stays on the back stack. */
        fun viewModel(fragment: Fragment): SelectAlbumWorksViewModel = ViewModelProvider(
            fragment.findNavController().getBackStackEntry(R.id.albumDetailFragment),
            SelectAlbumWorksViewModel.SelectAlbumWorksViewModelFactory(AlbumListFragment.cateId(fragment), AlbumListFragment.cateName(fragment))
        )[SelectAlbumWorksViewModel::class.java]
    }
}
