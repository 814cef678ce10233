/*
 * Predicate that accepts a comment when its id equals any entry of the given id array.
 */
package com.misalia.wanxiangapp.ui.common.viewmodel

import com.misalia.wanxiangapp.entitiy.Comment

class CommentIdFilter(private val ids:Array<String>):(Comment)->Boolean {
    override fun invoke(comment: Comment): Boolean {
        for (id in ids){
           if(id==comment.id){
               return true
           }
        }
        // Reached on an empty array or no match, so the comment is rejected.
        return false
    }
}
