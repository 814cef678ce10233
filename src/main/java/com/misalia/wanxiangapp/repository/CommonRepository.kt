/*
 * Wraps RetrofitManager's comment API in suspend calls for comments, replies, likes, follows,
 * collections and update checks, and shares one instance through a lazily created singleton. Some
 * calls pass the response through handleResult, some reduce it to isSuccess, and others return the
 * raw response. Calls inside try/catch return false or null on any exception, while the rest let
 * exceptions reach the caller.
 */
package com.misalia.wanxiangapp.repository

import com.misalia.wanxiangapp.net.RetrofitManager

/**
 * The private constructor means instances come only from getInstance.
 */
class CommonRepository private constructor() {
    suspend fun getComments(
        cateId: String,
        resourceId: String,
        episode: String = "0",
        page: Int = 1
    ) = RetrofitManager.commentApi()
        .getComments(cateId, resourceId, episode, page).handleResult()

    suspend fun getReplyComments(commentId: String, page: Int = 1) =
        RetrofitManager.commentApi().getReplyComments(commentId, page)
            .handleResult()

    /**
     * Any exception becomes false, so a caller cannot tell a failed request from an unsuccessful
     * response.
     */
    suspend fun giveLike(id: String, type: String, episode: String = "0") =
        try {
            RetrofitManager.commentApi().giveLike(id, type, episode)
                .isSuccess
        } catch (e: Exception) {
            false
        }

    suspend fun sendReply(
        content: String,
        commentId: String,
        id: String = "0"
    ) = RetrofitManager.commentApi()
        .sendReply(content, commentId, id)

    suspend fun checkUpdate() = try {
        RetrofitManager.commentApi().checkUpdate().handleResult()
    } catch (e: Exception) {
        null
    }

    /**
     * Only an "is_focus" value that is the Int 1 counts as followed. A missing key gives false,
     * and another type fails the cast and is caught as false.
     */
    suspend fun isFocus(uid: String): Boolean = try {
        RetrofitManager.commentApi()
            .isFocus(uid).handleResult()["is_focus"] as Int? == 1
    } catch (e: Exception) {
        false
    }


    suspend fun collection(
        uuid: String,
        cateName: String,
        isCollection: Boolean
    ): Boolean = try {
        // When isCollection is true the item is added, otherwise it is removed; either way the
        // result is the request's isSuccess.
        if (isCollection)
            RetrofitManager.commentApi().addCollection(
                uuid, cateName
            ).isSuccess
        else
            RetrofitManager.commentApi().removeCollection(
                uuid, cateName
            ).isSuccess
    } catch (e: Exception) {
        false
    }


    suspend fun findCommentId(
        upperLevelCommentId: String,
        level: String? = "1",
        findCommentId: String = "0"
    ) = RetrofitManager.commentApi().findCommentId(upperLevelCommentId, level, findCommentId)

    /**
     * There is no try here, so a thrown exception reaches the caller instead of becoming false.
     */
    suspend fun delComment(
        commentId: String,
    ) = RetrofitManager.commentApi().delComment(commentId)
        .isSuccess

    suspend fun addComment(
        uuid: String,
        cateId: String,
        content: String,
        episode: String = "0"
    ) = RetrofitManager.commentApi()
        .addComment(uuid, cateId, content, episode)


    suspend fun getCategories(
        commentId: String
    ) = RetrofitManager.commentApi().getCategories(commentId)

    companion object {
        @Volatile
        private var instance: CommonRepository? = null

        // This is double-checked locking. The first read skips the lock once an instance exists,
        // and the second read inside synchronized stops two threads from each building one.
        // @Volatile makes the assignment visible to other threads.
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: CommonRepository().also { instanceVal ->
                run {
                    instance = instanceVal
                }
            }
        }
    }
}
