/*
 * Reads the comment at the activity's selected position from its comment adapter and hands it to
 * the activity's comment view model for deletion.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.view.View
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.ui.common.viewmodel.CommentViewModel

internal class DeleteCommentAction(private val activity: AnimationChapterInfoActivity) {
    /**
     * 删除评论
     */
    fun deleteComment(view: View) {
        // -1 marks no selection, so nothing happens.
        if (activity.selectedCommentPosition != -1) {
            val comment: Comment = activity.commentAdapter.getItem(activity.selectedCommentPosition)
            val viewModel: CommentViewModel = activity.commentViewModel
            viewModel.deleteComment(comment)
        }
    }
}
