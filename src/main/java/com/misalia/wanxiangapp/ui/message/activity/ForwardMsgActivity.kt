/*
 * Finds the message to forward from the intent and lists the conversations. A tap shows a tip with
 * the target's title and the message summary. The chosen target and content are stored in
 * onTipConfirm as a SendForward before the dialog appears. The dialog's send button works through
 * TipClickListener, which is given this activity. If the message can't be found, the screen closes
 * at once.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityForwardMsgBinding
import app.ui.binding.ForwardMsgTipBinding
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.MessageContent
import cn.jpush.im.android.api.model.Conversation
import com.misalia.wanxiangapp.ui.message.adapater.ConversationAdapter

/**
 * Forwards a chat message (extras msg_id and its conversation's mTargetId or group_id) to one of
 * the conversations, after a confirming tip.
 */
class ForwardMsgActivity : BaseViewBindActivity<ActivityForwardMsgBinding>() {

    /** What the tip's confirm button does. */
    var onTipConfirm: (() -> Unit)? = null
    /**
     * Filled when the activity object is built, before initViews. The adapter and the tap handler
     * share this list.
     */
    private val conversations = ArrayList(getConversations())

    override fun initViews() {
        val extras = intent.extras
        // group_id decides the kind of conversation: any non-zero value looks up a group
        // conversation, while 0 or a missing extra looks up a single one by mTargetId.
        val groupId = extras?.getLong("group_id") ?: 0L
        val source = if (groupId != 0L) JMessageClient.getGroupConversation(groupId)
        else extras?.getString("mTargetId")?.let { JMessageClient.getSingleConversation(it) }
        // A missing msg_id asks for id 0.
        val message = source?.getMessage(extras?.getInt("msg_id") ?: 0)
        if (message == null) {
            finish()
            return
        }
        binding.toolbar.setBackOnClickListener { finish() }
        val adapter = ConversationAdapter(this, conversations)
        binding.chatList.layoutManager = LinearLayoutManager(this)
        binding.chatList.adapter = adapter
        // Negative positions are ignored.
        adapter.setOnItemClickListener { _, position ->
            if (position >= 0) showTip(conversations[position], message.content, ConversationAdapter.summary(message))
        }
    }

    private fun showTip(conversation: Conversation, content: MessageContent, summary: String) {
        val tip = ForwardMsgTipBinding.inflate(layoutInflater)
        tip.tvUserName.text = conversation.title
        tip.tvMessage.text = summary
        // Replaced on each tap, so confirming sends to the conversation shown in the latest tip.
        onTipConfirm = SendForward(conversation, content, this)
        val dialog = AlertDialog.Builder(this).setView(tip.root)
            .setNegativeButton("取消", null)
            .setPositiveButton("发送", null)
            .show()
        // The send button gets its own listener after show, because a listener set through the
        // builder dismisses the dialog on every click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(TipClickListener(this))
    }

    override fun initData() {}
}
