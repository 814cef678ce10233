package com.misalia.wanxiangapp.entitiy

import com.google.gson.annotations.SerializedName

/**
 * One feedback the user sent, as the feedback list shows it: checkTime and result stay empty until
 * the feedback is answered.
 */
class FeedBack(
    val id: String = "",
    val content: String? = null,
    val images: ArrayList<String>? = null,
    @SerializedName("create_time") val createTime: String? = null,
    @SerializedName("check_time") val checkTime: String? = null,
    val result: String? = null
)
