/*
 * Writes a share in a project: picked pictures or a video go to a background
 * CreateProjectShareWorker, and the text goes straight to the repository in a coroutine. initView
 * builds a three-column grid over fileList. onActivityResult fills fileList from the picker
 * dialog. send reads fileList and the text field when the toolbar's right button is tapped. The
 * adapter, the picker result and send all work on the same fileList, so each change to it is
 * followed by an adapter update.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.common.BaseBindingFragment
import app.ui.adapter.UploadImageAdapter
import app.ui.binding.ShareContentBinding
import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog
import com.misalia.wanxiangapp.entitiy.UploadFileEntity
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.workers.CreateProjectShareWorker
import kotlinx.coroutines.launch

/**
 * A share written in the project of project_id (the share tab's add button): its text is added at
 * once, its pictures or video through CreateProjectShareWorker, which uploads them and adds them.
 */
class CreateShareContentFragment : BaseBindingFragment<ShareContentBinding>() {

    /**
     * Shown by fileAdapter; send turns it into the worker's content_paths.
     */
    private val fileList = arrayListOf<UploadFileEntity>()
    private val uploadDialog by lazy { UploadImageDialog.newInstance() }
    private lateinit var fileAdapter: UploadImageAdapter

    override fun initView() {
        // Removing a file shows the add cell again, since fewer than nine remain. The add cell
        // opens the picker with 9 minus the count, e.g. 4 picked passes 5, and whether nothing is
        // picked yet.
        fileAdapter = UploadImageAdapter(this, fileList, { fileAdapter.removeItem(it); fileAdapter.setHideAdd(false) }) {
            uploadDialog.show(childFragmentManager, 9 - fileList.size, fileList.isEmpty(), true)
        }
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rv.adapter = fileAdapter
        binding.toolbar.setRightText("发送")
    }

    override fun initListener() {
        binding.toolbar.setBackOnClickListener { findNavController().popBackStack() }
        binding.toolbar.setRightOnClickListener { send() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        uploadDialog.pickedImages(requestCode, resultCode, data).forEach {
            // A file is a video when the resolver's content type starts with "video"; an unknown
            // type counts as a picture.
            fileList.add(UploadFileEntity(fileUri = it, isVideo = requireContext().contentResolver.getType(it)?.startsWith("video") == true))
        }
        fileAdapter.notifyDataSetChanged()
        // The add cell hides at nine files, or as soon as any file is a video.
        fileAdapter.setHideAdd(fileList.size >= 9 || fileList.any { it.isVideo })
    }

    private fun send() {
        // Without arguments nothing is sent; a missing project_id key reads as 0.
        val projectId = arguments?.getLong("project_id") ?: return
        val text = binding.etContent.text?.toString()?.trim().orEmpty()
        if (fileList.isNotEmpty()) {
            // file_type is 2 if any file is a video, else 1, so a list with one video is sent as
            // video.
            val request = OneTimeWorkRequestBuilder<CreateProjectShareWorker>().setInputData(
                workDataOf(
                    "file_type" to if (fileList.any { it.isVideo }) 2 else 1,
                    "content_paths" to Array(fileList.size) { fileList[it].fileUri.toString() },
                    "project_id" to projectId
                )
            ).build()
            WorkManager.getInstance(requireContext()).enqueue(request)
        }
        // With files but no text, only the worker uploads and the screen closes at once. Text is
        // posted here whether or not there are files, and so is empty text when there are no
        // files.
        if (text.isEmpty() && fileList.isNotEmpty()) {
            findNavController().popBackStack()
            return
        }
        lifecycleScope.launch {
            val result = try {
                CooperationRepository.getInstance().uploadProjectFile(projectId, text, 0, 0)
            } catch (e: Exception) {
                null
            }
            if (result?.isSuccess == true) findNavController().popBackStack()
            else showToast(result?.mes ?: "分享失败")
        }
    }
}
