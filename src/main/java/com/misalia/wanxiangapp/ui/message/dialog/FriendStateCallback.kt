/*
 * Answers the user lookup from ForumOperateDialog.initViews by showing either chat or add-friend.
 */
package com.misalia.wanxiangapp.ui.message.dialog

import android.view.View
import android.widget.TextView
import cn.jpush.im.android.api.callback.GetUserInfoCallback
import cn.jpush.im.android.api.model.UserInfo
import com.misalia.wanxiangapp.R

class FriendStateCallback(private val view: View) :
    GetUserInfoCallback() {
    override fun gotResult(responseCode: Int, responseMessage: String?, userInfo: UserInfo?) {
        // A null userInfo leaves both entries hidden, and responseCode is not checked. A friend
        // gets chat, and anyone else gets add-friend.
        userInfo?.let {
            view.findViewById<TextView>(R.id.tvChat).visibility =
                if (it.isFriend) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.tvAddFriend).visibility =
                if (it.isFriend) View.GONE else View.VISIBLE
        }
    }
}
