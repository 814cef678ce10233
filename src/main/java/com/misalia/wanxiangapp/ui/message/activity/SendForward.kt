/*
 * Sends one forwarded message to a chosen conversation and reports the outcome through the
 * forwarding activity. Invoking the object creates the message, attaches a completion callback,
 * sends the message, then notifies the message poster.
 */
package com.misalia.wanxiangapp.ui.message.activity

import app.chat.events.MessagePoster
import app.util.ext.showToast
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.MessageContent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.api.BasicCallback
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.util.ext.request

class SendForward(
    private val conversation: Conversation,
    private val content: MessageContent,
    private val activity: ForwardMsgActivity
): () -> Unit{

    override fun invoke() = sendForward()

    private fun sendForward(){
        val message = conversation.createSendMessage(content)
        message.setOnSendCompleteCallback(object: BasicCallback(){

            // Only code zero counts as success; any other code shows a failure toast and leaves
            // the activity open.
            override fun gotResult(i: Int, s: String?) {
                if (i == 0)
                    activity.showToast("分享成功")
                        .also {
                            // The works ids come from the content's string extras; the report
                            // response is ignored, and the activity finishes without waiting for
                            // it.
                            RetrofitManager.service().reportWorksShare(
                                content.getStringExtra("works_id"),
                                content.getStringExtra("works_cate_id")
                            ).request { }
                            activity.finish()
                        }

                else activity.showToast("分享失败")
            }

        })
        JMessageClient.sendMessage(message)
        // This runs right after the send call, before the callback, so it happens whether or not
        // the send succeeds.
        MessagePoster.forwardMessage(conversation)
    }

}
