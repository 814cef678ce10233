/*
 * A single shared repository sends forum, coin and red-packet requests to RetrofitManager's
 * message service as suspend calls, and callers get it through getInstance.
 */
package com.misalia.wanxiangapp.repository

import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.RetrofitManager

class MessageRepository private constructor() {
    suspend fun getMyCoin(): Result<Long> = RetrofitManager.getMessageService().getMyCoin()

    /**
     * Returns only the response's data without handleResult, so the result may be null.
     */
    suspend fun getForums(
        type: Int,
        uid: String? = null,
        page: Int = 1
    ): ArrayList<Forum>? = RetrofitManager.getMessageService().getForum(type, uid, page).data

    /**
     * Calls the forum endpoint with fixed type 6, no uid and the keyword.
     */
    suspend fun search(
        searchKeyWord: String?,
        page: Int = 1
    ) = RetrofitManager.getMessageService().getForum(6, null, page, searchKeyWord).handleResult()

    suspend fun getForumInfo(id: String) = RetrofitManager.getMessageService().getForumInfo(id).handleResult()

    // Any failure, including the request itself, is reported as false
    suspend fun forumLike(id: Int) = try {
        RetrofitManager.getMessageService().likeForum(id).isSuccess
    } catch (e: Exception) {
        false
    }

    /**
     * Returns the raw response code.
     */
    suspend fun receiveRedPacket(id: Int) = RetrofitManager.getMessageService().getPacket(id).code

    suspend fun getRedPacketDetails(id: Int) = RetrofitManager.getMessageService().showPacket(id).handleResult()

    companion object {
        @Volatile private var instance: MessageRepository? = null
        // The second null check inside synchronized, together with @Volatile, stops two threads
        // from each creating an instance.
        fun getInstance() =
            instance ?: synchronized(this) { instance ?: MessageRepository().also { instance = it } }
    }
}
