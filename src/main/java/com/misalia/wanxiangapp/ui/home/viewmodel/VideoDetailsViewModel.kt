/*
 * Holds the details of one video and lets the screen add it to or remove it from the collection.
 * getWorksDetails loads the item through the repository with the fixed kind "video" and publishes
 * it to worksContent. It sets noData by the same status and "000" rules as the image view model.
 * collection is a suspend call that the screen awaits directly, reducing the API reply to a
 * Boolean.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.entity.WorksContent

class VideoDetailsViewModel : BaseViewModel() {

    private val homeRepository: HomeRepository = HomeRepository.getInstance()

    private val _worksContent = MutableLiveData<WorksContent>()
    val worksContent: LiveData<WorksContent>
        get() = _worksContent

    private val _noData = MutableLiveData<Boolean>()
    val noData: LiveData<Boolean>
        get() = _noData


    /**
     * Returns true only when the API reports success. Any thrown exception is turned into false,
     * so the caller cannot tell a rejected request from a failed call.
     */
    suspend fun collection(uuid: String, isCollection: Boolean): Boolean {
        return try {
            if (isCollection) {
                RetrofitManager.getCommentApi().addCollection(uuid, "video")
            } else {
                RetrofitManager.getCommentApi().removeCollection(uuid, "video")
            }.isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取视频详情
     */
    fun getWorksDetails(uuid: String) {
        launch {
            homeRepository.getWorksContentResult("video", uuid).let {
                if (it.isSuccess) {
                    // info is null-checked here, so a successful reply without info changes
                    // neither worksContent nor noData.
                    it.info?.let { p ->
                        _worksContent.value = p
                        // A null approvalStatus counts as 0. The content is posted before noData
                        // is flagged.
                        if (p.approvalStatus?:0 > 0 && p.postStatus == 0) _noData.value = true
                    }
                } else if (it.code == "000"){
                    _noData.value = true
                }
            }
        }
    }
}
