/*
 * Shows the members of one group and lets its owner remove the others. initData reads the members
 * from the local group conversation, so the list stays empty when there is none, and puts the
 * member count in the title. Long presses are wired only when the caller passed is_group_owner as
 * true. A removal goes through a confirm dialog and, on success, runs initData again to rebuild
 * the list.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.emoticon.GroupMemberAdapter
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ChatGroupUserListBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.GroupMemberInfo
import cn.jpush.im.api.BasicCallback
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity

/**
 * The members of the group of group_id; a tap opens a member's page, and the owner (is_group_owner)
 * removes another member with a long press.
 */
class ChatGroupUserListActivity : BaseViewBindActivity<ChatGroupUserListBinding>() {

    private val groupId by lazy { intent.getLongExtra("group_id", 0L) }
    private val members = arrayListOf<GroupMemberInfo>()
    private val adapter by lazy { GroupMemberAdapter(this, members) }

    override fun initViews() {
        binding.rvUserList.layoutManager = LinearLayoutManager(this)
        binding.rvUserList.adapter = adapter
        adapter.setOnItemClickListener { _, position ->
            jumpToActivity(UserHomeActivity::class.java, bundleOf("user_uuid" to members[position].userInfo.userName.replace("_", "-")))
        }
        if (!intent.getBooleanExtra("is_group_owner", false)) return
        adapter.setOnItemLongClickListener { _, position ->
            val member = members[position]
            // The owner's row does nothing, but the listener still returns true, so the long press
            // counts as handled on every row.
            if (member.type != GroupMemberInfo.Type.group_owner) {
                DialogBuilder(this).setTitle("提示").setMessage("确定将${member.displayName}移出群聊")
                    .setNegativeButton("取消")
                    .setPositiveButton("确定") { remove(member) }
                    .build().show()
            }
            true
        }
    }

    override fun initData() {
        val group = JMessageClient.getGroupConversation(groupId)?.targetInfo as? GroupInfo ?: return
        // Cleared first so that a rerun after a removal replaces the list instead of appending to
        // it.
        members.clear()
        members.addAll(group.groupMemberInfos)
        binding.appbar.title = "群成员(${members.size})"
        adapter.notifyDataSetChanged()
    }

    private fun remove(member: GroupMemberInfo) {
        JMessageClient.removeGroupMembers(groupId, listOf(member.userInfo.userName), object : BasicCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String?) {
                // responseCode 0 means success; only then is the list reloaded.
                showToast(if (responseCode == 0) "移除成功" else "移除失败")
                if (responseCode == 0) initData()
            }
        })
    }
}
