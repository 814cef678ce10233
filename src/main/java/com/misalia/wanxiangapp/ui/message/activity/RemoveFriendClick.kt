/*
 * Click listener that removes the activity's shown user from the friend list and hands the result
 * to RemoveFriendCallback.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.view.View
import cn.jpush.im.android.api.model.UserInfo

internal class RemoveFriendClick(private val activity: ChatUserInfoActivity) : Function1<View, Unit> {
    public fun removeFriend(view: View) {
        // The !! throws if the activity has no user info loaded yet.
        val contact: UserInfo = ChatUserInfoActivity.Companion.getUserInfo(activity)!!
        contact.removeFromFriendList(RemoveFriendCallback(activity))
    }

    public override fun invoke(view: View) {
        removeFriend(view)
    }
}
