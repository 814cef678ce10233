/*
 * The edit dialog uses EditAlbumViewModel, built from the activity's cate id and the album_id
 * argument, and shares albumForm with the create dialog; an emission from modifySuccess refreshes
 * the list and closes the dialog.
 */
package com.misalia.wanxiangapp.ui.create.album

import androidx.lifecycle.ViewModelProvider
import app.common.BaseBindingDialog
import app.ui.binding.DialogEditAlbumBinding
import com.misalia.wanxiangapp.ui.create.viewmodel.EditAlbumViewModel

/** An album's name and description changed (arguments album_id, name, desc; EditAlbumViewModel, bound two-way). */
class EditAlbumDialog : BaseBindingDialog<DialogEditAlbumBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(
            this,
            EditAlbumViewModel.EditAlbumViewModelFactory(AlbumListFragment.cateId(this), requireArguments().getLong("album_id"))
        )[EditAlbumViewModel::class.java]
    }

    override fun initView() {
        // The fields are filled only while name is still null. A view model kept across recreation
        // therefore keeps the user's edits instead of taking the arguments again.
        if (viewModel.name.value == null) {
            viewModel.setNameAndDescription(requireArguments().getString("name"), requireArguments().getString("desc"))
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.tvDialogTitle.text = "编辑专辑"
        // The create layout is reused; only the title and the send button are relabelled.
        binding.btnCreate.text = "保存"
    }

    override fun bindListeners() =
        albumForm(binding.btnClose, binding.btnCreate, binding.inputLayoutName, viewModel, viewModel.modifySuccess) { viewModel.modify() }
}
