/*
 * Holds the current user's four privacy switches as LiveData and changes each one through
 * UserRepository. getData loads the record for AppClient.getUid() and turns each permission field
 * into a Boolean. Each toggle reads its current value, sends the inverse under its own key, and
 * writes it back only when the repository returns that same value. A toggle may run before
 * getData, starting from false.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.UserRepository

class PrivacyViewModel : BaseViewModel() {

    /**
     * These are the keys passed to setWatchPermission, and each toggle pairs one key with one
     * LiveData field.
     */
    companion object {
        private const val HISTORY_PERMISSION_KEY = "watch_premission_history"
        private const val FANS_PERMISSION_KEY = "watch_premission_fans"
        private const val ATTENTION_PERMISSION_KEY = "watch_premission_attention"
        private const val SITE_PERMISSION_KEY = "watch_premission_site"
    }

    private val userRepository = UserRepository.getInstance()
    /**
     * Each switch is true only when the matching user field equals 1, so any other value, such as
     * 0, reads as false.
     */
    val fans = MutableLiveData<Boolean>()
    val follow = MutableLiveData<Boolean>()
    val watchHistory = MutableLiveData<Boolean>()
    val area = MutableLiveData<Boolean>()

    fun getData() {
        launch {
            val data = userRepository.getUserInfo(AppClient.getUid())
            // If the response has no user, no LiveData is set and each keeps any earlier value.
            data.user?.let { user ->
                fans.value = user.fansPermission == 1
                follow.value = user.followPermission == 1
                watchHistory.value = user.watchHistoryPermission == 1
                area.value = user.areaPermission == 1
            }
        }
    }

    fun toggleAreaPermission() {
        launch {
            // An unset value counts as false, so a toggle before getData has finished requests
            // true.
            val data = !(area.value ?: false)
            // setWatchPermission returns the state that the switch ends in: the requested one on
            // success. The local value changes only then; on failure it keeps the old state.
            if (userRepository.setWatchPermission(SITE_PERMISSION_KEY, data) == data) {
                area.value = data
            }
        }
    }

    fun toggleFansPermission() {
        launch {
            val data = !(fans.value ?: false)
            if (userRepository.setWatchPermission(FANS_PERMISSION_KEY, data) == data) {
                fans.value = data
            }
        }
    }

    fun toggleFollowPermission() {
        launch {
            val data = !(follow.value ?: false)
            if (userRepository.setWatchPermission(ATTENTION_PERMISSION_KEY, data) == data) {
                follow.value = data
            }
        }
    }

    fun toggleWatchHistoryPermission() {
        launch {
            val data = !(watchHistory.value ?: false)
            if (userRepository.setWatchPermission(HISTORY_PERMISSION_KEY, data) == data) {
                watchHistory.value = data
            }
        }
    }
}
