/*
 * Holds a list of Message objects and draws each one as one of nine row types in a BaseAdapter.
 * The list starts with the newest PAGE_SIZE messages. loadOlderPage prepends earlier ones, using
 * the list size as its offset from the newest. send and addReceivedMessage append new messages.
 * failed holds the ids of sent messages whose send reported an error: send clears an id before
 * trying again, and sent rows show their resend button from it. One MediaPlayer at a time plays
 * voice clips, and release frees it when the host is done.
 */
package com.misalia.wanxiangapp.ui.message.adapater

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.iap.TimeFormatter
import app.ui.binding.ChatItemSendVoiceBinding
import app.ui.binding.ChatItemSendWorksBinding
import app.ui.binding.ChatSendImageItemBinding
import app.ui.binding.ChatWorksItemBinding
import app.ui.binding.GroupChangeItemBinding
import app.ui.binding.JmuiChatItemReceiveTextBinding
import app.ui.binding.JmuiChatItemReceiveVoiceBinding
import app.ui.binding.JmuiChatItemSendTextBinding
import app.ui.binding.JmuiReceiveImageBinding
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.EventNotificationContent
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.MessageContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.content.VoiceContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.api.BasicCallback
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.custom.view.ShareWorksView

/**
 * The messages of the chat screen, oldest first: the newest page at the start, older pages on
 * request. Sent messages go out through addMessageId; a failed one shows its resend button.
 */
class MessageAdapter(private val conversation: Conversation) : BaseAdapter() {

    companion object {
        /**
         * Messages per page, used for the first load and for each older page.
         */
        const val PAGE_SIZE = 18
        /**
         * Each sent type is even and its received counterpart is one more; getItemViewType relies
         * on this pairing.
         */
        private const val TYPE_SEND_TEXT = 0
        private const val TYPE_RECEIVE_TEXT = 1
        private const val TYPE_SEND_IMAGE = 2
        private const val TYPE_RECEIVE_IMAGE = 3
        private const val TYPE_SEND_VOICE = 4
        private const val TYPE_RECEIVE_VOICE = 5
        private const val TYPE_SEND_WORKS = 6
        private const val TYPE_RECEIVE_WORKS = 7
        private const val TYPE_NOTICE = 8
    }

    /**
     * The first page, read once when the adapter is built.
     */
    private val messages = ArrayList(conversation.getMessagesFromNewest(0, PAGE_SIZE))
    /**
     * Ids of the messages whose latest send failed.
     */
    private val failed = HashSet<Int>()
    /**
     * The one voice player in use; a new clip releases the previous player first.
     */
    private var player: MediaPlayer? = null
    var onMessageLongClick: ((Message) -> Unit)? = null

    /** Sends the conversation's message with this id and shows it. */
    fun addMessageId(id: Int) {
        // An id with no message in the conversation does nothing.
        conversation.getMessage(id)?.let { send(it) }
    }

    private fun send(message: Message) {
        // Clears any earlier failure, so a retry hides the resend button until the new result
        // arrives.
        failed.remove(message.id)
        // A resent message is already in the list and isn't added twice.
        if (!messages.contains(message)) messages.add(message)
        // The callback is set before sendMessage, so the result of this send reaches it.
        message.setOnSendCompleteCallback(object : BasicCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String?) {
                // Success keeps the id out of failed. Either way, the rows redraw to show the
                // outcome.
                if (responseCode != 0) failed.add(message.id)
                notifyDataSetChanged()
            }
        })
        JMessageClient.sendMessage(message)
        // Redraws right away, so the message shows before the server answers.
        notifyDataSetChanged()
    }

    /** A message that arrived in this conversation. */
    fun addReceivedMessage(message: Message) {
        // Goes at the end, where the newest messages are.
        messages.add(message)
        notifyDataSetChanged()
    }

    /** The conversation's history was deleted: nothing shows. */
    fun clear() {
        messages.clear()
        notifyDataSetChanged()
    }

    /** Puts the page of messages before the shown ones in front; returns how many came. */
    fun loadOlderPage(): Int {
        // The offset is the number of messages shown. With 18 shown, the call asks for the 18
        // before them (offset 18, count 18) and puts them in front.
        val older = conversation.getMessagesFromNewest(messages.size, PAGE_SIZE)
        messages.addAll(0, older)
        notifyDataSetChanged()
        // After n messages are prepended, the row that was first is at index n, so a caller can
        // keep its place.
        return older.size
    }

    /** The position of the message with the id, -1 when it isn't shown. */
    fun positionOf(id: Int) = messages.indexOfFirst { it.id == id }

    override fun getCount() = messages.size

    override fun getItem(position: Int): Message = messages[position]

    /**
     * Message ids serve as the row ids.
     */
    override fun getItemId(position: Int) = messages[position].id.toLong()

    /**
     * Nine types: four sent/received pairs plus the notice row, which match the TYPE_ constants 0
     * to 8.
     */
    override fun getViewTypeCount() = 9

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        // A message counts as sent when its sender equals the signed-in user returned by
        // getMyInfo.
        val send = message.fromUser == JMessageClient.getMyInfo()
        val type = when {
            // The works_id extra is checked first, so a message of any content type that carries
            // it is drawn as a works row.
            message.content.getStringExtra("works_id") != null -> TYPE_SEND_WORKS
            message.contentType == ContentType.text -> TYPE_SEND_TEXT
            message.contentType == ContentType.image -> TYPE_SEND_IMAGE
            message.contentType == ContentType.voice -> TYPE_SEND_VOICE
            else -> return TYPE_NOTICE
        }
        // A received row takes the type plus one, so a received voice is 4 + 1 = 5,
        // TYPE_RECEIVE_VOICE. Notices return early and have no sent/received split.
        return if (send) type else type + 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view carries its binding in its tag and is reused as it is; only a fresh row
        // is inflated, by the type of its position. ListView hands back only views of the same
        // type, so the binding matches the row.
        val binding = convertView?.tag as? ViewBinding ?: create(getItemViewType(position), parent).also { it.root.tag = it }
        val message = messages[position]
        val content = message.content
        val time = TimeFormatter(parent.context, message.createTime).formatSessionTime()
        val name = message.fromUser.displayName
        // The binding's class decides what is filled in. The content casts rely on getItemViewType
        // having matched the content type.
        when (binding) {
            is JmuiChatItemSendTextBinding -> {
                binding.jmuiMsgContent.text = (content as TextContent).text
                binding.jmuiSendTimeTxt.text = time
                // Only sent rows have a resend button.
                showFailure(binding.jmuiFailResendIb, message)
            }
            is JmuiChatItemReceiveTextBinding -> {
                binding.jmuiMsgContent.text = (content as TextContent).text
                binding.jmuiSendTimeTxt.text = time
                binding.jmuiDisplayNameTv.text = name
            }
            is ChatSendImageItemBinding -> {
                // Images load from the content's local file path.
                Glide.with(parent).load((content as ImageContent).localPath).into(binding.jmuiPictureIv)
                binding.jmuiSendTimeTxt.text = time
                showFailure(binding.jmuiFailResendIb, message)
            }
            is JmuiReceiveImageBinding -> {
                Glide.with(parent).load((content as ImageContent).localPath).into(binding.pictureView)
                binding.sendTimeText.text = time
                binding.displayNameText.text = name
            }
            is ChatItemSendVoiceBinding -> {
                bindVoice(binding.voiceLengthText, binding.voiceFrame, content as VoiceContent)
                binding.sendTimeText.text = time
                showFailure(binding.failResendButton, message)
            }
            is JmuiChatItemReceiveVoiceBinding -> {
                bindVoice(binding.voiceLengthText, binding.voiceFrame, content as VoiceContent)
                binding.sendTimeText.text = time
                binding.displayNameText.text = name
            }
            is ChatItemSendWorksBinding -> {
                bindWorks(binding.shareWorksView, content)
                binding.jmuiSendTimeTxt.text = time
                showFailure(binding.jmuiFailResendIb, message)
            }
            is ChatWorksItemBinding -> {
                bindWorks(binding.shareWorksView, content)
                binding.sendTimeView.text = time
                binding.displayNameView.text = name
            }
            is GroupChangeItemBinding -> {
                // A member-added event lists the added names joined with 、. Other events show
                // their event text, and content that isn't an event shows nothing.
                binding.jmuiGroupContent.text = (content as? EventNotificationContent)?.let {
                    if (it.eventNotificationType == EventNotificationContent.EventNotificationType.group_member_added)
                        it.userDisplayNames.joinToString("、") + " 加入了群聊"
                    else it.eventText
                } ?: ""
                binding.jmuiSendTimeTxt.text = time
            }
        }
        // Set on every bind, so a reused row reports the message it now shows.
        binding.root.setOnLongClickListener {
            onMessageLongClick?.invoke(message)
            true
        }
        return binding.root
    }

    private fun create(type: Int, parent: ViewGroup): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            TYPE_SEND_TEXT -> JmuiChatItemSendTextBinding.inflate(inflater, parent, false)
            TYPE_RECEIVE_TEXT -> JmuiChatItemReceiveTextBinding.inflate(inflater, parent, false)
            TYPE_SEND_IMAGE -> ChatSendImageItemBinding.inflate(inflater, parent, false)
            TYPE_RECEIVE_IMAGE -> JmuiReceiveImageBinding.inflate(inflater, parent, false)
            TYPE_SEND_VOICE -> ChatItemSendVoiceBinding.inflate(inflater, parent, false)
            TYPE_RECEIVE_VOICE -> JmuiChatItemReceiveVoiceBinding.inflate(inflater, parent, false)
            TYPE_SEND_WORKS -> ChatItemSendWorksBinding.inflate(inflater, parent, false)
            TYPE_RECEIVE_WORKS -> ChatWorksItemBinding.inflate(inflater, parent, false)
            else -> GroupChangeItemBinding.inflate(inflater, parent, false)
        }
    }

    private fun showFailure(resend: View, message: Message) {
        // The click resends the same Message object, which send finds already in the list.
        resend.visibility = if (message.id in failed) View.VISIBLE else View.GONE
        resend.setOnClickListener { send(message) }
    }

    private fun bindVoice(length: TextView, frame: View, voice: VoiceContent) {
        // The duration followed by a double quote, so 12 shows as 12".
        length.text = "${voice.duration}\""
        frame.setOnClickListener {
            // Stops and frees any clip that was playing before a new one starts.
            player?.release()
            player = try {
                MediaPlayer().apply {
                    setDataSource(voice.localPath)
                    // Prepares synchronously from the local file. Any failure, such as a missing
                    // file, leaves no player.
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Missing extras become empty strings, except episode and type, which stay null.
     */
    private fun bindWorks(view: ShareWorksView, content: MessageContent) {
        view.setWorks(
            content.getStringExtra("works_name") ?: "", content.getStringExtra("works_desc") ?: "",
            content.getStringExtra("works_cover") ?: "", content.getStringExtra("works_id") ?: "",
            content.getStringExtra("works_cate_id") ?: "", content.getStringExtra("episode"), content.getStringExtra("type")
        )
    }

    /** Stops the voice clip that plays. */
    fun release() {
        player?.release()
        // Clearing the field keeps a later click or release from touching the freed player.
        player = null
    }
}
