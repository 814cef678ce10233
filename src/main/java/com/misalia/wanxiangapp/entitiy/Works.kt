package com.misalia.wanxiangapp.entitiy

import com.google.gson.annotations.SerializedName

/**
 * A work in the watch history; type "1" is an animation episode.
 */
class Works(
    val uuid: String = "",
    @SerializedName("cate_id")
    val cateId: String? = null,
    val type: String? = null,
    val name: String? = null,
    val title: String? = null,
    val cover: String? = null,
    val desc: String? = null,
    val episode: String? = null,
    @SerializedName("like_number")
    var likeNumber: Int = 0,
    @SerializedName("is_like")
    var isLike: Int = 0,
    val comment: Int = 0
)
