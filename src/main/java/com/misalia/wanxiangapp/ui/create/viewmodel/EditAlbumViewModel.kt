package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import c.v.y
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.CreateWorksRepository

/**
 * NewInstanceFactory needs a no-argument constructor, so EditAlbumViewModelFactory supplies cateId
 * and albumId.
 */
class EditAlbumViewModel(private val cateId: String, private val albumId: Long) :
    BaseViewModel() {

    private val createWorksRepository = CreateWorksRepository.a()

    val name = y<String>()
    val description = y<String>()

    private val modifySuccessSource = y<Boolean>()

    val modifySuccess: LiveData<Boolean> = modifySuccessSource

    fun modify() {
        j {
            // A null name or description is passed as an empty string.
            val result = createWorksRepository.M(
                albumId,
                cateId,
                name.f() ?: "",
                description.f() ?: ""
            )
            modifySuccessSource.q(result.isSuccessOrThrowException())
        }
    }

    fun setNameAndDescription(name: String?, description: String?) {
        this.name.q(name)
        this.description.q(description)
    }

    class EditAlbumViewModelFactory(
        private val cateId: String,
        private val albumId: Long
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked: an EditAlbumViewModel is returned whatever modelClass asks for.
            @Suppress("UNCHECKED_CAST")
            return EditAlbumViewModel(cateId, albumId) as T
        }
    }

}
