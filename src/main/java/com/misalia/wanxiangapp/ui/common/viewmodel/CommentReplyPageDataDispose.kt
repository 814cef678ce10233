/*
 * Factory object that builds a new PageDataDispose of comments on each call, so two calls never
 * return the same instance.
 */
package com.misalia.wanxiangapp.ui.common.viewmodel

import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.entitiy.PageDataDispose

object CommentReplyPageDataDispose:()->PageDataDispose<Comment> {
    override fun invoke(): PageDataDispose<Comment> {
        return PageDataDispose()
    }
}
