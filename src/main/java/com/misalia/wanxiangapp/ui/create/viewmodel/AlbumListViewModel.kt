/*
 * Keeps the album list for one cateId and deletes a chosen album. getData and refresh both fetch
 * by cateId and publish to albums. delAlbum acts on selectedAlbum, which the caller sets first,
 * and on success drops it from the current list locally instead of fetching again.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.Album
import com.misalia.wanxiangapp.repository.CreateWorksRepository

class AlbumListViewModel(private val cateId: String): BaseViewModel() {

    private val createWorksRepository = CreateWorksRepository.getInstance()

    private val _albums = MutableLiveData<List<Album>>()

    val albums: LiveData<List<Album>> = _albums

    /**
     * When null, delAlbum does nothing and never invokes its callback.
     */
    var selectedAlbum: Album? = null

    fun delAlbum(callback: (Boolean, String?) -> Unit) {
        launch {
            selectedAlbum?.let {
                val res = createWorksRepository.deleteAlbum(it.id)
                if (res.isSuccess) {
                    val newList = _albums.value?.toMutableList()
                    // the selection is read again after the request returns
                    newList?.remove(selectedAlbum)
                    // If no list was loaded yet, newList is null and albums is set to null.
                    _albums.value = newList
                    selectedAlbum = null
                    callback(true, null)
                } else {
                    // "444": the album still contains works
                    if (res.code == "444") {
                        res.mes = "专辑中有作品无法删除"
                    }
                    // Any other failure passes the server message through unchanged, possibly
                    // null.
                    callback(false, res.mes)
                }
            }
        }
    }

    fun getData() {
        launch {
            val newAlbums = createWorksRepository.fetchAlbums(cateId).handleResult()
            _albums.value = newAlbums
        }
    }

    fun refresh() {
        launch {
            val newAlbums = createWorksRepository.fetchAlbums(cateId).handleResult()
            _albums.value = newAlbums
        }
    }

    class AlbumListViewModelFactory(private val cateId: String) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored: whatever type is asked for, an AlbumListViewModel with the
            // stored cateId is returned, so this factory fits only that class.
            return AlbumListViewModel(cateId) as T
        }
    }
}
