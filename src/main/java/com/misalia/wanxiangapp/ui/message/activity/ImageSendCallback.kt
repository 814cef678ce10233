package com.misalia.wanxiangapp.ui.message.activity

import app.chat.events.MessagePoster
import cn.jpush.im.android.api.content.ImageContent
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.ChatView

// Sends the created image message, scrolls the chat to the bottom and updates its conversation's row
class ImageSendCallback(
    private val activity: ChatActivity
) : ImageContent.CreateImageContentCallback() {

    override fun gotResult(responseCode: Int, responseMessage: String, imageContent: ImageContent) {

        // On a nonzero code no message is created and no error is shown.
        if (responseCode == 0) {
            val msg = activity.mConv.createSendMessage(imageContent)
            activity.messageAdapter.addMessageId(msg.id)
            activity.findViewById<ChatView>(R.id.chatView)
                .scrollToBottom()
            MessagePoster.postUpdateConversation(activity.mConv)
        }
    }
}
