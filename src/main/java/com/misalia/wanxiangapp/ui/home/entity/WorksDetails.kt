package com.misalia.wanxiangapp.ui.home.entity

import com.google.gson.annotations.SerializedName

/**
 * Details of a cartoon or literature work.
 */
data class WorksDetails(
    val name: String? = null,
    val cover: String? = null,
    val desc: String? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    val comment: Int = 0
)
