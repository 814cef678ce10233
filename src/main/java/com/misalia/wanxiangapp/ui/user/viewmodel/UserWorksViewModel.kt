package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.UserRepository

/**
 * How many works of each kind (cartoon, literature, music ...) a user has.
 */
class UserWorksViewModel : BaseViewModel() {
    private val worksCountMap = MutableLiveData<HashMap<String, Int>>()

    fun getWorksCountMap(): LiveData<HashMap<String, Int>> = worksCountMap

    fun loadWorksCount(uid: String) = launch { worksCountMap.value = worksCounts(uid, 1) }
}

/** The counts by kind of get_author_cate_resource_count: of uid's works (action 1) or of the own collections (2). */
internal suspend fun worksCounts(uid: String, action: Int): HashMap<String, Int> =
    Gson().fromJson(UserRepository.getInstance().getUserWorksCount(uid, action), object : TypeToken<HashMap<String, Int>>() {}.type)
