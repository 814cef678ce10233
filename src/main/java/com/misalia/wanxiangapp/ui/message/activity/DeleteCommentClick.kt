/*
 * Click listener that deletes the comment at the activity's selected position through its view
 * model, doing nothing when no position is selected.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.view.View
import com.misalia.wanxiangapp.entitiy.Comment

internal class DeleteCommentClick(private val activity: ForumInfoActivity) : Function1<View, Unit> {
    public fun deleteComment(view: View) {
        // -1 means no comment is selected
        if (ForumInfoActivity.Companion.getSelectedPosition(activity) == -1) return
        // The selected position is read again here; a null comments value gives a null comment, so
        // the delete is skipped.
        val comment: Comment? = ForumInfoActivity.Companion.getViewModel(activity).getComments().getValue()?.get(ForumInfoActivity.Companion.getSelectedPosition(activity))
        if(comment != null) ForumInfoActivity.Companion.getViewModel(activity).deleteComment(comment)
    }

    public override fun invoke(view: View) {
        deleteComment(view)
    }
}
