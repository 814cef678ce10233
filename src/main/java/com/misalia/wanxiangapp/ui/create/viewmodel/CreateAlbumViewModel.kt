/*
 * Holds the album name and description entered for one category, sends them to the works
 * repository inside launch, and publishes the returned id through albumId; the nested factory
 * supplies the category id.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.CreateWorksRepository

class CreateAlbumViewModel(val cateId: String) : BaseViewModel() {

    private val createWorksRepository = CreateWorksRepository.getInstance()

    //专辑名称
    val name = MutableLiveData<String>()

    //专辑描述
    val desc = MutableLiveData<String>()

    //专辑id
    private val _albumId = MutableLiveData<Long>()

    val albumId : LiveData<Long> = _albumId

    fun createAlbum() {
        launch {
            // Unset name or description fields are sent as empty strings rather than null.
            _albumId.value = createWorksRepository.createAlbum(
                cateId
                , name.value ?: ""
                , desc.value ?: ""
            ).handleResult()
        }
    }

    class CreateAlbumViewModelFactory(private val cateId: String) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a CreateAlbumViewModel with the stored category id.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CreateAlbumViewModel(cateId) as T
        }
    }

}
