package com.misalia.wanxiangapp.ui.user.viewmodel

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import kotlinx.coroutines.launch

/**
 * The user tab's profile summary, read from the logged-in user's row in AppDataBase and updated
 * whenever that row changes. Without a login every value keeps its default.
 */
class UserViewModel : ViewModel() {
    private val mutableNickName = MutableLiveData<String>()
    val nickName: LiveData<String> = mutableNickName

    private val mutableUserSign = MutableLiveData<String>()
    val userSign: LiveData<String> = mutableUserSign

    // Tint of the scan button; the binding needs a value before its first pass.
    val textColor: LiveData<Int> = MutableLiveData(Color.BLACK)

    private val mutableFansCount = MutableLiveData(0)
    val fansCount: LiveData<Int> = mutableFansCount

    private val mutableFocusCount = MutableLiveData(0)
    val focusCount: LiveData<Int> = mutableFocusCount

    private val mutableWorkCount = MutableLiveData(0)
    val workCount: LiveData<Int> = mutableWorkCount

    private val mutableDailyClickStatus = MutableLiveData(false)
    val dailyClickStatus: LiveData<Boolean> = mutableDailyClickStatus

    val showUserWalletTip: LiveData<Boolean> = MutableLiveData(false)

    init {
        if (AppClient.isLogin()) {
            viewModelScope.launch {
                AppDataBase.getDatabase().userDao().findByUuidFlow(AppClient.uid).collect { user ->
                    user ?: return@collect
                    mutableNickName.value = user.nickname
                    mutableUserSign.value = user.signature
                    mutableFansCount.value = user.fansNumber
                    mutableFocusCount.value = user.focusNumber
                    mutableWorkCount.value = user.worksCount
                    mutableDailyClickStatus.value = user.dailyClickStatus == 1
                }
            }
        }
    }
}
