/*
 * Backs a cartoon chapter screen for one work identified by uuid. Two liveData blocks load the
 * work's details and its episode titles from the home repository, and each turns any exception
 * into a null emission. selectEpisode loads chapter content on demand and stores the episode that
 * queryCollection later sends. Collection calls go through the common repository with the type
 * fixed to "cartoon".
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.CommonRepository
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.entity.WorksContent

class CartoonChapterViewModel(
    private var uuid: String,
    private var episode: Int
) : BaseViewModel() {

    private val homeRepository = HomeRepository.getInstance()
    private val commonRepository = CommonRepository.getInstance()

    private val _noData = MutableLiveData<Boolean>()
    val noData: LiveData<Boolean> = _noData

    /**
     * Runs when first observed and emits info only on success, otherwise null. Only the "000" code
     * sets noData, so other failures leave it unset.
     */
    val worksDetails = liveData {
        val data = try {
            val result = homeRepository.getCartoonDetails(uuid)
            if (result.isSuccess)
                result.info
            else {
                // code "000" means the work has no data
                if (result.code == "000")
                    _noData.value = true
                null
            }
        } catch (e: Exception) {
            null
        }
        emit(data)
    }


    private val _chapterData = MutableLiveData<WorksContent>()
    val chapterData: LiveData<WorksContent> = _chapterData


    val episodeList = liveData {
        val data = try {
            homeRepository.getEpisodeTitle(uuid, "cartoon")
        } catch (e: Exception) {
            null
        }
        emit(data)
    }

    suspend fun setCollection(isCollection: Boolean): Boolean {
        return commonRepository.collection(uuid, "cartoon", isCollection)
    }


    fun selectEpisode(episode: Int) {
        // Stored before the load starts, so queryCollection uses the newly chosen episode even
        // while the load is still running.
        this.episode = episode
        launch {
            _chapterData.value = homeRepository.getCartoonChapterDetails(uuid,episode)
        }
    }

    suspend fun queryCollection(): Boolean {
        return commonRepository.giveLike(uuid,"cartoon",episode.toString())
    }
    /**
     * Needed because this view model takes constructor arguments that the default factory cannot
     * supply.
     */
    class ViewModelFactory(private val uuid: String, private val episode: Int) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CartoonChapterViewModel(uuid, episode) as T
        }
    }
}
