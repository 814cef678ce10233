/*
 * Holds one work's content as Gson fills it from JSON, adding content paths, read count, text,
 * status codes and episode position to the BaseWorks fields. copyToCover pushes the shared display
 * fields into a WorksCover. writeToParcel and CREATOR must handle fields in the same order,
 * constructor order. writeToParcel does not write albums, cateName or any BaseWorks field.
 */
package com.misalia.wanxiangapp.ui.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.entitiy.Album
import com.misalia.wanxiangapp.entitiy.BaseWorks
import com.misalia.wanxiangapp.entitiy.WorksCover

data class WorksContent(
    @SerializedName("content_path")
    val contentPaths: ArrayList<String>? = null,
    @SerializedName(value = "music_path", alternate = ["video_path"])
    val contentPath: String? = null,
    @SerializedName("read_number")
    val readNumber: Int? = 0,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("approval_status")
    var approvalStatus: Int? = 0,
    @SerializedName("post_status")
    var postStatus: Int? = null,
    //总集数
    @SerializedName("max_episode")
    val maxEpisode: Int = 1,
    //当期集数
    @SerializedName("episode")
    val episode: Int = 1
) : BaseWorks() {
    /**
     * Not written to the Parcel, so it is null after unparcelling.
     */
    @SerializedName("issue_info")
    var albums: List<Album>? = null

    var cateName = ""

    /**
     * 将播放信息转移到WorksCover中
     */
    fun copyToCover(worksCover: WorksCover) {
        worksCover.cover = cover
        worksCover.desc = desc
        worksCover.name = name
        worksCover.uid = uid
        worksCover.likeNumber = likeNumber
        worksCover.isLike = isLike
        worksCover.comment = comment
        worksCover.createTime = createTime
        // Only the single contentPath is copied; the contentPaths list is not.
        worksCover.contentPath = contentPath
        worksCover.author = author
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeStringList(contentPaths)
            writeString(contentPath)
            // Each nullable Int gets a presence flag first: null writes just 0, while 5 writes 1
            // then 5.
            readNumber?.let {
                writeInt(1)
                writeInt(readNumber)
            } ?: writeInt(0)
            writeString(text)
            approvalStatus?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            postStatus?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(maxEpisode)
            writeInt(episode)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorksContent> {
            override fun createFromParcel(parcel: Parcel): WorksContent {
                return WorksContent(
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readInt().let {
                        // The flag decides whether a value follows, so a 0 flag must not consume
                        // another int, or every later field shifts.
                        if (it == 0) null else parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) null else parcel.readInt()
                    }, parcel.readInt().let {
                        if (it == 0) null else parcel.readInt()
                    }, parcel.readInt(), parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<WorksContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
