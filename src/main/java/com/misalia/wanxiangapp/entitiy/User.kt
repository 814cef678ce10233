/*
 * Maps one user both to Room's user table and to Gson's JSON, with each snake-case column name
 * kept equal to its serialized name. The four permission fields are read from JSON but are not
 * columns, so on a row loaded from the database they are back at 0. The DiffUtil callback lets
 * list adapters match users by uuid and redraw one when any constructor field differs.
 */
package com.misalia.wanxiangapp.entitiy

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user and the users the app caches; rows are keyed by uuid.
 */
@Entity(tableName = "user")
data class User(
    var id: Int = 0,
    @PrimaryKey
    var uuid: String = "",
    var approvalStatus: Int = 0,
    var sex: Int = 0,
    @ColumnInfo(name = "focus_count")
    @SerializedName("focus_count") var focusNumber: Int = 0,
    @ColumnInfo(name = "fans_count")
    @SerializedName("fans_count") var fansNumber: Int = 0,
    @ColumnInfo(name = "works_count")
    @SerializedName("works_count") var worksCount: Int = 0,
    @ColumnInfo(name = "daily_click_status")
    @SerializedName("daily_click_status") var dailyClickStatus: Int = 0,
    var tel: String? = null,
    var nickname: String? = null,
    var vip: Int? = null,
    var vipExpireTime: String? = null,
    var userIconFrame: String? = null,
    var online: Int? = null,
    var cover: String? = null,
    var wxCoin: Int? = null,
    var icon: String? = null,
    var birthday: String? = null,
    var createTime: String? = null,
    var money: String? = null,
    var area: String? = null,
    var signature: String? = null,
    var updateTime: String? = null,
    var isFocus: Int? = null,
    var backgroundCover: String? = null,
    @ColumnInfo(name = "app_from")
    @SerializedName("app_from") var appFrom: Int? = null
) {
    @Ignore
    @SerializedName("area_permission")
    var areaPermission: Int = 0

    @Ignore
    @SerializedName("fans_permission")
    var fansPermission: Int = 0

    @Ignore
    @SerializedName("follow_permission")
    var followPermission: Int = 0

    @Ignore
    @SerializedName("watch_history_permission")
    var watchHistoryPermission: Int = 0

    /**
     * A null vip counts as 0, and any level above 0 counts as VIP.
     */
    val isVip: Boolean
        get() = (vip ?: 0) > 0

    /** The user as the author of a post. */
    fun toAuthor() = Author(uuid, nickname, icon, createTime, null, vip, userIconFrame, signature)

    companion object {
        val itemCallback = object : DiffUtil.ItemCallback<User>() {
            // Identity is the uuid alone, so two rows with the same uuid are the same item even if
            // every other field differs.
            override fun areItemsTheSame(old: User, new: User) = old.uuid == new.uuid
            override fun areContentsTheSame(old: User, new: User) = old == new
        }
    }
}
