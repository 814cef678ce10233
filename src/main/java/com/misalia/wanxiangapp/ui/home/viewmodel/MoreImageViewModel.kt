/*
 * Loads one works item for a fixed uuid and exposes it to the UI through LiveData. A caller
 * invokes getWorksContent with a url. On success the repository result is posted to worksContent.
 * noData is set either when the loaded item meets the status rule or when the call fails with code
 * "000". ViewModelFactory is how uuid and cateId reach the constructor.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.entity.WorksContent

class MoreImageViewModel(val uuid: String, val cateId: String) : BaseViewModel(){

    private val homeRepository: HomeRepository = HomeRepository.getInstance()

    private val _worksContent = MutableLiveData<WorksContent>()
    val worksContent: LiveData<WorksContent>
        get() = _worksContent

    private val _noData = MutableLiveData<Boolean>()
    val noData: LiveData<Boolean>
        get() = _noData

    fun getWorksContent(url: String) {
        // Results are assigned through value rather than postValue, which LiveData allows only on
        // the main thread, so this relies on launch running the block there.
        launch {
            homeRepository.getWorksContentResult(url, uuid).let {
                if (it.isSuccess) {
                    it.info.let { p ->
                        _worksContent.value = p
                        // A null approvalStatus counts as 0, so only a positive status with
                        // postStatus 0 flags no data, after the content is published.
                        if (p.approvalStatus?:0 > 0 && p.postStatus == 0) _noData.value = true
                    }
                } else if (it.code == "000"){
                    // Failures with any other code leave both LiveData values unchanged, so the
                    // screen keeps whatever it showed before.
                    _noData.value = true
                }
            }
        }
    }

    class ViewModelFactory(
        private val uuid: String = "",
        private val cateId: String = ""
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast: whatever modelClass is requested, a MoreImageViewModel built from
            // the factory's uuid and cateId is returned.
            return MoreImageViewModel(uuid, cateId) as T
        }
    }
}
