/*
 * The picker uses the view model of AlbumDetailFragment's back-stack entry, so pages loaded here
 * also reach the detail screen. WorksAdapter2 shows the works of the kind as they are paged in. On
 * confirm, addWorks collects the ticked works into the view model, stops if none are ticked, and
 * sends them with start_index and the album rebuilt from the arguments. Success pops back to the
 * detail screen; failure shows a toast.
 */
package com.misalia.wanxiangapp.ui.create.album

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.album.works.WorksAdapter2
import app.common.BaseBindingFragment
import app.ui.binding.SelectWorksBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Album
import com.misalia.wanxiangapp.ui.create.fragment.CartoonWorksListFragment
import com.misalia.wanxiangapp.ui.create.viewmodel.SelectAlbumWorksViewModel

/**
 * The works picker of an album (its detail's arguments and start_index, the sort of the first
 * work added): the works of the kind, ticked ones added to the album in their order.
 */
class SelectAlbumWorksFragment : BaseBindingFragment<SelectWorksBinding>() {

    /**
     * Lazy, because the shared view model is looked up through the nav controller.
     */
    private val viewModel: SelectAlbumWorksViewModel by lazy { AlbumDetailFragment.viewModel(this) }

    private val adapter by lazy {
        WorksAdapter2(requireArguments().getLong("album_id"), CartoonWorksListFragment.CoverItem(R.layout.item_create_video_cover, "3:4"))
    }

    override fun initView() {
        binding.toolbar.title = "选择作品"
        binding.toolbar.setRightText("确定")
        binding.recycleView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recycleView.adapter = adapter
    }

    override fun initListener() {
        // Back pops only the picker, which returns to the album's detail.
        binding.toolbar.setBackOnClickListener { findNavController().popBackStack() }
        binding.toolbar.setRightOnClickListener { addWorks() }
        binding.smartRefresh.setOnRefreshListener { viewModel.refresh() }
        binding.smartRefresh.setOnLoadMoreListener { if (viewModel.hasMoreData()) viewModel.loadWorksList() else it.finishLoadMore() }
    }

    override fun observeViewModel() {
        viewModel.worksList.observe(viewLifecycleOwner) {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            adapter.submitList(it)
        }
        viewModel.noMoreData.observe(viewLifecycleOwner) { binding.smartRefresh.setNoMoreData(it) }
    }

    private fun addWorks() {
        // The selection is gathered from the list before the empty check reads it.
        viewModel.updateSelectList()
        if (viewModel.isSelectListEmpty()) {
            showToast("请选择作品")
            return
        }
        val arguments = requireArguments()
        // The album is built from the arguments the detail screen passed on; nothing is fetched.
        val album = Album(arguments.getLong("album_id"), arguments.getString("name"), arguments.getString("desc"))
        // start_index falls back to 0 when it is absent.
        viewModel.addWorksToAlbum(arguments.getInt("start_index"), album) { added ->
            if (added) findNavController().popBackStack() else showToast("添加失败")
        }
    }
}
