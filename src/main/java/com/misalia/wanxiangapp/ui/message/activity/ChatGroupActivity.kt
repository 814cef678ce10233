/*
 * Lists the user's JMessage groups. initData asks for the group IDs and then fetches each group's
 * info in its own callback. It adds each group whose description is not the cooperation marker and
 * redraws the list after every addition, so rows appear in the order the callbacks arrive. The
 * menu opens group creation or the search page, the notification row opens group notifications,
 * and a tap opens ChatActivity with is_group and group_id.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BaseViewHolder
import app.ui.base.BaseListAdapter
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ChatUserListBinding
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetGroupIDListCallback
import cn.jpush.im.android.api.callback.GetGroupInfoCallback
import cn.jpush.im.android.api.model.GroupInfo
import com.misalia.wanxiangapp.R

/**
 * The groups the user is in (no cooperation groups); a tap opens the group's chat, the menu's
 * start group chat creates one, its look group searches friends and groups.
 */
class ChatGroupActivity : BaseViewBindActivity<ChatUserListBinding>() {

    /**
     * Shared by the adapter, which binds from it, and by the click listener, which reads the same
     * index.
     */
    private val groups = arrayListOf<GroupInfo>()

    private val adapter by lazy {
        object : BaseListAdapter<GroupInfo, BaseViewHolder>(this@ChatGroupActivity, groups) {
            override fun onBindItem(viewHolder: BaseViewHolder, position: Int) {
                viewHolder.itemView.findViewById<TextView>(R.id.userName).text = groups[position].groupName
            }

            override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(parent, R.layout.item_im_group)
        }
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.group_manger)
        // Returns true for every item, so any menu click counts as handled.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.startGroupChat) startActivity(Intent(this, CreateGroupActivity::class.java))
            if (it.itemId == R.id.lookGroup) startActivity(Intent(this, SearchFriendsActivity::class.java))
            true
        }
        binding.llGroupNotification.setOnClickListener { startActivity(Intent(this, GroupNotificationMsgActivity::class.java)) }
        binding.rvGroup.layoutManager = LinearLayoutManager(this)
        binding.rvGroup.adapter = adapter
        adapter.setOnItemClickListener { _, position ->
            startActivity(Intent(this, ChatActivity::class.java)
                .putExtra("is_group", true).putExtra("group_id", groups[position].groupID))
        }
    }

    override fun initData() {
        JMessageClient.getGroupIDList(object : GetGroupIDListCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String?, groupIDList: MutableList<Long>?) {
                // A null list shows nothing. Each id starts its own info request.
                groupIDList?.forEach { id ->
                    JMessageClient.getGroupInfo(id, object : GetGroupInfoCallback() {
                        override fun gotResult(code: Int, message: String?, group: GroupInfo?) {
                            // A null group, or a group whose description is the cooperation
                            // marker, is skipped.
                            if (group != null && group.groupDescription != "cooperation_com.misalia.wanxiangapp") {
                                groups.add(group)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    })
                }
            }
        })
    }
}
