/*
 * Shows the signed-in user's JMessageClient conversations in a RecyclerView, and swaps in an
 * empty-state TextView when nothing is listed. initView and pull-to-refresh pass the SDK's
 * conversation list to loadConversationList, which filters and orders it into
 * forCurrentConversation, the list the adapter was built with. After that, changes arrive as
 * events. App EventBus events and JMessageClient MessageEvents add, remove or refresh rows through
 * the adapter's own methods. onCreate registers the fragment with both buses, and onDestroy
 * unregisters it, so events can reach the fragment for as long as it exists.
 */
package com.misalia.wanxiangapp.ui.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.events.ConversationEvent
import app.util.ext.startActivity
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.enums.ConversationType
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.UserInfo
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.event.MessageEvent as AppMessageEvent
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.adapater.ConversationAdapter
import com.misalia.wanxiangapp.util.MessageManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天主界面
 */
class ChatCurrentConversationFragment : BaseFragment() {
    /**
     * Backing list handed to ConversationAdapter. loadConversationList fills it, and the click
     * handler reads it at the clicked position.
     */
    private val forCurrentConversation = arrayListOf<Conversation>()
    /**
     * Holds single chats with a non-empty extra during one load, so they can be moved to the front
     * of forCurrentConversation at the end.
     */
    private val topConversation = arrayListOf<Conversation>()
    /**
     * Built lazily, so the adapter is created on first use with this fragment and the shared list.
     */
    private val chatAdapter by lazy { ConversationAdapter(this, forCurrentConversation) }

    companion object {
        @JvmField
        val TAG: String = ChatCurrentConversationFragment::class.java.name

        @JvmStatic
        fun createFragment(): ChatCurrentConversationFragment =
            ChatCurrentConversationFragment()
    }

    override fun onPrepare() {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_message_chat, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is matched by the unregister calls in onDestroy.
        EventBus.getDefault().register(this)
        JMessageClient.registerEventReceiver(this)
    }

    override fun initListener() {
        chatAdapter.setOnItemClickListener { _, position ->
            if (position == -1) {
                chatAdapter.refresh()
                return@setOnItemClickListener
            }
            val conversation = forCurrentConversation[position]
            // Any unread count above zero lowers the MessageManager count through one
            // reduceUnreadCount call, whatever the number of unread messages, and then posts it.
            if (conversation.unReadMsgCnt > 0) {
                MessageManager.run {
                    reduceUnreadCount()
                    postCount()
                }
            }
            // Targets that are neither UserInfo nor GroupInfo open nothing.
            when (val info = conversation.targetInfo) {
                is UserInfo -> {
                    startActivity(ChatActivity::class.java, bundleOf("mTargetId" to info.userName))
                }
                is GroupInfo -> {
                    val message = conversation.latestMessage
                    val extras = bundleOf(
                        "group_id" to info.groupID,
                        "is_group" to true,
                        "conv_title" to info.groupName
                    )
                    // "== true" makes a missing extra count as false. After reading at_msg_id, the
                    // flag is cleared so that a later open does not jump to the same mention
                    // again.
                    if (message != null && message.content.getBooleanExtra("is_at_me") == true) {
                        extras.putInt("at_msg_id", message.content.getNumberExtra("at_msg_id").toInt())
                        conversation.updateMessageExtra(message, "is_at_me", false)
                    }
                    startActivity(ChatActivity::class.java, extras)
                }
            }
        }
        //设置刷新Listener
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
            // Both lists are cleared first. Otherwise the contains check in loadConversationList
            // would skip every conversation, and topConversation entries would be inserted a
            // second time.
            forCurrentConversation.clear()
            topConversation.clear()
            chatAdapter.refresh()
            val conversations = JMessageClient.getConversationList()
            // With the list just cleared, size 0 < n holds for any non-empty result. For example,
            // 3 conversations from the SDK always trigger a load.
            if (!conversations.isNullOrEmpty() && forCurrentConversation.size < conversations.size) {
                this.loadConversationList(conversations)
            }
            // finishRefresh runs right after launching the load coroutine, not after it completes.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
        }
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rvChat).apply {
            layoutManager = LinearLayoutManager(this@ChatCurrentConversationFragment.context)
            adapter = chatAdapter
        }
        val conversations = JMessageClient.getConversationList()
        if (!conversations.isNullOrEmpty() && forCurrentConversation.size < conversations.size) {
            loadConversationList(conversations)
        }
    }

    /**
     * Keeps single chats whose target user name does not start with "admin", and groups whose
     * description is not the cooperation marker. Single chats with a non-empty extra are placed
     * first.
     */
    private fun loadConversationList(conversationList: List<Conversation>) {
        lifecycleScope.launch {
            // The list is built on the main thread, which alone changes the adapter's list; the view
            // updates below run after withContext returns to the lifecycleScope's main dispatcher.
            withContext(Dispatchers.Main) {
                for (c in conversationList) {
                    // Skips conversations already listed, so repeated loads don't duplicate rows.
                    if (forCurrentConversation.contains(c)) continue
                    if (c.type == ConversationType.single) {
                        val userInfo = c.targetInfo as? UserInfo
                        // A single chat whose targetInfo is not a UserInfo is dropped as well.
                        if (userInfo != null &&
                            !userInfo.userName.startsWith("admin")
                        ) {
                            // 带有 extra 的单聊会话放到列表顶部
                            if (c.extra.isNullOrEmpty()) {
                                forCurrentConversation.add(c)
                            } else {
                                topConversation.add(c)
                            }
                        }
                    } else if (c.type == ConversationType.group) {
                        val info = c.targetInfo as? GroupInfo
                        // A null GroupInfo yields a null description, which is not equal to the
                        // marker, so that group is kept.
                        if (info?.groupDescription != "cooperation_com.misalia.wanxiangapp") {
                            forCurrentConversation.add(c)
                        }
                    }
                }
                // Pinned entries keep their own order at the front. For example, if the loop
                // yields A and B, and X has an extra, the result is [X, A, B].
                forCurrentConversation.addAll(0, topConversation)
            }
            // Runs only after withContext has finished, so the list is complete before visibility
            // is chosen.
            if (forCurrentConversation.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvChat).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvChat).visibility = View.VISIBLE
                chatAdapter.refresh()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        JMessageClient.unRegisterEventReceiver(this)
        super.onDestroy()
    }

    /**
     * MAIN mode makes EventBus deliver on the UI thread, so views are touched directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppMessageEvent<*>) {
        val data = event.data
        // Events whose payload is not a ConversationEvent are ignored.
        if (data !is ConversationEvent) {
            return
        }
        when (event.type) {
            // Creation, forwarding and updates are all handled by adding through the adapter and
            // scrolling to the top.
            AppMessageEvent.EventType.CREATE_CONVERSATION, AppMessageEvent.EventType.FORWARD_MESSAGE, AppMessageEvent.EventType.UPDATE_CONVERSATION -> {
                val conversation = data.conversation
                // Brings back the list if the empty state had been shown.
                if (requireView().findViewById<RecyclerView>(R.id.rvChat).visibility == View.GONE) {
                    requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvChat).visibility = View.VISIBLE
                }
                conversation?.let {
                    chatAdapter.addConversation(conversation)
                    requireView().findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(0)
                }
            }
            AppMessageEvent.EventType.DELETE_CONVERSATION -> {
                data.conversation?.let { chatAdapter.removeConversation(it) }
            }
            // A draft change only redraws the rows, and the list is left as it is.
            AppMessageEvent.EventType.DRAFT -> chatAdapter.refresh()
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Handler for JMessageClient message events, reached through registerEventReceiver. UI changes
     * are posted with runOnUiThread, and they are dropped when the fragment has no activity.
     */
    fun onEvent(event: MessageEvent) {
        val message = event.message
        val conversation: Conversation?
        if (message.targetType == ConversationType.group) {
            val groupInfo = message.targetInfo as GroupInfo
            // Applies the same cooperation-group exclusion that loadConversationList uses.
            if (groupInfo.groupDescription == "cooperation_com.misalia.wanxiangapp") return
            conversation = JMessageClient.getGroupConversation(groupInfo.groupID)
            conversation?.let {
                this.activity?.runOnUiThread {
                    updateGroupConversation(it)
                }
            }
        } else {
            val mMyInfo = message.targetInfo as UserInfo
            conversation = JMessageClient.getSingleConversation(mMyInfo.userName)
            conversation?.let {
                val userInfo = it.targetInfo as UserInfo?
                if (userInfo != null) {
                    // Matches the "admin" filter used when loading, so those chats never appear
                    // through new messages either.
                    if (!userInfo.userName.startsWith("admin")) {
                        this.activity?.runOnUiThread {
                            updateSingleConversation(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the list, adds the conversation through the adapter, and scrolls to the first row.
     */
    private fun updateGroupConversation(conversation: Conversation) {
        requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvChat).visibility = View.VISIBLE
        chatAdapter.addConversation(conversation)
        requireView().findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(0)
    }

    /**
     * Same steps as updateGroupConversation, used for single chats.
     */
    private fun updateSingleConversation(conversation: Conversation) {
        requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvChat).visibility = View.VISIBLE
        chatAdapter.addConversation(conversation)
        requireView().findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(0)
    }
}
