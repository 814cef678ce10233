/*
 * Backs a screen that lists one category's works page by page, lets the user tick some, and adds
 * the ticked ones to an album. refresh loads page 1 into PageDataDispose, and loadWorksList
 * fetches its current page while it still reports more data; worksList and noMoreData mirror its
 * LiveData. updateSelectList must run before isSelectListEmpty or addWorksToAlbum, since both read
 * the snapshot it stores.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.entitiy.Album
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.repository.CreateWorksRepository

class SelectAlbumWorksViewModel(val cateId: String, val cateName: String) : BaseViewModel() {
    private val createWorksRepository = CreateWorksRepository.newInstance()
    private val pageDataDispose = PageDataDispose<WorksData>()
    private var selectList: MutableList<WorksData>? = null

    val cover = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    val worksList: LiveData<List<WorksData>> = pageDataDispose.liveDataList.map { it }
    val noMoreData: LiveData<Boolean> = pageDataDispose.noMoreData.map { it }

    private fun clearSelectList() {
        selectList?.clear()
    }

    fun refresh() {
        launch {
            val list = createWorksRepository.getWorksByCate(cateId, cateName, 1)
            pageDataDispose.refresh(list)
        }
    }

    fun isSelectListEmpty(): Boolean {
        return selectList.isNullOrEmpty()
    }

    fun updateSelectList() {
        // Keeps only items whose observableSelected flag is set, and toSet drops duplicates by
        // WorksData equality; the result is null when no list has loaded yet.
        selectList = worksList.value?.filter {
            it.observableSelected.get()
        }?.toSet()?.toMutableList()
    }

    fun addWorksToAlbum(startIndex: Int, album: Album, callback: (Boolean) -> Unit) {
        launch {
            val map = mutableMapOf<String, String>()
            // If selectList is still null, no request is sent and the callback is never invoked.
            selectList?.let { list ->
                list.forEachIndexed { index, worksData ->
                    map["issue[$index][id]"] = ""
                    map["issue[$index][resource_id]"] = worksData.id
                    // Sort numbers continue from startIndex: with startIndex 3, two selected works
                    // get sort 3 and 4.
                    map["issue[$index][sort]"] = (index + startIndex).toString()
                }
                val response = createWorksRepository.addAlbum(album.id, cateId, album.name, album.desc, map)
                callback(response.isSuccess)
            }
        }
    }

    fun loadWorksList() {
        // No request is made once paging reports no further data.
        val hasMoreData = pageDataDispose.hasMoreData()
        if (hasMoreData) {
            launch {
                val list = createWorksRepository.getWorksByCate(cateId, cateName, pageDataDispose.page)
                pageDataDispose.dispose(list)
            }
        }
    }

    fun hasMoreData(): Boolean {
        return pageDataDispose.hasMoreData()
    }

    class SelectAlbumWorksViewModelFactory(private val cateId: String, private val cateName: String) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the result is cast, so this factory only suits requests
            // for SelectAlbumWorksViewModel.
            return SelectAlbumWorksViewModel(
                cateId,
                cateName
            ) as T
        }
    }
}
