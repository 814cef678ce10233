/*
 * Filters the chat client's conversation list down to the conversations that can be offered as
 * forward targets.
 */
package com.misalia.wanxiangapp.ui.message.activity

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.UserInfo

// Hides admin chats and cooperation groups from the forward targets
fun getConversations(): List<Conversation> =
    JMessageClient.getConversationList().filter {

        // Name and description checks are case-sensitive, and any target that is neither a user
        // nor a group is kept.
        when (val target = it.targetInfo){
            is UserInfo -> !target.userName.startsWith("admin")
            is GroupInfo -> !target.groupDescription.contains("cooperation_com.misalia.wanxiangapp")
            else -> true
        }
    }
