/*
 * Pages through prize records: loadData fetches the current page from the comment API and takes
 * the prize_record field of the reply, and refresh restarts at page 1. The list, the result and
 * the last-page flag are exposed as LiveData for the screen.
 */
package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import app.module.core.vip.lottery.model.LotteryRecord
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.RetrofitManager

/**
 * 获奖记录，分页加载
 */
class LotteryRecordViewModel : BaseViewModel() {
    private val pageData = PageDataDispose<LotteryRecord>()

    fun getRecordList(): LiveData<List<LotteryRecord>> = pageData.liveDataList

    fun getResultData(): LiveData<Result<*>> = result

    // true once the last page is in
    fun getLoadFinished(): LiveData<Boolean> = pageData.noMoreData

    fun hasMore() = pageData.hasMoreData()

    // 加载下一页
    fun loadData() {
        launch {
            pageData.dispose(RetrofitManager.getCommentApi().getLotteryRecords(pageData.page).handleResult("prize_record"))
        }
    }

    // 从第一页重新加载
    fun refresh() {
        pageData.resetPage()
        loadData()
    }
}
