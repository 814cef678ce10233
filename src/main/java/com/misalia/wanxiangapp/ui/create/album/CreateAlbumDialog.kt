/*
 * The create dialog binds CreateAlbumViewModel to its layout for two-way input. albumForm, which
 * EditAlbumDialog also uses, sets up closing, sending, success and failure for both dialogs. Here
 * success means an emission from the view model's albumId.
 */
package com.misalia.wanxiangapp.ui.create.album

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.common.BaseBindingDialog
import app.ui.binding.DialogCreateAlbumBinding
import com.google.android.material.textfield.TextInputLayout
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateAlbumViewModel

/** A new album of the activity's kind: its name and description (CreateAlbumViewModel, bound two-way). */
class CreateAlbumDialog : BaseBindingDialog<DialogCreateAlbumBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this, CreateAlbumViewModel.CreateAlbumViewModelFactory(AlbumListFragment.cateId(this)))[CreateAlbumViewModel::class.java]
    }

    override fun initView() {
        // Two-way binding needs a lifecycle owner to observe the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.tvDialogTitle.text = "新建专辑"
    }

    override fun bindListeners() =
        albumForm(binding.btnClose, binding.btnCreate, binding.inputLayoutName, viewModel, viewModel.albumId) { viewModel.createAlbum() }
}

/**
 * An album dialog's buttons: close, and send, whose answer (done) tells the album list and closes the
 * dialog; a failure shows under the name.
 */
internal fun DialogFragment.albumForm(
    close: View, button: View, name: TextInputLayout, viewModel: BaseViewModel, done: LiveData<*>, send: () -> Unit
) {
    // The dialog takes the full screen width, and its height follows the content.
    requireDialog().window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    close.setOnClickListener { dismiss() }
    button.setOnClickListener { send() }
    // Any emission counts as success, whatever its value. The CHANGED result goes to
    // parentFragmentManager, which for these dialogs is the album list's childFragmentManager,
    // where the list listens.
    done.observe(viewLifecycleOwner) {
        parentFragmentManager.setFragmentResult(AlbumListFragment.CHANGED, Bundle())
        dismiss()
    }
    // The message shows as the name field's error; a null message clears it.
    viewModel.result.observe(viewLifecycleOwner) { name.error = it.mes }
}
