/*
 * Wraps the emoticon network service for the user screens. Each suspend method gets the service
 * from RetrofitManager and calls one endpoint, and all but fetchEmoticonPage pass the response
 * through handleResult. One shared instance comes from getInstance, and the class keeps no other
 * state.
 */
package com.misalia.wanxiangapp.ui.user.repository

import com.misalia.wanxiangapp.entitiy.Emoticon
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.ResultEmoticon
import com.misalia.wanxiangapp.net.RetrofitManager

class EmoticonRepository {

    companion object {
        /**
         * Stays null until the first getInstance call; the second null check inside synchronized
         * stops two racing threads from each creating an instance.
         */
        private var instance: EmoticonRepository? = null

        // Lazily created singleton with double-checked locking
        fun getInstance(): EmoticonRepository =
            instance ?: synchronized(this) {
                instance ?: EmoticonRepository().also { instance = it }
            }
    }

    suspend fun fetchMyDownLoadHistory(
        state: Int,
        uuid: String,
        page: Int
    ): ArrayList<Emoticon>? {
        val result =
            RetrofitManager.emoticonService().fetchDownloadHistory(state, uuid, page)
        return result.handleResult()
    }

    suspend fun loadEmoticon(path: String, page: Int): ArrayList<Emoticon>? {
        val result = RetrofitManager.emoticonService().loadEmoticons(path, page)
        return result.handleResult().data
    }

    /**
     * Skips handleResult and returns the whole paged wrapper to the caller.
     */
    suspend fun fetchEmoticonPage(uid: String, page: Int): ResultEmoticon<PageEntity<Emoticon>>? {
        return RetrofitManager.emoticonService().fetchEmoticonPage(uid, page)
    }

    suspend fun searchEmoticonList(searchContent: String, page: Int): ArrayList<Emoticon>? {
        val result =
            RetrofitManager.emoticonService().searchEmoticons(searchContent, page)
        return result.handleResult().data
    }
}
