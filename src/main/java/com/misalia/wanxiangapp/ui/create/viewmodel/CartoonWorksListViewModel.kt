/*
 * Pages the creator's works of one kind and release type into a single LiveData list. Each load
 * fetches the next backend page and adds it to the released works gathered so far. It then
 * rebuilds the list as a placeholder row with an empty id, then this device's uploading or failed
 * rows, then every released work. refreshWorksList restarts from page 1, and subclasses change the
 * kind through cateId and findUploading.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.repository.CreateWorksRepository

/**
 * The creator's cartoons of one release type (0 comic, 1 animation) as CreateWorksListAdapter
 * takes them: the add tile's place first, then the works still uploading or failed on this device,
 * then the backend's pages.
 */
open class CartoonWorksListViewModel : BaseViewModel() {

    /** The kind of works listed: 1 cartoon. */
    protected open val cateId = "1"

    /** This device's rows of the kind and release type that are uploading or failed. */
    protected open suspend fun findUploading(releaseType: Int) =
        AppDataBase.getInstance().worksDao().findByUidAndTypeCate1Suspend(AppClient.getUid(), releaseType)

    private val repository = CreateWorksRepository.getInstance()

    private var page = 1

    private val released = mutableListOf<WorksData>()

    private val mutableWorksList = MutableLiveData<MutableList<WorksData>>()
    val worksList: LiveData<MutableList<WorksData>> = mutableWorksList

    val noMoreData = MutableLiveData(false)

    /**
     * True until a page reports isLastPage; a null value also counts as more data.
     */
    fun hasMoreData() = noMoreData.value != true

    fun loadWorksList(releaseType: Int) {
        launch {
            val pageEntity = repository.loadWorks(cateId, releaseType, page)
            // A first page restarts the released list, so a refresh replaces it; later pages
            // append.
            if (pageEntity.currentPage == 1) released.clear()
            released.addAll(pageEntity.data.orEmpty())
            // The next call asks for the page after the one returned, e.g. currentPage 2 sets page
            // to 3.
            page = pageEntity.currentPage + 1
            noMoreData.value = pageEntity.isLastPage
            val uploading = findUploading(releaseType).orEmpty()
            // The local rows are read again on every load, so uploads that finished or failed
            // since the last page drop out or appear.
            mutableWorksList.value = (listOf(WorksData(id = "")) + uploading + released).toMutableList()
        }
    }

    fun refreshWorksList(releaseType: Int) {
        page = 1
        noMoreData.value = false
        loadWorksList(releaseType)
    }
}
