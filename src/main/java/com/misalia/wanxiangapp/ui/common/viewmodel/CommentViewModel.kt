/*
 * Keeps paging state in CommentViewPageDataDispose and exposes its LiveData list as commentList.
 * Loading resets the pages when the episode changes. Posting reads page one again to find the new
 * comment and inserts it into the current list. Deleting builds the list again without that id.
 * Each LiveData update follows its request in the same coroutine, so it happens only if that
 * request returned without throwing.
 */
package com.misalia.wanxiangapp.ui.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.repository.CommonRepository

/**
 * The comments of a works (cateId, resourceId) or one of its episodes: listed page by page, posted,
 * replied to and deleted through CommonRepository.
 */
class CommentViewModel : BaseViewModel() {
    /**
     * Set by the screen before loading. Every request uses cateId and resourceId as they are when
     * it runs.
     */
    var cateId = "1"
    var resourceId = ""
    /**
     * Starts at "0", so a first loadComments("0") keeps the pages as they are.
     */
    private var episode = "0"
    private val pages = CommentViewPageDataDispose()

    val commentList: LiveData<List<Comment>> = pages.liveDataList
    fun getComments() = commentList
    val scrollTarget = MutableLiveData<Comment>()
    val replySuccess = MutableLiveData<Boolean>()
    val commentPosted = MutableLiveData<Boolean>()
    val totalCount = MutableLiveData<Int>()

    /** Loads the next page of the episode's comments; another episode's begin again from an empty list. */
    fun loadComments(episode: String) {
        if (episode != this.episode) {
            pages.resetPage()
            // Clearing the value drops the old episode's comments on screen before the new page
            // arrives.
            pages.liveDataList.value = null
        }
        this.episode = episode
        launch {
            // pages.page is read when the coroutine runs, after any reset above.
            pages.dispose(CommonRepository.getInstance().getComments(cateId, resourceId, episode, pages.page))
        }
    }

    /** Posts a comment and puts it, as the backend lists it, at the head of the list that the adapter holds. */
    fun postComment(text: String, episode: String = this.episode) {
        launch {
            val repository = CommonRepository.getInstance()
            repository.addComment(resourceId, cateId, text, episode).handleResult()
            // The first comment of page one is taken as the one just posted. If that page comes
            // back empty, nothing is added and commentPosted stays unset.
            val posted = repository.getComments(cateId, resourceId, episode, 1).data?.firstOrNull() ?: return@launch
            // When the current list is mutable, the comment is added to it in place, so
            // commentList emits no new value and the change shows through commentPosted. With no
            // list yet, a new one is set.
            val list = commentList.value as? MutableList<Comment> ?: ArrayList<Comment>().also { pages.liveDataList.value = it }
            list.add(0, posted)
            // A count never set starts from 0, so the first post gives 1.
            totalCount.value = (totalCount.value ?: 0) + 1
            commentPosted.value = true
        }
    }

    fun reply(text: String, commentId: String) {
        launch {
            // Sends without a target reply id. replySuccess is set only when handleResult does not
            // throw.
            CommonRepository.getInstance().sendReply(text, commentId).handleResult()
            replySuccess.value = true
        }
    }

    fun deleteComment(comment: Comment) = deleteComment(comment.id)

    fun deleteComment(id: String) {
        launch {
            if (CommonRepository.getInstance().delComment(id)) {
                // filterNot with a CommentIdFilter for the one id builds a new list, so observers
                // are notified, unlike in postComment.
                pages.liveDataList.value = commentList.value?.filterNot(CommentIdFilter(arrayOf(id)))
                // A count never set starts from 1, so the first delete shows 0.
                totalCount.value = (totalCount.value ?: 1) - 1
            }
        }
    }

    fun isHotMode() = false

    fun hotCount() = 0

    fun setCommentCount(count: Int) {
        totalCount.value = count
    }

    /** Scrolls the list to the comment at this position. */
    fun setPosition(position: Int) {
        commentList.value?.getOrNull(position)?.let { scrollTarget.value = it }
    }
}
