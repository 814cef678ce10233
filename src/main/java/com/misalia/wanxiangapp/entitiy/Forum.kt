package com.misalia.wanxiangapp.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A forum post kept locally while its upload is pending; workerUUID keys the upload work.
 */
@Entity(tableName = "forum")
data class Forum(
    @PrimaryKey
    @ColumnInfo(name = "worker_uuid") var workerUUID: String = "",
    var title: String? = null,
    @ColumnInfo(name = "forum_text") var forumText: String? = null,
    var uid: String? = null,
    @ColumnInfo(name = "user_icon") var userIcon: String? = null,
    @ColumnInfo(name = "user_nickname") var userNickname: String? = null,
    @ColumnInfo(name = "user_signature") var userSignature: String? = null,
    @ColumnInfo(name = "create_time") var createTime: String? = null,
    @ColumnInfo(name = "local_path") var localPath: String? = null,
    var fileType: Int = 0
)
