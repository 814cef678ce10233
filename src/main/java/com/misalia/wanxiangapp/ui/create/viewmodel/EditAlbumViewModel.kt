/*
 * Holds an album's editable name and description as LiveData, sends them with the category and
 * album ids fixed at construction to the repository, and publishes the outcome through
 * modifySuccess. The nested factory supplies those two ids to the constructor; callers usually
 * prefill the fields with setNameAndDescription before calling modify.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.CreateWorksRepository

class EditAlbumViewModel(private val cateId: String, private val albumId: Long) :
    BaseViewModel() {

    private val createWorksRepository = CreateWorksRepository.getInstance()

    val name = MutableLiveData<String>()
    val description = MutableLiveData<String>()

    private val modifySuccessSource = MutableLiveData<Boolean>()

    val modifySuccess: LiveData<Boolean> = modifySuccessSource

    fun modify() {
        launch {
            // A field that is still null is sent as an empty string.
            val result = createWorksRepository.modifyAlbum(
                albumId,
                cateId,
                name.value ?: "",
                description.value ?: ""
            )
            // Observers receive whatever boolean isSuccessOrThrowException returns for this
            // request.
            modifySuccessSource.value = result.isSuccessOrThrowException()
        }
    }

    fun setNameAndDescription(name: String?, description: String?) {
        this.name.value = name
        this.description.value = description
    }

    class EditAlbumViewModelFactory(
        private val cateId: String,
        private val albumId: Long
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because modelClass is ignored and an EditAlbumViewModel is
            // always built.
            @Suppress("UNCHECKED_CAST")
            return EditAlbumViewModel(cateId, albumId) as T
        }
    }

}
