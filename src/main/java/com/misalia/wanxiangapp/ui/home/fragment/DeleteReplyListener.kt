package com.misalia.wanxiangapp.ui.home.fragment

import android.view.View

/**
 * Deletes the comment at the fragment's current reply position.
 */
class DeleteReplyListener(
    private val fragment: WorksDetailsFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        // replyPosition must index into currentList; an out-of-range value throws
        // IndexOutOfBoundsException.
        fragment.commentViewModel.deleteComment(
            fragment.commentAdapter.currentList[fragment.replyPosition]
        )
    }

}
