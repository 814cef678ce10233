/*
 * Gson fills these fields by name, mapping snake_case keys through SerializedName, and fields
 * whose key is absent stay null. describeContents returns 0, the value for parcels carrying no
 * file descriptors.
 */
package com.misalia.wanxiangapp.entitiy

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What every kind of work has; the subclasses add their content and write their own parcel.
 */
abstract class BaseWorks : Parcelable {
    var uuid: String? = null
    var name: String? = null
    var cover: String? = null
    var desc: String? = null
    var uid: String? = null
    @SerializedName("like_number")
    var likeNumber: Int? = null
    @SerializedName("is_like")
    var isLike: Int? = null
    var comment: Int? = null
    @SerializedName("create_time")
    var createTime: String? = null
    var author: Author? = null

    override fun describeContents(): Int = 0
}
