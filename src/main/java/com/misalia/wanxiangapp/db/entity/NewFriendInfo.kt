package com.misalia.wanxiangapp.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A friend request received by the signed-in user (login_uid), keyed by the sender's user name.
 */
@Entity(tableName = "new_friend_info")
data class NewFriendInfo(
    @ColumnInfo(name = "login_uid") var uid: String? = null,
    @PrimaryKey
    @ColumnInfo(name = "user_name") var userName: String = "",
    @ColumnInfo(name = "nick_name") var userNickname: String? = null,
    var reason: String? = null,
    @ColumnInfo(name = "apply_status") var applyStatus: Int = 0,
    var avatar: String? = null,
    @ColumnInfo(name = "apply_date") var applyDate: Long = 0
)
