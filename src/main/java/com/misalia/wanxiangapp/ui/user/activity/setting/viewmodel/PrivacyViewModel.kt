package com.misalia.wanxiangapp.ui.user.activity.setting.viewmodel

import c.v.y
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.UserRepository

class PrivacyViewModel : BaseViewModel() {

    companion object {
        private const val HISTORY_PERMISSION_KEY = "watch_premission_history"
        private const val FANS_PERMISSION_KEY = "watch_premission_fans"
        private const val ATTENTION_PERMISSION_KEY = "watch_premission_attention"
        private const val SITE_PERMISSION_KEY = "watch_premission_site"
    }

    private val userRepository = UserRepository.instance
    val fans = y<Boolean>()
    val follow = y<Boolean>()
    val watchHistory = y<Boolean>()
    val area = y<Boolean>()

    fun getData() {
        launch {
            val token: String = AppClient.getToken()
            val data = userRepository.getUserInfo(token)
            // When user is null, no field is set and earlier values stay as they were.
            data.user?.let { user ->
                fans.q(user.fansPermission == 1)
                follow.q(user.followPermission == 1)
                watchHistory.q(user.watchHistoryPermission == 1)
                area.q(user.areaPermission == 1)
            }
        }
    }

    fun toggleAreaPermission() {
        launch {
            // A value that is still unset counts as false, so the first toggle before getData
            // finishes sends true.
            val data = !(area.f() ?: false)
            // The local value changes only when updatePermission returns true; on false it keeps
            // the old state.
            if (userRepository.updatePermission(SITE_PERMISSION_KEY, data)) {
                area.q(data)
            }
        }
    }

    fun toggleFansPermission() {
        launch {
            val data = !(fans.f() ?: false)
            if (userRepository.updatePermission(FANS_PERMISSION_KEY, data)) {
                fans.q(data)
            }
        }
    }

    fun toggleFollowPermission() {
        launch {
            val data = !(follow.f() ?: false)
            if (userRepository.updatePermission(ATTENTION_PERMISSION_KEY, data)) {
                follow.q(data)
            }
        }
    }

    fun toggleWatchHistoryPermission() {
        launch {
            val data = !(watchHistory.f() ?: false)
            if (userRepository.updatePermission(HISTORY_PERMISSION_KEY, data)) {
                watchHistory.q(data)
            }
        }
    }
}
