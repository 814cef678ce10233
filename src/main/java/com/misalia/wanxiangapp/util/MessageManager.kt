package com.misalia.wanxiangapp.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.events.MessagePoster
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetUserInfoCallback
import cn.jpush.im.android.api.event.ContactNotifyEvent
import cn.jpush.im.android.api.event.GroupApprovalEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.android.api.model.UserInfo
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.NewFriendInfo
import com.misalia.wanxiangapp.db.entity.UserAddGroupInfo
import kotlin.concurrent.thread

/**
 * IM counters for the message tab: chats with unread messages, unread system notices (admin*
 * users) and new friend requests. Friend and group join requests that arrive as IM events are
 * stored in the database. Used from the main thread.
 */
object MessageManager {
    private val conversations = arrayListOf<Conversation>()
    private var unread = 0
    private val unreadCount = MutableLiveData(0)
    private val newFriendCount = MutableLiveData(0)
    private val systemUnreadCount = MutableLiveData(0)

    fun getUnreadCount(): LiveData<Int> = unreadCount

    fun getNewFriendCount(): LiveData<Int> = newFriendCount

    /** Unread messages from the system accounts (admin_like, admin_comment, admin_message). */
    fun getSystemUnreadCount(): LiveData<Int> = systemUnreadCount

    fun initConversations() {
        updateConversations()
        updateUnreadCount()
        updateSystemMessages()
        newFriendCount.value = SPreferenceHelper.getInstance().getInt("new_friend_count")
    }

    /** Counts again each time the activity comes back to the front. */
    fun registerListener(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                updateConversations()
                updateUnreadCount()
                updateSystemMessages()
            }
        })
    }

    /** The chats the message tab lists: no admin* users, no cooperation groups. */
    fun updateConversations() {
        conversations.clear()
        JMessageClient.getConversationList().filterTo(conversations) {
            when (val target = it.targetInfo) {
                is UserInfo -> !target.userName.startsWith("admin")
                is GroupInfo -> target.groupDescription != "cooperation_com.misalia.wanxiangapp"
                else -> false
            }
        }
    }

    fun updateUnreadCount() {
        unread = conversations.count { it.unReadMsgCnt > 0 }
        postCount()
    }

    /** One chat with unread messages has been opened. */
    fun reduceUnreadCount() {
        if (unread > 0) unread--
    }

    fun postCount() {
        unreadCount.value = unread
    }

    fun updateSystemMessages() {
        systemUnreadCount.value = JMessageClient.getConversationList()
            .filter { (it.targetInfo as? UserInfo)?.userName?.startsWith("admin") == true }
            .sumOf { it.unReadMsgCnt }
    }

    /**
     * A group message that mentions this user marks itself (extras is_at_me and at_msg_id), so
     * that opening the group from the conversation list, which reads the latest message, goes to
     * it; a later message takes over the mark of the one before.
     */
    fun markMention(message: Message) {
        val conversation = JMessageClient.getGroupConversation((message.targetInfo as GroupInfo).groupID) ?: return
        val atMessageId = if (message.isAtMe) message.id else conversation.allMessage
            .lastOrNull { it != message && it.content.getBooleanExtra("is_at_me") == true }
            ?.also { conversation.updateMessageExtra(it, "is_at_me", false) }?.content?.getNumberExtra("at_msg_id") ?: return
        message.content.setBooleanExtra("is_at_me", true)
        message.content.setNumberExtra("at_msg_id", atMessageId)
    }

    fun clearNewFriendCount() {
        newFriendCount.value = 0
    }

    fun onContactNotifyEvent(event: ContactNotifyEvent) {
        when (event.type) {
            ContactNotifyEvent.Type.invite_received -> {
                val sp = SPreferenceHelper.getInstance()
                val count = sp.getInt("new_friend_count") + 1
                sp.putInt("new_friend_count", count)
                newFriendCount.value = count
                withUser(event.fromUsername) { user ->
                    val info = NewFriendInfo(
                        AppClient.getUid(), event.fromUsername, user?.displayName ?: event.fromUsername,
                        event.reason, 0, user?.getExtra("icon") ?: "", System.currentTimeMillis()
                    )
                    thread { AppDataBase.getInstance().newFriendDao().insertAndReturnIds(info) }
                }
            }
            ContactNotifyEvent.Type.invite_accepted, ContactNotifyEvent.Type.contact_deleted ->
                MessagePoster.postUpdateFriendList()
        }
    }

    fun onGroupApprovalEvent(event: GroupApprovalEvent) {
        withUser(event.fromUsername) { user ->
            val info = UserAddGroupInfo(
                AppClient.getUid(), event.fromUsername, user?.displayName ?: event.fromUsername,
                user?.getExtra("icon") ?: "", event.gid, event.reason, eventJson = event.toJson()
            )
            thread { AppDataBase.getInstance().userGroupDao().insert(info) }
        }
    }

    private fun withUser(userName: String, block: (UserInfo?) -> Unit) {
        JMessageClient.getUserInfo(userName, object : GetUserInfoCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String?, userInfo: UserInfo?) {
                block(if (responseCode == 0) userInfo else null)
            }
        })
    }
}
