package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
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

    val cateNames = MutableLiveData<String>()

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
}
