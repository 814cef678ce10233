/*
 * Wraps JMessageClient's callback-based group calls as suspend functions. Each public function
 * suspends a cancellable coroutine and passes its continuation to a private callback class, which
 * resumes it with a value derived from the status code, where 0 means success. Failures come back
 * as false or null, not as exceptions. createGroupWithMembers chains createGroup and then
 * addMembers, while getGroupInfoList chains getGroupIdList and then one getGroupInfo per id.
 */
package com.misalia.wanxiangapp.util.ext

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.CreateGroupCallback
import cn.jpush.im.android.api.callback.GetGroupIDListCallback
import cn.jpush.im.android.api.callback.GetGroupInfoCallback
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.api.BasicCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object JMessageClientHelper {
    private const val TAG = "JMessageClientHelper"

    /**
     * 给该群组添加群成员
     * @param groupId 群组id
     * @param jUserId 新群成员
     */
    suspend fun addMembers(
        groupId: Long,
        jUserId: List<String>
    ) = suspendCancellableCoroutine<Boolean> { continuation ->
        JMessageClient.addGroupMembers(groupId, jUserId, AddMembersCallback(continuation))
    }

    /**
     * 创建群组并添加群成员，添加失败时解散该群组
     */
    suspend fun createGroupWithMembers(
        groupName: String,
        groupDesc: String,
        jUserId: List<String>
    ): Pair<Boolean, Long> {
        val result = createGroup(groupName, groupDesc)
        val success = result.first
        val groupId = result.second
        if (!success) {
            // The returned id is whatever the callback reported, even though creation failed.
            return Pair(false, groupId)
        }
        val addMembersSuccess = addMembers(groupId, jUserId)
       if (addMembersSuccess) {
           return Pair(true, groupId)
       }
        // Passing a null callback means the dissolve result is never awaited, so the false
        // returned below does not confirm that the group is gone.
        JMessageClient.adminDissolveGroup(groupId, null)
        return Pair(false, groupId)
    }
    /**
     * 使用groupName和groupDesc创建群组
     */
    suspend fun createGroup(groupName: String, groupDesc: String) =
        suspendCancellableCoroutine<Pair<Boolean, Long>> {
            JMessageClient.createGroup(groupName, groupDesc, CreateGroupResultCallback(it))
        }


    /**
     * 拉取自己所在群列表（仅群ID列表）
     */
    suspend fun getGroupIdList() = suspendCancellableCoroutine<MutableList<Long>?> {
        JMessageClient.getGroupIDList(GroupIdListCallback(it))
    }


    /**
     * 获取该群详细信息
     * @param groupId 群组id
     */
    suspend fun getGroupInfo(groupId: Long) =
        suspendCancellableCoroutine<GroupInfo?> {
            JMessageClient.getGroupInfo(groupId, GroupInfoCallback(it))
        }
    /**
     * 获取用户所在的群组列表（包括群组详细信息）
     */
    suspend fun getGroupInfoList(): List<GroupInfo>? {
        // A failed id fetch returns null for the whole call, while an empty id list gives an empty
        // result.
        val list = getGroupIdList() ?: return null
        // Ids are fetched one at a time in list order, and groups whose info lookup fails are
        // dropped; for example, three ids with one failure yield two entries.
        return list.mapNotNull {
          getGroupInfo(it)
        }
    }


    private class GroupIdListCallback(private val continuation: CancellableContinuation<MutableList<Long>?>) :
        GetGroupIDListCallback() {
        override fun gotResult(status: Int, desc: String?, list: MutableList<Long>?) {
            // On a nonzero status the list is discarded and the caller sees null.
            if (status == 0) {
                continuation.resume(list)
            } else {
                continuation.resume(null)
            }
        }
    }

    private class GroupInfoCallback(private val continuation: CancellableContinuation<GroupInfo?>) :
        GetGroupInfoCallback() {
        override fun gotResult(status: Int, desc: String?, groupInfo: GroupInfo?) {
            // A success status with a null groupInfo is still treated as failure.
            if (status == 0 && groupInfo != null) {
                continuation.resume(groupInfo)
            } else {
                continuation.resume(null)

            }
        }
    }

    private class CreateGroupResultCallback(private val continuation: CancellableContinuation<Pair<Boolean, Long>>) :
        CreateGroupCallback() {
        override fun gotResult(status: Int, desc: String?, groupId: Long) {
            // The groupId is passed through whatever the status is, so callers must check the
            // Boolean first.
            continuation.resume(Pair(status == 0, groupId))
        }
    }

    private class AddMembersCallback(
        private val continuation: CancellableContinuation<Boolean>,
    ) : BasicCallback() {
        override fun gotResult(status: Int, desc: String?) {
            // Only status 0 counts as success, and desc is ignored.
            continuation.resume(status == 0)
        }
    }
}
