/*
 * Reads the JMessage conversations whose target user name starts with "admin". The two fixed
 * accounts, admin_comment and admin_like, become unread dots, and all the others are copied into
 * others, which OtherTypeAdapter draws. refresh runs on resume and whenever the fragment is shown
 * again after being hidden, so dots and rows follow messages that arrived while it was away. Every
 * tap goes through open, which passes the account's user name as SystemMessageType.
 */
package com.misalia.wanxiangapp.ui.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BaseViewHolder
import app.ui.base.BaseListAdapter
import app.ui.binding.ItemSystemNoticeBinding
import app.ui.binding.SystemNoticeFragmentBinding
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.UserInfo
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.message.activity.SystemDetailActivity
import com.misalia.wanxiangapp.util.DateUtil
import app.util.ext.startActivity

/**
 * The message tab's system tab: the comment and like notices, and a row for each other system
 * account (admin_message: my messages); each opens SystemDetailActivity for its account.
 */
class SystemNoticeFragment : Fragment() {

    /**
     * Nullable so that onDestroyView can drop the view; refresh returns early while it is null.
     */
    private var binding: SystemNoticeFragmentBinding? = null
    /**
     * Shared with OtherTypeAdapter; refresh clears and refills it in place.
     */
    private val others = arrayListOf<Conversation>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SystemNoticeFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view was just inflated in onCreateView, so the binding is set here.
        val binding = binding!!
        binding.systemComment.setOnClickListener { open("admin_comment") }
        binding.systemThumb.setOnClickListener { open("admin_like") }
        binding.rvSystemOtherType.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSystemOtherType.adapter = OtherTypeAdapter().apply {
            // The cast holds because refresh only keeps conversations whose target is a UserInfo.
            setOnItemClickListener { _, position -> open((others[position].targetInfo as UserInfo).userName) }
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Hiding and showing through a fragment transaction does not call onResume, so showing the
     * fragment again has to refresh it here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun open(type: String) {
        startActivity(SystemDetailActivity::class.java, bundleOf("SystemMessageType" to type))
    }

    private fun refresh() {
        val binding = binding ?: return
        val system = JMessageClient.getConversationList()
            .filter { (it.targetInfo as? UserInfo)?.userName?.startsWith("admin") == true }
        // For example, an admin_like conversation with unReadMsgCnt 3 makes unread("admin_like")
        // true, so the like dot shows; with a count of 0 the dot is GONE.
        fun unread(name: String) = system.any { (it.targetInfo as UserInfo).userName == name && it.unReadMsgCnt > 0 }
        binding.imgCommentMessageTip.visibility = if (unread("admin_comment")) View.VISIBLE else View.GONE
        binding.imgGiveLikeMessageTip.visibility = if (unread("admin_like")) View.VISIBLE else View.GONE
        others.clear()
        // Every admin account except the two fixed ones gets its own row, in the order the client
        // returns them.
        system.filterTo(others) { (it.targetInfo as UserInfo).userName !in listOf("admin_comment", "admin_like") }
        binding.rvSystemOtherType.adapter?.notifyDataSetChanged()
    }

    private inner class OtherTypeAdapter : BaseListAdapter<Conversation, OtherTypeAdapter.Holder>(requireContext(), others) {

        inner class Holder(val row: ItemSystemNoticeBinding) : BaseViewHolder(row.root)

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemSystemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindItem(viewHolder: Holder, position: Int) {
            val conversation = others[position]
            val row = viewHolder.row
            /**
             * The admin_message row shows the system_message string as its title; any other
             * account shows the conversation's own title.
             */
            row.tvUserName.text = if ((conversation.targetInfo as UserInfo).userName == "admin_message") {
                getString(R.string.system_message)
            } else conversation.title
            val latest = conversation.latestMessage
            /**
             * A latest message that is not text, or no message at all, leaves the preview empty.
             */
            row.tvChatInfo.text = (latest?.content as? TextContent)?.text ?: ""
            row.tvDate.text = latest?.let { DateUtil.formatTime(it.createTime) } ?: ""
            row.tvMessageTip.text = conversation.unReadMsgCnt.toString()
            /**
             * The badge shows the raw count and is hidden at zero.
             */
            row.tvMessageTip.visibility = if (conversation.unReadMsgCnt > 0) View.VISIBLE else View.GONE
        }
    }
}
