/*
 * The album list gets its cate id from the activity's intent extras and loads through
 * AlbumListViewModel; each emission replaces the rows and redraws them. The create and edit
 * dialogs are shown on childFragmentManager. Their CHANGED result is posted to that same manager,
 * which is their parent manager, so the listener here refreshes the list. Deleting sets the view
 * model's selectedAlbum and then calls delAlbum. albumArguments builds the id, name and desc that
 * travel to the detail screen and the edit dialog.
 */
package com.misalia.wanxiangapp.ui.create.album

import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseBindingFragment
import app.common.BaseViewHolder
import app.ui.binding.AlbumItemBinding
import app.ui.binding.FragmentAlbumListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Album
import com.misalia.wanxiangapp.ui.create.viewmodel.AlbumListViewModel

/**
 * The albums of the activity's kind: the right button creates one, a row opens its detail, its
 * more button edits or deletes it.
 */
class AlbumListFragment : BaseBindingFragment<FragmentAlbumListBinding>() {

    /**
     * Lazy, because cateId reads requireActivity, which works only once the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, AlbumListViewModel.AlbumListViewModelFactory(cateId(this)))[AlbumListViewModel::class.java]
    }

    private val albums = mutableListOf<Album>()

    private val adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
        override fun getItemCount() = albums.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(parent, R.layout.item_album).apply {
                val row = AlbumItemBinding.bind(itemView)
                // The position is read at click time, not when the holder is created, so a
                // recycled holder opens the album it now shows.
                itemView.setOnClickListener { openAlbum(albums[bindingAdapterPosition]) }
                row.imgMore.setOnClickListener { showMenu(albums[bindingAdapterPosition]) }
            }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Only the name is bound here; the click listeners are attached once, in
            // onCreateViewHolder.
            AlbumItemBinding.bind(holder.itemView).albumName.text = albums[position].name
        }
    }

    override fun initView() {
        binding.toolbar.title = "专辑"
        binding.toolbar.setRightText("新建")
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        binding.toolbar.setRightOnClickListener {
            CreateAlbumDialog().show(childFragmentManager, null)
        }
        binding.smartRefresh.setOnRefreshListener { viewModel.refresh() }
        // Registered on viewLifecycleOwner, so the listener goes away with the view and is
        // registered again by the next initListener.
        childFragmentManager.setFragmentResultListener(CHANGED, viewLifecycleOwner) { _, _ -> viewModel.refresh() }
    }

    override fun observeViewModel() {
        viewModel.albums.observe(viewLifecycleOwner) {
            binding.smartRefresh.finishRefresh()
            albums.clear()
            // A null list shows as empty.
            albums.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
        }
        viewModel.result.observe(viewLifecycleOwner) {
            // The refresh is ended as failed, and the view model's message is shown.
            binding.smartRefresh.finishRefresh(false)
            showToast(it.mes.orEmpty())
        }
    }

    /**
     * The first load calls getData; a pull calls refresh.
     */
    override fun loadInitialData() = viewModel.getData()

    private fun openAlbum(album: Album) {
        findNavController().navigate(R.id.albumDetailFragment, albumArguments(album))
    }

    private fun showMenu(album: Album) {
        MaterialAlertDialogBuilder(requireContext())
            .setAdapter(ArrayAdapter(requireContext(), R.layout.item_menu, arrayOf("编辑", "删除"))) { _, which ->
                if (which == 0) {
                    EditAlbumDialog().apply { arguments = albumArguments(album) }.show(childFragmentManager, null)
                } else {
                    // delAlbum acts on selectedAlbum, so that must be set first. Only a failed
                    // delete is reported here.
                    viewModel.selectedAlbum = album
                    viewModel.delAlbum { deleted, mes -> if (!deleted) showToast(mes.orEmpty()) }
                }
            }
            .create().show()
    }

    companion object {
        /** The fragment result by which a dialog tells the list that an album was created or changed. */
        const val CHANGED = "album_changed"

        /**
         * The keys album_id, name and desc are the ones read by the detail screen, the edit dialog
         * and the works picker.
         */
        fun albumArguments(album: Album) = bundleOf("album_id" to album.id, "name" to album.name, "desc" to album.desc)

        /**
         * If the extra is missing, this returns an empty string instead of null.
         */
        fun cateId(fragment: Fragment) = fragment.requireActivity().intent.getStringExtra("cate_id").orEmpty()

        fun cateName(fragment: Fragment) = fragment.requireActivity().intent.getStringExtra("cate_name").orEmpty()
    }
}
