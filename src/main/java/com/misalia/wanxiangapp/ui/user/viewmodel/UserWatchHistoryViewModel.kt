/*
 * Loads a user's recently watched works through the shared repository and publishes them on a
 * read-only LiveData; each getData call overwrites the previous list.
 */
package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.repository.UserRepository

class UserWatchHistoryViewModel : BaseViewModel() {
    private val userRepository = UserRepository.getInstance()

    private val _list = MutableLiveData<ArrayList<WorksCover>?>()
    val list: LiveData<ArrayList<WorksCover>?> = _list

    /**
     * showMore is passed to the repository unchanged, so null leaves its meaning to recentlyWatch.
     */
    fun getData(uid: String, showMore: Boolean? = null) {
        launch {
            _list.value = userRepository.recentlyWatch(uid, showMore)
        }
    }
}
