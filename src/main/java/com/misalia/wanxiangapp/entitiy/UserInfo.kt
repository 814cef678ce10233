package com.misalia.wanxiangapp.entitiy

import com.google.gson.annotations.SerializedName

/**
 * The info of user/{uid}: the user and the counts that the server keeps beside the row.
 */
data class UserInfo(
    val user: User? = null,
    @SerializedName("fans_count") val fansNumber: Int? = null,
    @SerializedName("focus_count") val focusNumber: Int? = null,
    @SerializedName("works_count") val worksCount: Int = 0,
    @SerializedName("daily_click_status") val dailyClickStatus: Int = 0
)
