/*
 * Function object that gives a fresh PageDataDispose of comments per invocation, never a stored or
 * shared one.
 */
package com.misalia.wanxiangapp.ui.common.viewmodel

import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.entitiy.PageDataDispose

object CommentViewPageDataDispose:()->PageDataDispose<Comment> {
    override fun invoke(): PageDataDispose<Comment> {
        return PageDataDispose()
    }
}
