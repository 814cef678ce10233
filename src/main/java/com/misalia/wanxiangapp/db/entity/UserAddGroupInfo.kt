/*
 * Stores join requests in Room keyed by applicant and group together, so two requests from one
 * user to one group share a key. eventJson keeps the whole event so it can be rebuilt later.
 */
package com.misalia.wanxiangapp.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import cn.jpush.im.android.api.event.GroupApprovalEvent

/**
 * A request to join a group, received by the signed-in user (login_uid).
 */
@Entity(tableName = "user_add_group_info", primaryKeys = ["user_name", "group_id"])
data class UserAddGroupInfo(
    @ColumnInfo(name = "login_uid") var uid: String? = null,
    @ColumnInfo(name = "user_name") var userName: String = "",
    @ColumnInfo(name = "display_name") var displayName: String? = null,
    var avatar: String? = null,
    @ColumnInfo(name = "group_id") var groupId: Long = 0,
    var reason: String? = null,
    @ColumnInfo(name = "invited_user_name") var invitedUserName: String? = null,
    @ColumnInfo(name = " invited_display_name") var invitedDisplayName: String? = null,
    @ColumnInfo(name = "event_json") var eventJson: String? = null
) {
    /**
     * Because it is declared in the body, applyStatus is left out of equals, hashCode and copy,
     * yet Room still stores it as a column.
     */
    @ColumnInfo(name = "apply_status")
    var applyStatus: Int = 0

    /** The stored event, through which the owner answers the request. */
    val groupApprovalEvent: GroupApprovalEvent get() = GroupApprovalEvent.fromJson(eventJson)
}
