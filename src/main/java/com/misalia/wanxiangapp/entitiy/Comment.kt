package com.misalia.wanxiangapp.entitiy

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.google.gson.annotations.SerializedName

/**
 * A comment or reply. isLike is 1 when liked; the observables are set by the adapters.
 */
data class Comment(
    val id: String = "",
    val uid: String? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("comment_content")
    val commentContent: String? = null,
    @SerializedName("create_date")
    val createDate: String? = null,
    @SerializedName("comment_level")
    val commentLevel: Int = 1,
    @SerializedName("is_like")
    var isLike: Int = 0,
    @SerializedName("like_numbers")
    var likeNumbers: Int = 0,
    @SerializedName("reply_numbers")
    var replyNumbers: Int = 0
) {
    @Transient
    var isLikeObservable: ObservableBoolean? = null

    @Transient
    var replyNumberObservable: ObservableInt? = null
}
