/*
 * Pages through the point details with PageDataDispose: loadData fetches the current page and
 * passes the result on, refresh first resets to page 1, and hasMore tells the screen whether to
 * ask again.
 */
package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import app.vip.model.IntegralDetails
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.repository.UserRepository

/**
 * 积分明细，分页加载
 */
class IntegralDetailsViewModel : BaseViewModel() {
    private val userRepository = UserRepository.getInstance()
    private val pageData = PageDataDispose<IntegralDetails>()

    fun getDetailsList(): LiveData<List<IntegralDetails>> = pageData.liveDataList

    fun hasMore() = pageData.hasMoreData()

    // 加载下一页
    fun loadData() {
        launch {
            pageData.dispose(userRepository.getIntegralDetailList(pageData.page))
        }
    }

    // 从第一页重新加载
    fun refresh() {
        pageData.resetPage()
        loadData()
    }
}
