package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.Result

/**
 * How many works of each kind the logged-in user collected.
 */
class UserCollectionViewModel : BaseViewModel() {
    private val mutableWorksCount = MutableLiveData<HashMap<String, Int>>()
    val worksCountData: LiveData<HashMap<String, Int>> = mutableWorksCount

    val resultData: LiveData<Result<*>> get() = result

    fun getWorksCount(uid: String) = launch { mutableWorksCount.value = worksCounts(uid, 2) }
}
