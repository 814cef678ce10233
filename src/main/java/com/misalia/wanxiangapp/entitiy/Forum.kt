/*
 * Room entity and server model in one class: only the constructor properties are columns. Every
 * @Ignore field in the body is filled from the server alone and is lost when a row is read back
 * from the table. Because those fields sit outside the constructor, equals, hashCode and copy
 * cover only the stored columns, so two posts that differ only in likes or comments compare equal.
 */
package com.misalia.wanxiangapp.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A forum post; kept locally while its upload is pending, where workerUUID keys the upload work.
 * The server's fields (not in the table): contentPath holds the pictures (type "1") or the video
 * (type "2"); packet is the post's red envelope id, 0 for none; like, isCollection and isFocus are
 * 1 when the viewer liked the post, collected it or follows its author; createTime is in seconds.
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
) {
    @Ignore var id: Int = 0
    @Ignore var author: Author? = null
    @Ignore var type: String? = null
    @Ignore var contentPath: List<String>? = null
    @Ignore var packet: Int = 0
    @Ignore var like: Int = 0
    @Ignore var likeNumber: Int = 0
    @Ignore var comment: Int = 0
    @Ignore var commentContent: List<Comment>? = null
    @Ignore var isPublic: Int = 1
    @Ignore var isCollection: Int = 0
    @Ignore var isFocus: Int = 0
}
