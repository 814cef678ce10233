/*
 * Lets the user pick friends from a list and creates a group with them. initData fills friends
 * with the friend list, sorted by DisplayNameComparator. The shared picked set of user names
 * drives both the look of each row and the count on the confirm button. The confirm button works
 * through CreateGroupClick. create first makes the group with the fixed name and description
 * strings, then, on success, adds the picked names to it under its new id.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewBindActivity
import app.ui.binding.CreateGroupBinding
import app.util.ext.showToast
import cn.jpush.im.android.api.ContactManager
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.CreateGroupCallback
import cn.jpush.im.android.api.callback.GetUserInfoListCallback
import cn.jpush.im.android.api.model.UserInfo
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.FriendAdapter

/**
 * Creates a group with the friends that are picked (a tap picks or drops one) and opens its chat.
 */
class CreateGroupActivity : BaseViewBindActivity<CreateGroupBinding>() {

    companion object {
        /**
         * Lets code outside the class start creation, since create is private.
         */
        fun createGroup(activity: CreateGroupActivity) = activity.create()

        /**
         * Starts cls from any activity, with the bundle as its extras.
         */
        fun openActivity(activity: Activity, cls: Class<*>, bundle: Bundle) =
            activity.startActivity(Intent(activity, cls).putExtras(bundle))
    }

    private val friends = arrayListOf<UserInfo>()
    /**
     * User names of the picked friends. A linked set holds each name once and keeps the pick
     * order, so toList hands over the members in the order they were picked.
     */
    private val picked = linkedSetOf<String>()
    private val adapter by lazy { FriendAdapter(this, friends) }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.userList.layoutManager = LinearLayoutManager(this)
        binding.userList.adapter = adapter
        // Rows are reused, so every row that comes on screen takes its picked look again from
        // picked. A position outside friends, such as NO_POSITION (-1), is skipped.
        binding.userList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = binding.userList.getChildAdapterPosition(view)
                if (position !in friends.indices) return
                markPicked(view, friends[position].userName in picked)
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        adapter.setOnItemClickListener { view, position ->
            val name = friends[position].userName
            // Toggles the pick: remove returns false when the name wasn't there, and then the name
            // is added. Tapping the same friend twice leaves picked unchanged and the button back
            // at its earlier count.
            if (!picked.remove(name)) picked.add(name)
            markPicked(view, name in picked)
            binding.sureButton.text = "确定(${picked.size})"
        }
        binding.sureButton.setOnClickListener(CreateGroupClick(this))
    }

    /** A picked friend's row is activated and dimmed. */
    private fun markPicked(view: View, isPicked: Boolean) {
        view.isActivated = isPicked
        view.alpha = if (isPicked) 0.5f else 1f
    }

    override fun initData() {
        ContactManager.getFriendList(object : GetUserInfoListCallback() {
            override fun gotResult(code: Int, message: String?, userList: MutableList<UserInfo>?) {
                // A failed fetch gives a null list, which adds nothing; the result code is not
                // checked.
                friends.addAll(userList.orEmpty().sortedWith(DisplayNameComparator()))
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun create() {
        // With nothing picked, no group is created.
        if (picked.isEmpty()) {
            showToast("请选择群成员")
            return
        }
        JMessageClient.createGroup(getString(R.string.groupName), getString(R.string.groupDescribe), object : CreateGroupCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String?, groupId: Long) {
                // Members are added only after creation succeeds. On failure, the server's message
                // is toasted, or an empty string when there is none.
                if (responseCode == 0) JMessageClient.addGroupMembers(groupId, picked.toList(), GroupCreateCallback(this@CreateGroupActivity, groupId))
                else showToast(responseMessage ?: "")
            }
        })
    }
}
