/*
 * Supplier that returns a new CommentAdapter on every invocation and shares no state between
 * calls.
 */
package com.misalia.wanxiangapp.ui.message.activity

import com.misalia.wanxiangapp.ui.common.adapter.CommentAdapter

internal object ForumCommentAdapterFactory : Function0<CommentAdapter> {
    public override fun invoke(): CommentAdapter {
        return CommentAdapter()
    }
}
