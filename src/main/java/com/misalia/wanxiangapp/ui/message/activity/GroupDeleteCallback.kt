/*
 * Runs when a group request completes and ignores its response code. It posts a delete event for
 * the group conversation, deletes it locally, opens MainActivity and finishes the chat.
 */
package com.misalia.wanxiangapp.ui.message.activity

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback
import app.chat.events.MessagePoster
import com.misalia.wanxiangapp.MainActivity

// Removes the group conversation whatever the result and returns to the main screen
class GroupDeleteCallback(
    private val activity: ChatActivity
) : BasicCallback() {

    override fun gotResult(responseCode: Int, responseMessage: String?) {
        val gConv = JMessageClient.getGroupConversation(activity.mGroupId)
        // The conversation is fetched and posted before deleteGroupConversation runs.
        MessagePoster.postDeleteConversation(gConv)

        JMessageClient.deleteGroupConversation(activity.mGroupId)
        activity.start(MainActivity::class.java)
        activity.finish()
    }
}
