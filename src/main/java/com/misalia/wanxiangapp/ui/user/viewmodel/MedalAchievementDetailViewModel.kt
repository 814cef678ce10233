package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vip.model.Medal
import app.vip.model.PageInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.repository.UserRepository

/** The levels of a user's medal (medal_detail), and the index of the level reached. */
class MedalAchievementDetailViewModel(
    private val id: Long,
    private val categoryId: Long,
    private val uid: String
) : BaseViewModel() {
    private val pagesData = MutableLiveData<PageInfo>()
    val pages: LiveData<PageInfo> get() = pagesData
    val error: LiveData<Result<*>> get() = result

    fun loadPages() = launch {
        val info = UserRepository.getInstance().getMedalDetailData(id, categoryId, uid).asJsonObject
        val items: List<Medal> = Gson().fromJson(info["list"], object : TypeToken<List<Medal>>() {}.type)
        pagesData.value = PageInfo(items, info["index"].asInt)
    }

    class Factory(private val id: Long, private val categoryId: Long, private val uid: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MedalAchievementDetailViewModel(id, categoryId, uid) as T
    }
}
