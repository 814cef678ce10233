/*
 * Handles the result of removing a friend: on success it shows a toast, posts a friend-list update
 * and closes ChatUserInfoActivity; on failure it shows a different toast and keeps the screen
 * open.
 */
package com.misalia.wanxiangapp.ui.message.activity

import cn.jpush.im.api.BasicCallback
import app.chat.events.MessagePoster
import app.util.ext.showToast
import com.misalia.wanxiangapp.R

internal class RemoveFriendCallback(private val activity: ChatUserInfoActivity) : BasicCallback() {
    public override fun gotResult(responseCode: Int, responseMessage: String) {
        if (responseCode == 0) {
            activity.showToast(activity.getString(R.string.tost_delSucc))
            MessagePoster.postUpdateFriendList()
            activity.finish()
        } else activity.showToast(activity.getString(R.string.tost_delSuccs))
    }
}
