package com.misalia.wanxiangapp.ui.message.adapater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.BaseViewHolder
import app.iap.TimeFormatter
import app.ui.base.BaseListAdapter
import app.ui.binding.FriendChatItemBinding
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.android.api.model.UserInfo
import com.bumptech.glide.Glide

/**
 * The rows of the conversation list: title, last message, its time and the unread count. The list
 * is the fragment's own, kept newest first.
 */
class ConversationAdapter(context: Context, conversations: ArrayList<Conversation>) :
    BaseListAdapter<Conversation, ConversationAdapter.ConversationViewHolder>(context, conversations, false) {

    constructor(fragment: Fragment, conversations: ArrayList<Conversation>) : this(fragment.requireContext(), conversations)

    fun refresh() = notifyDataSetChanged()

    /** Puts the conversation at the top, where a new message moves it. */
    fun addConversation(conversation: Conversation) {
        list.remove(conversation)
        list.add(0, conversation)
        notifyDataSetChanged()
    }

    fun removeConversation(conversation: Conversation) {
        if (list.remove(conversation)) notifyDataSetChanged()
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        ConversationViewHolder(FriendChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindItem(viewHolder: ConversationViewHolder, position: Int) {
        val conversation = list[position]
        val binding = viewHolder.binding
        binding.userName.text = conversation.title
        val latest = conversation.latestMessage
        binding.chatInfo.text = latest?.let { summary(it) } ?: ""
        binding.date.text = latest?.let { TimeFormatter(context, it.createTime).formatSessionTime() } ?: ""
        val unread = conversation.unReadMsgCnt
        binding.messageTip.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.messageTip.text = if (unread > 99) "99+" else unread.toString()
        val icon = when (val target = conversation.targetInfo) {
            is UserInfo -> target.getExtra("icon")
            is GroupInfo -> target.avatarFile?.path
            else -> null
        }
        if (!icon.isNullOrEmpty()) Glide.with(context).load(icon).into(binding.userIcon)
    }

    companion object {
        /** The message as one line: its text, or what kind of message it is. */
        fun summary(message: Message): String = when {
            message.content.getStringExtra("works_id") != null -> "[作品]"
            message.contentType == ContentType.text -> (message.content as TextContent).text
            message.contentType == ContentType.image -> "[图片]"
            message.contentType == ContentType.voice -> "[语音]"
            message.contentType == ContentType.file -> "[文件]"
            else -> ""
        }
    }

    class ConversationViewHolder(val binding: FriendChatItemBinding) : BaseViewHolder(binding.root)
}
