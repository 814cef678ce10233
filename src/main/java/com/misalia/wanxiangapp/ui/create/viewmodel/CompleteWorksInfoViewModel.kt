/*
 * Holds the fields the info form binds and turns them into a WorksData on release. getSecondCate
 * fills cateTags for the category picker, whose choice lands in cateIds and cateNames. release
 * reads every field at the moment it runs, so the form must be filled first.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.ui.create.release_works.WorksReleaseManager
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.entitiy.CateTag
import com.misalia.wanxiangapp.repository.CreateWorksRepository

/**
 * The info of a new music, video, photo or illustration work as activity_complete_works_info binds
 * it: cover, name, description, categories and when it comes out.
 */
class CompleteWorksInfoViewModel : BaseViewModel() {

    val cover = MutableLiveData<String>()

    val name = MutableLiveData<String>()

    val desc = MutableLiveData<String>()

    /**
     * The chosen categories' names, for display only; release uses cateIds.
     */
    val cateNames = MutableLiveData<String>()

    /**
     * Joined with commas into the work's cate, e.g. ["2", "5"] becomes "2,5"; null gives an empty
     * string.
     */
    val cateIds = MutableLiveData<Array<String>>()

    private val _cateTags = MutableLiveData<ArrayList<CateTag>>()

    val cateTags: LiveData<ArrayList<CateTag>> = _cateTags

    val releaseDate = MutableLiveData<String>()

    val showReleaseDate = MutableLiveData(false)

    /** The second-level categories of the kind, for the category choice. */
    fun getSecondCate(cateId: String) {
        launch {
            _cateTags.value = CreateWorksRepository.getInstance().getCategories(cateId)
        }
    }

    /**
     * Keeps the new work of the kind with its picked content (paths joined by ",") and hands it to
     * the kind's release manager, which uploads it in the background.
     */
    suspend fun release(cateId: String, contentPath: String, isSubmit: Boolean = true) {
        // The picked cover path goes into both localCover and cover, and approvalStatus starts at
        // -1.
        val worksData = WorksData(
            uid = AppClient.getUserId(),
            name = name.value ?: "",
            desc = desc.value ?: "",
            cateId = cateId,
            cate = cateIds.value?.joinToString(",") ?: "",
            localCover = cover.value ?: "",
            cover = cover.value ?: "",
            localPath = contentPath,
            approvalStatus = -1,
            releaseDate = releaseDate.value
        )
        // of gives null for a cateId without a manager, and then nothing is released and nothing
        // is reported.
        WorksReleaseManager.of(cateId, worksData)?.release(isSubmit)
    }
}
