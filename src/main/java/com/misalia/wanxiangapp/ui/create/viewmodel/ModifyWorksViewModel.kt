/*
 * Edits a released work in place. setWorksData copies the work's name, description, cover and
 * content path into the bound fields, and the pickers report new cover and content paths through
 * the setters. save writes the edits back into the same WorksData and hands a modify to the kind's
 * release manager. setWorksData must come first: until then hasChanges is false and save fails.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.ui.create.release_works.WorksReleaseManager
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.db.entity.WorksData

/**
 * A released music, video, photo or illustration work being changed: its name, description and
 * cover as the modify layouts bind them, a new cover picked and cropped, new content picked.
 */
class ModifyWorksViewModel : BaseViewModel() {

    val name = MutableLiveData<String>()

    val desc = MutableLiveData<String>()

    /** The cover shown: the work's own, or the newly picked one. */
    val cover = MutableLiveData<String>()

    /**
     * The row being edited; save changes this same object.
     */
    private var worksData: WorksData? = null

    /** The newly picked cover's local path, null while the cover is unchanged. */
    private var imagePath: String? = null

    private var previewPath = ""

    /** The content: the work's uploaded path, or a newly picked local one. */
    var contentPath = ""
        private set

    /**
     * True only when the last picked content differs from the work's path, so picking the original
     * back clears it.
     */
    private var contentChanged = false

    var fileList = arrayListOf<String>()

    var originFileList = arrayListOf<String>()

    fun setWorksData(data: WorksData?) {
        worksData = data ?: return
        name.value = data.name
        desc.value = data.desc
        cover.value = data.getShowCover()
        contentPath = data.path
        previewPath = data.path
        // An empty path leaves the previous list in place.
        if (data.path.isNotEmpty()) originFileList = arrayListOf(*data.paths)
    }

    fun setImagePath(path: String) {
        imagePath = path
    }

    fun setPreviewPath(path: String) {
        previewPath = path
    }

    fun setContentPath(path: String) {
        contentChanged = path != worksData?.path
        contentPath = path
    }

    fun hasChanges(): Boolean {
        val works = worksData ?: return false
        // A null description counts as empty, but the name is compared as it is, so a null name
        // differs from any stored name.
        return name.value != works.name || desc.value.orEmpty() != works.desc ||
            imagePath != null || contentChanged
    }

    /** The id of the work request that uploads the change, once saved. */
    fun getWorkUuid(): String = worksData?.workerUUID.orEmpty()

    /**
     * Keeps the changed work (edit) and hands it to its kind's release manager, which uploads a new
     * cover or content and modifies the work in the background, submitting it for review if asked.
     */
    suspend fun save(isSubmit: Boolean): Result<Any?> {
        val works = worksData ?: return Result.failure()
        works.name = name.value.orEmpty()
        works.desc = desc.value.orEmpty()
        // What is unchanged goes back as the key it is stored under (cover_origin, *_path_origin).
        if (imagePath != null) works.localCover = imagePath!! else {
            works.cover = works.localCover
            works.localCover = ""
        }
        if (contentChanged) works.localPath = contentPath else {
            works.path = works.localPath
            works.localPath = ""
        }
        works.edit = true
        works.applyUpdate = isSubmit
        // applyUpdate carries the submit choice, and approvalStatus is reset to -1, the same value
        // a new release starts with.
        works.approvalStatus = -1
        val manager = WorksReleaseManager.of(works.cateId, works) ?: return Result.failure()
        // The music and video managers build the same modify request whatever contentChanged is.
        manager.modify(contentChanged, isSubmit)
        // Success means only that the change was handed over; the upload runs later.
        return Result.success()
    }
}
