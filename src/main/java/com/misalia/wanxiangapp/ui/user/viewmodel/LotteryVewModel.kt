/*
 * Loads lottery info into lotteryInfo and exposes a suspend draw call. findLotteryItemIndex finds
 * a drawn item's position among the loaded items by id.
 */
package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.comment.CommentApi
import app.module.core.vip.lottery.model.LotteryInfo
import app.module.core.vip.lottery.model.LotteryItem
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.RetrofitManager

class LotteryVewModel : BaseViewModel() {

    // 抽奖信息
    private val mutableLotteryInfo = MutableLiveData<LotteryInfo>()
    val lotteryInfo: LiveData<LotteryInfo> = mutableLotteryInfo

    private val mutableLotteryItem = MutableLiveData<LotteryItem>()
    val lotteryItem: LiveData<LotteryItem> = mutableLotteryItem

    fun fetchLotteryInfo() {
        launch {
            val api: CommentApi = RetrofitManager.getCommentApi()
            val res = api.getLotteryInfo()
            mutableLotteryInfo.value = res.handleResult("prize")
        }
    }

    /**
     * Returns the raw Result without handleResult, so the caller unwraps it.
     */
    suspend fun fetchLottery(): Result<LotteryItem> = RetrofitManager.getCommentApi().getLottery()

    /**
     * Returns the first index with a matching id. Returns -1 if info is not loaded, has no items,
     * or no id matches. Example: ids [3,7,9] and drawn id 7 give 1.
     */
    fun findLotteryItemIndex(lotteryItem: LotteryItem): Int {
        mutableLotteryInfo.value?.items?.let {
            for (i in it.indices) {
                if (it[i].id == lotteryItem.id) {
                    return i
                }
            }
        }
        return -1
    }
}
