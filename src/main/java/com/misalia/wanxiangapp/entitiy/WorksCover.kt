/*
 * Carries a work for cover lists and data binding. onclick opens the work through the deep link of
 * its cate, and jumpUserInfo opens the author's home page. The hand-written Parcelable lets covers
 * travel in intents and bundles. writeToParcel and createFromParcel must list the twenty
 * constructor fields in the same order. author is neither written nor read, so it is null after a
 * round trip.
 */
package com.misalia.wanxiangapp.entitiy

import android.view.View
import androidx.core.os.bundleOf
import app.util.ext.openUri
import app.util.ext.startActivity
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A work as shown in cover lists.
 */
data class WorksCover(
    val uuid: String = "",
    @SerializedName("cate_id")
    val cateId: String? = null,
    var name: String? = null,
    val title: String? = null,
    var cover: String? = null,
    @SerializedName("zoom_cover")
    val zoomCover: String? = null,
    @SerializedName("content_path")
    val contentPaths: ArrayList<String>? = null,
    var contentPath: String? = null,
    var desc: String? = null,
    var uid: String? = null,
    @SerializedName("author_name")
    val authorName: String? = null,
    @SerializedName("author_icon")
    val authorIcon: String? = null,
    val episode: String? = null,
    val hot: Long? = null,
    @SerializedName("hot_value")
    val hotValue: String? = null,
    @SerializedName("read_number")
    val readNumber: String? = null,
    @SerializedName("like_number")
    var likeNumber: Int? = null,
    @SerializedName("is_like")
    var isLike: Int? = null,
    var comment: Int? = null,
    @SerializedName("create_time")
    var createTime: String? = null
) : Parcelable {
    /**
     * Set outside the constructor, so it is not part of equals, copy or the parcel.
     */
    var author: Author? = null

    /** A cover's tap: the works details screen of its kind (the deep link of its cate). */
    fun onclick(view: View) {
        // A null cateId becomes "", and the work's uuid is passed along as works_id.
        view.context.openUri(cateId.orEmpty(), "works_id" to uuid)
    }

    /** A tap on the author: the author's home page. */
    fun jumpUserInfo(view: View) {
        view.context.startActivity(UserHomeActivity::class.java, bundleOf("user_uuid" to uid))
    }

    /**
     * Only uuid, which is never null, goes through writeString. The other fields go through
     * writeValue, which tags each value with its type, so nulls, Long, Int and the ArrayList come
     * back the same way they went in.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeValue(cateId)
        out.writeValue(name)
        out.writeValue(title)
        out.writeValue(cover)
        out.writeValue(zoomCover)
        out.writeValue(contentPaths)
        out.writeValue(contentPath)
        out.writeValue(desc)
        out.writeValue(uid)
        out.writeValue(authorName)
        out.writeValue(authorIcon)
        out.writeValue(episode)
        out.writeValue(hot)
        out.writeValue(hotValue)
        out.writeValue(readNumber)
        out.writeValue(likeNumber)
        out.writeValue(isLike)
        out.writeValue(comment)
        out.writeValue(createTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorksCover> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): WorksCover {
                val loader = WorksCover::class.java.classLoader
                // Each call reads the next value in order and casts it, unchecked, to the type
                // that its position in the constructor needs. A new field must therefore go into
                // the same place in both this list and writeToParcel.
                fun <T> read(): T = parcel.readValue(loader) as T
                return WorksCover(
                    parcel.readString() ?: "", read(), read(), read(), read(), read(), read(),
                    read(), read(), read(), read(), read(), read(), read(), read(), read(),
                    read(), read(), read(), read()
                )
            }

            override fun newArray(size: Int): Array<WorksCover?> = arrayOfNulls(size)
        }
    }
}
