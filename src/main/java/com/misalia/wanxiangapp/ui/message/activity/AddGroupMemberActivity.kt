/*
 * Lets the user pick friends to add to the group of group_id. initData loads the friend list,
 * keeps only the friends that getGroupMember cannot find in the group, and sorts them with
 * DisplayNameComparator. Taps toggle a user in picked, keyed by userName. A new pick enters picked
 * only once its avatar callback returns, and showPicked then pushes the picks to the icon strip
 * and their count to the toolbar.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.redenvelope.UserIconItem
import app.ui.base.BaseViewBindActivity
import app.ui.binding.AddGroupMemberBinding
import app.util.ext.showToast
import cn.jpush.im.android.api.ContactManager
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback
import cn.jpush.im.android.api.callback.GetUserInfoListCallback
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.UserInfo
import com.misalia.wanxiangapp.adapter.FriendAdapter

/**
 * Adds friends that are not in the group of group_id yet: a tap picks or drops one, the picked
 * show in the strip above the list, and the toolbar's action adds them (GroupAddCallback).
 */
class AddGroupMemberActivity : BaseViewBindActivity<AddGroupMemberBinding>() {

    private val groupId by lazy { intent.getLongExtra("group_id", 0L) }
    private val friends = arrayListOf<UserInfo>()
    /**
     * A linked map keeps the picks in tap order for the strip and for the request, and its key
     * holds one entry per user.
     */
    private val picked = linkedMapOf<String, UserIconItem>()
    private val adapter by lazy { FriendAdapter(this, friends) }
    private val iconAdapter by lazy(UserIconAdapterFactory)

    override fun initViews() {
        binding.rvUser.layoutManager = LinearLayoutManager(this)
        binding.rvUser.adapter = adapter
        binding.rvSelectUser.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSelectUser.adapter = iconAdapter
        binding.toolbar.setRightText("确定")
        adapter.setOnItemClickListener { _, position ->
            val user = friends[position]
            // remove returns non-null only when the user was already picked, and that drops them.
            // Otherwise the avatar is fetched and the user is added inside the callback, whatever
            // the result code, even when bitmap is null.
            if (picked.remove(user.userName) != null) showPicked()
            else user.getAvatarBitmap(object : GetAvatarBitmapCallback() {
                override fun gotResult(code: Int, message: String?, bitmap: Bitmap?) {
                    picked[user.userName] = UserIconItem(user.userName, bitmap)
                    showPicked()
                }
            })
        }
        binding.toolbar.setRightOnClickListener {
            if (picked.isEmpty()) showToast("请选择群成员")
            else JMessageClient.addGroupMembers(groupId, picked.keys.toList(), GroupAddCallback(this))
        }
    }

    private fun showPicked() {
        iconAdapter.submitList(picked.values.toList())
        binding.toolbar.setRightText("确定(${picked.size})")
    }

    override fun initData() {
        // With no group conversation, group is null, the filter's comparison is null == null, and
        // every friend is listed.
        val group = JMessageClient.getGroupConversation(groupId)?.targetInfo as? GroupInfo
        ContactManager.getFriendList(object : GetUserInfoListCallback() {
            override fun gotResult(code: Int, message: String?, userList: MutableList<UserInfo>?) {
                friends.addAll(userList.orEmpty().filter { group?.getGroupMember(it.userName, null) == null }.sortedWith(DisplayNameComparator()))
                adapter.notifyDataSetChanged()
            }
        })
    }
}
