package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetUserInfoCallback
import cn.jpush.im.android.api.model.UserInfo as ImUserInfo
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.UserInfo
import com.misalia.wanxiangapp.repository.CommonRepository
import com.misalia.wanxiangapp.repository.UserRepository

/**
 * Another user's home page (the activity's extra user_uuid): the user's profile and counts, whether
 * the logged-in user follows them and whether they are IM friends.
 */
class UserHomeViewModel(handle: SavedStateHandle) : BaseViewModel() {
    val userId: String = handle.get<String>("user_uuid").orEmpty()

    // The user's IM name: the uuid with '_' for '-'
    val targetId: String = userId.replace("-", "_")

    private val mutableUserInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = mutableUserInfo

    // (followed now, whether the toggle succeeded)
    private val mutableFollowState = MutableLiveData<Pair<Boolean, Boolean>>()
    val followState: LiveData<Pair<Boolean, Boolean>> = mutableFollowState

    private val mutableIsFriend = MutableLiveData(false)
    val isFriend: LiveData<Boolean> = mutableIsFriend

    fun load() {
        launch { mutableUserInfo.value = UserRepository.getInstance().getUserInfo(userId) }
        JMessageClient.getUserInfo(targetId, object : GetUserInfoCallback() {
            override fun gotResult(code: Int, message: String?, info: ImUserInfo?) {
                mutableIsFriend.postValue(code == 0 && info?.isFriend == true)
            }
        })
    }

    // Follows the user, or unfollows when the backend says that they are followed already.
    fun toggleFollow() = launch {
        val followed = CommonRepository.getInstance().isFocus(userId)
        val success = UserRepository.getInstance().userFocus(userId, followed)
        mutableFollowState.value = Pair(if (success) !followed else followed, success)
    }
}
