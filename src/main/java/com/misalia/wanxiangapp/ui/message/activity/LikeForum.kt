/*
 * Likes a forum through the repository and updates the local item only when the call reports
 * success.
 */
package com.misalia.wanxiangapp.ui.message.activity

import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.repository.MessageRepository

suspend fun ForumSearchActivity.likeForum(forum: Forum, position: Int) {
    val isLiked = MessageRepository.getInstance().forumLike(forum.id)
    if (isLiked) {
        forum.like = 1
        forum.likeNumber += 1
    }
    // The row is redrawn whether or not the like succeeded.
    mAdapter.refreshItem(position, 200)
}
