/*
 * Built through Factory from a group id. At construction it fetches the group conversation and
 * takes its target as GroupInfo, so that conversation must already exist on the device. members,
 * memberCount and isGroupOwner are getters that read groupInfo again on every access. The LiveData
 * fields are only seeded from groupInfo, and nothing in this class updates them. The actions work
 * on the conversation or the group directly and pass null callbacks, so no result comes back to
 * the caller.
 */
package com.misalia.wanxiangapp.ui.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.FileContent
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.GroupMemberInfo
import java.io.File

/**
 * A group chat's info page: the group of the conversation, its members, and the user's own name in it.
 */
class GroupInfoViewModel(val groupId: Long) : ViewModel() {
    private val conversation = JMessageClient.getGroupConversation(groupId)
    val groupInfo: GroupInfo = conversation.targetInfo as GroupInfo
    val members: MutableList<GroupMemberInfo> get() = groupInfo.groupMemberInfos
    val memberCount: Int get() = members.size
    val currentUserName: String = JMessageClient.getMyInfo().userName
    /**
     * Ownership is decided by comparing user names, not ids.
     */
    val isGroupOwner: Boolean get() = groupInfo.groupOwner == currentUserName

    val groupName = MutableLiveData(groupInfo.groupName)
    val groupDescription = MutableLiveData(groupInfo.groupDescription)
    val groupAvatar = MutableLiveData(groupInfo.avatarFile?.path)
    /**
     * Holds null when the current user is not found among the group's members.
     */
    val groupNickname = MutableLiveData(groupInfo.getGroupMember(currentUserName, null)?.nickName)

    /** Deletes the pictures and files that the chat's messages keep on the device. */
    fun clearCache() {
        // Only the files on disk are removed; the messages stay in the conversation and keep their
        // localPath values.
        conversation.allMessage.forEach {
            when (val content = it.content) {
                is ImageContent -> content.localPath
                is FileContent -> content.localPath
                else -> null
            }?.let { path -> File(path).delete() }
        }
    }

    fun clearChatMessages() {
        conversation.deleteAllMessage()
    }

    /** Turns the group's no-disturb setting over. */
    fun onNoDisturbClick() {
        // A value of 1 becomes 0, and any other value becomes 1.
        groupInfo.setNoDisturb(if (groupInfo.noDisturb == 1) 0 else 1, null)
    }

    /** Turns the blocking of the group's messages over. */
    fun onBlockClick() {
        // Uses the same flip as no-disturb: 1 becomes 0, and anything else becomes 1.
        groupInfo.setBlockGroupMessage(if (groupInfo.isGroupBlocked == 1) 0 else 1, null)
    }

    /**
     * Needed because the view model's constructor takes an argument. It always builds a
     * GroupInfoViewModel, whatever class is requested, and the unchecked cast passes that back as
     * T.
     */
    class Factory(private val groupId: Long) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GroupInfoViewModel(groupId) as T
    }
}
