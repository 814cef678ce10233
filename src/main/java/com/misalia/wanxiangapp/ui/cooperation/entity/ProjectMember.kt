package com.misalia.wanxiangapp.ui.cooperation.entity

import com.google.gson.annotations.SerializedName

/**
 * A member of a project or task; share and proportion are the copyright split.
 */
data class ProjectMember(
    val id: Long = 0L,
    val uuid: String = "",
    val nickname: String = "",
    @SerializedName("icon")
    val avatarUrl: String = "",
    val name: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    val avatar: String? = null,
    var share: Int = 0,
    var proportion: Double = 0.0
) {
    /** Picked in a member list; outside equality, so a picked member stays found in a set. */
    @Transient
    var isChecked: Boolean = false
}
