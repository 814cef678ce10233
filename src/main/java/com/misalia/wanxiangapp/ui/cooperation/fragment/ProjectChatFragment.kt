/*
 * Shows and sends the messages of a project's IM group conversation inside the project detail.
 * initView reads the group id from chat_group_id, opens or creates the conversation, attaches the
 * adapter and registers this fragment for IM events. initListener, onEventMainThread and reset
 * each check that the conversation was set, and do nothing when chat_group_id is missing or not a
 * number. Sent text is created in the conversation and handed to the adapter by its message id,
 * received messages arrive through onEventMainThread, and reset undoes the registration and
 * releases the adapter.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.chat.events.MessagePoster
import app.chat.message.MessageActionListener
import app.common.BaseBindingFragment
import app.ui.binding.FragmentProjectChatBinding
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.Message
import app.main.core.widget.richeditor.dialog.item.select.ItemSelectorDialog
import com.misalia.wanxiangapp.ui.message.activity.ForwardMsgActivity
import com.misalia.wanxiangapp.ui.message.adapater.MessageAdapter

/**
 * The project detail's chat tab: the conversation of the project's IM group (chat_group_id), where
 * the members' messages show and text is sent, each with its project_id, which a tap on its notification routes by.
 */
class ProjectChatFragment : BaseBindingFragment<FragmentProjectChatBinding>() {

    companion object {
        fun newInstance(args: Bundle?) = ProjectChatFragment().apply { arguments = args }

        /** A long-pressed message's action: forward (the first) opens ForwardMsgActivity as the chat screen does. */
        @JvmStatic
        fun handleSelected(fragment: ProjectChatFragment, message: Message, name: String, position: Int) {
            // Only the first action, forward, is handled; any other position does nothing.
            if (position != 0) return
            val extras = Bundle()
            extras.putInt("msg_id", message.id)
            extras.putLong("group_id", fragment.groupId)
            fragment.startActivity(Intent(fragment.requireContext(), ForwardMsgActivity::class.java).putExtras(extras))
        }
    }

    /**
     * Stays 0 when chat_group_id is missing or not numeric; handleSelected passes it on as
     * group_id.
     */
    private var groupId = 0L

    private lateinit var conversation: Conversation
    private lateinit var messageAdapter: MessageAdapter

    override fun initView() {
        binding.returnButton.visibility = View.GONE
        binding.rightButton.visibility = View.GONE
        // Returning here leaves conversation unset, which the later methods test for.
        groupId = arguments?.getString("chat_group_id")?.toLongOrNull() ?: return
        // Uses the stored group conversation when the IM client has one; otherwise it creates one.
        conversation = JMessageClient.getGroupConversation(groupId) ?: Conversation.createGroupConversation(groupId)
        binding.titleText.text = conversation.title
        messageAdapter = MessageAdapter(conversation)
        binding.chatList.adapter = messageAdapter
        messageAdapter.onMessageLongClick = {
            ItemSelectorDialog(requireContext(), arrayOf("转发"), MessageActionListener(this, it)).show()
        }
        binding.chatView.scrollToBottom()
        // Registering makes the IM client deliver events to onEventMainThread; reset must
        // unregister it.
        JMessageClient.registerEventReceiver(this)
    }

    override fun initListener() {
        // Without a conversation, neither the drop-down loading nor the send button is wired.
        if (!::conversation.isInitialized) return
        binding.chatList.setOnDropDownListener {
            binding.chatList.onDropDownComplete()
            // The value loadOlderPage returns is used as the position to select once older
            // messages are added.
            binding.chatList.setSelection(messageAdapter.loadOlderPage())
        }
        val keyboard = binding.emoticonsKeyBoard
        keyboard.btnSend.setOnClickListener {
            val text = keyboard.etChat.text.toString()
            if (text.isBlank()) return@setOnClickListener
            // Each text carries project_id as a number extra; if it is missing, 0 is sent.
            val content = TextContent(text).apply { setNumberExtra("project_id", arguments?.getLong("project_id") ?: 0L) }
            messageAdapter.addMessageId(conversation.createSendMessage(content).id)
            keyboard.etChat.setText("")
            binding.chatView.scrollToBottom()
            MessagePoster.postUpdateConversation(conversation)
        }
    }

    /** A message received in the project's group shows at once and is read. */
    fun onEventMainThread(event: MessageEvent) {
        // Ignores events that arrive before the conversation is set, messages with another target
        // type or id, and messages this conversation can't find by id.
        if (!::conversation.isInitialized || event.message.targetType != conversation.type || event.message.targetID != conversation.targetId || conversation.getMessage(event.message.id) == null) return
        // Marks the message read before it is shown.
        event.message.setHaveRead(null)
        messageAdapter.addReceivedMessage(event.message)
        binding.chatView.scrollToBottom()
    }

    override fun reset() {
        // The receiver was registered and the adapter made only if initView got past the group id,
        // so only then are they undone.
        if (::conversation.isInitialized) {
            JMessageClient.unRegisterEventReceiver(this)
            messageAdapter.release()
        }
    }
}
