/*
 * Holds one literature chapter for the screen. Fetching the constructor's chapter starts as soon
 * as the view model is built, and awaitData publishes it to chapterData. loadChapter swaps uuid
 * and episode and publishes a fresh fetch. collection and giveLike use the current uuid and
 * episode.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.home.tabs.LiteratureEpisode
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.CommonRepository
import com.misalia.wanxiangapp.repository.HomeRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class LiteratureChapterViewModel(
    private var uuid: String,
    private var episode: Int,
) : BaseViewModel() {

    private val homeRepository = HomeRepository.getInstance()
    private val commonRepository = CommonRepository.getInstance()

    private val mutableChapterData = MutableLiveData<LiteratureEpisode>()

    val chapterData: LiveData<LiteratureEpisode>
        get() = mutableChapterData
    /**
     * Starts in viewModelScope at construction with the initial uuid and episode; loadChapter
     * never reassigns it, so awaitData always yields that first chapter.
     */
    private var chapterDataDeferred: Deferred<LiteratureEpisode> =
        viewModelScope.async { homeRepository.getLiteratureChapterDetails(uuid, episode) }

    fun awaitData() {
        launch {
            mutableChapterData.value = chapterDataDeferred.await()
        }
    }

    suspend fun collection(isCollection: Boolean): Boolean {
        return commonRepository.collection(uuid, "literature", isCollection)
    }

    suspend fun giveLike(): Boolean {
        // The episode number is sent as its decimal string, so episode 3 becomes "3".
        return commonRepository.giveLike(uuid, "literature", episode.toString())
    }
    fun loadChapter(uuid: String,episode:Int) {
        this.uuid = uuid
        this.episode = episode
        launch {
            mutableChapterData.value = homeRepository.getLiteratureChapterDetails(uuid, episode)
        }
    }

    class Factory(private val uuid: String, private val episode:Int) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a LiteratureChapterViewModel whatever modelClass is requested.
            return LiteratureChapterViewModel(uuid,episode) as T
        }
    }
}
