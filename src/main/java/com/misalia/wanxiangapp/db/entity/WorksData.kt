/*
 * Describes one work as a row in the works_data table, as an object filled by Gson from server
 * JSON (alternate keys let music, video, cartoon and literature payloads share fields), and as a
 * data-binding source. The displayed status label is derived from approvalStatus and postStatus,
 * and it is refreshed whenever observableApprovalStatus is set, which also updates
 * observableShowMoreOptional. Only eleven fields travel through a Parcel, and the rest fall back
 * to their defaults on the receiving side. Multi-value fields are stored as comma-joined strings
 * and split on demand.
 */
package com.misalia.wanxiangapp.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.constant.UrlConstant
import java.util.UUID

/**
 * 作品数据实体
 */
@Entity(tableName = "works_data", primaryKeys = ["id"])
data class WorksData(
    @ColumnInfo(name = "uid") var uid: String = "",
    @ColumnInfo(name = "name")
    @SerializedName("name") var name: String = "",
    @ColumnInfo(name = "desc")
    @SerializedName("desc") var desc: String = "",
    @ColumnInfo(name = "cateId") var cateId: String = "",
    @ColumnInfo(name = "cate") var cate: String = "",
    @ColumnInfo(name = "cover")
    @SerializedName("cover") var cover: String = "",
    @ColumnInfo(name = "path")
    @SerializedName(value = "music_path", alternate = ["video_path"]) var path: String = "",

    @ColumnInfo(name = "local_path")
    @SerializedName(value = "music_path_origin", alternate = ["video_path_origin"]) var localPath: String = "",
    @ColumnInfo(name = "local_cover")
    @SerializedName("cover_origin") var localCover: String = "",

    @ColumnInfo(name = "approvalStatus")
    @SerializedName("approval_status") var approvalStatus: Int = 0,
    @ColumnInfo(name = "file_type") var fileType: Int = 0,
    @ColumnInfo(name = "id")
    @SerializedName(value = "uuid", alternate = ["cartoon_id", "literature_id"]) var id: String = UUID.randomUUID().toString(),
    var tempPath: String = "",
    @ColumnInfo(name = "episode_id")
    var episodeId: String? = null,
    @ColumnInfo(name = "origin_path")
    var originPath: String = "", //服务器端原有路径
    @ColumnInfo(name = "service_paths")
    var servicePaths: String = "",

    @ColumnInfo(name = "edit")
    var edit: Boolean = false,
    @ColumnInfo(name = "apply_update")
    var applyUpdate: Boolean = false,
    @ColumnInfo(name = "type")
    var type: Int? = 0,
    @ColumnInfo(name = "file_uuid")
    var fileUUID: String = "",
    @ColumnInfo(name = "progress")
    var progress: Int = 0,
    @ColumnInfo(name = "worker_uud")
    var workerUUID: String = "",
    @ColumnInfo(name = "worker_name")
    var workerName: String = "",

    @ColumnInfo(name = "release_date")
    var releaseDate:String? = null

    ) : BaseObservable(), Parcelable {

    // Not stored by Room, so a row loaded from the database has postStatus 0 until JSON or a
    // parcel supplies it; getStatus reads it only for approvalStatus 5 and 1.
    @Ignore
    @SerializedName("post_status")
    var postStatus: Int = 0

    @Ignore
    @SerializedName("issue")
    var albumIds: Array<Long>? = null

    @Ignore
    @SerializedName("content_path")
    var contentPaths: Array<String>? = null

    @ColumnInfo(name = "retry_count")
    var retryCount: Int = 0

    // Reads in exactly the order writeToParcel writes, so both must change together. Unwritten
    // fields keep their defaults, e.g. tempPath "", edit false, retryCount 0, and the parcel's id
    // replaces the random UUID default.
    constructor(parcel: Parcel) : this(
        id = parcel.readString().orEmpty(),
        uid = parcel.readString().orEmpty(),
        name = parcel.readString().orEmpty(),
        desc = parcel.readString().orEmpty(),
        cover = parcel.readString().orEmpty(),
        localCover = parcel.readString().orEmpty(),
        path = parcel.readString().orEmpty(),
        cateId = parcel.readString().orEmpty(),
        localPath = parcel.readString().orEmpty(),
        approvalStatus = parcel.readInt()
    ) {
        // Assigned after delegation, then worksStatus is recomputed. With approvalStatus 1 and
        // postStatus 1 the label changes from "已下架" to "已上架" only at this point.
        postStatus = parcel.readInt()
        worksStatus = getStatus()
    }

    // Evaluated when the primary constructor runs. That is before the parcel constructor assigns
    // postStatus, so the 5 and 1 cases see postStatus 0 there. Later it refreshes when the parcel
    // constructor finishes and when observableApprovalStatus is set.
    @Ignore
    @get:Bindable
    var worksStatus = getStatus()
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(19)
        }

    @Ignore
    var isUpdateData = false

    @Ignore
    var showSelected = false

    @Ignore
    val observableProgress = ObservableInt()

    @Ignore
    var showMoreOptional: Boolean = true

    // Writes are dropped while showMoreOptional is false, so the value stays at whatever it last
    // held.
    @Ignore
    val observableShowMoreOptional = object : ObservableBoolean(false) {
        override fun set(value: Boolean) {
            if (showMoreOptional) {
                super.set(value)
            }
        }
    }

    @Ignore
    val observableSelected = ObservableBoolean(false)

    @Ignore
    val observableApprovalStatus = object : ObservableInt() {
        // The branches test the approvalStatus field, not the value passed in, so approvalStatus
        // must already be updated before set is called. Example: approvalStatus 5 with postStatus
        // 0 gives true, with postStatus 1 gives false; approvalStatus 0 or below gives false.
        override fun set(value: Int) {
            super.set(value)
            worksStatus = getStatus()
            when {
                approvalStatus <= 0 -> {
                    this@WorksData.observableShowMoreOptional.set(false)
                }
                approvalStatus == 5 || approvalStatus == 8 -> {
                    this@WorksData.observableShowMoreOptional.set(postStatus == 0)
                }
                else -> {
                    this@WorksData.observableShowMoreOptional.set(true)
                }
            }
        }
    }

    // Positive codes mirror server review states, while negative codes mark local upload or edit
    // progress and failures. Any unlisted code yields an empty label.
    private fun getStatus(): String {
        return when (approvalStatus) {

            4 -> "未提交审核"
            2 -> "审核被拒绝"
            8 -> "审核中"
            9 -> "被拒绝"
            5 -> if (postStatus == 1) {
                "下架申请中"
            } else {
                "已下架"
            }
            0 -> "审核中"
            11 -> {
                "定时发布中"
            }
            1 -> if (postStatus == 1) {
                "已上架"
            } else {
                "已下架"
            }
            -1 -> "上传中"
            -2 -> "修改中"
            -404 -> "上传失败，长按重试"
            -405 -> "修改失败，长按重试"
            else -> {
                ""
            }
        }
    }

    // Android finds the creator through the companion named CREATOR; newArray returns null slots
    // for the framework to fill.
    companion object CREATOR : Parcelable.Creator<WorksData> {
        override fun createFromParcel(parcel: Parcel): WorksData = WorksData(parcel)
        override fun newArray(size: Int): Array<WorksData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // Order must match the parcel constructor: nine strings, then approvalStatus, then postStatus.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(cover)
        parcel.writeString(localCover)
        parcel.writeString(path)
        parcel.writeString(cateId)
        parcel.writeString(localPath)
        parcel.writeInt(approvalStatus)
        parcel.writeInt(postStatus)
    }

    // Pairs the comma-separated ids and names by index. For example, workerUUID "a,b" and
    // workerName "X,Y" give [{id=a,name=X},{id=b,name=Y}]. Either string empty, or "a,b" against
    // "X", gives null.
    fun getWorkerArray(): Array<HashMap<String, String>>? {
        val workerUUIDs = getWorkerUUIDs()
        val workerNames = getWorkerNames()
        return if (workerNames.isNullOrEmpty() || workerUUIDs.isNullOrEmpty() || workerNames.size != workerUUIDs.size) {
            null
        } else Array(workerUUIDs.size) { i ->
            hashMapOf(Pair("id", workerUUIDs[i]), Pair("name", workerNames[i]))
        }
    }

    private fun getWorkerNames(): List<String>? {
        return workerName.takeIf { it.isNotEmpty() }?.split(",")
    }

    private fun getWorkerUUIDs(): List<String>? {
        return workerUUID.takeIf { it.isNotEmpty() }?.split(",")
    }

    // Splits cate, not cateId. An empty string yields a one-element array holding "", and the same
    // holds for the path getters below.
    val cateIds: Array<String>
        get() = cate.split(",").toTypedArray()

    val localPaths: Array<String>
        get() = localPath.split(",").toTypedArray()

    val paths: Array<String>
        get() = path.split(",").toTypedArray()

    val tempPaths: Array<String>
        get() = tempPath.split(",").toTypedArray()

    // originPath holds folder and file name joined by one comma, e.g. "dir/,a.mp3" gives "a.mp3".
    // No comma, or more than one, gives "".
    fun getServiceFileName(): String {
        val split = originPath.split(",")
        if (split.size == 2)
            return split[1]
        return ""
    }

    // Returns the text before the first comma, or the whole string if there is none.
    fun getServiceFolder(): String {
        return originPath.split(",").get(0)
    }

    // Joins folder and file by dropping every comma, e.g. "dir/,a.mp3" becomes "dir/a.mp3".
    fun getServicePath(): String {
        return originPath.replace(",", "")
    }

    fun setServicePath(servicePath: String) {
        originPath = servicePath
    }

    // An empty cover falls back to localCover. An absolute URL passes through unchanged, and a
    // relative "misc/cover/" path is prefixed with the image host.
    fun getShowCover(): String {
        return when {
            cover.isEmpty() -> localCover
            cover.startsWith("http") -> cover
            cover.startsWith("misc/cover/") -> UrlConstant.imgUrlValue+cover
            else -> cover
        }
    }
    // Requires selection mode, a positive approvalStatus other than 2, 5, 9 or 11, and a nonzero
    // postStatus. For example, approvalStatus 1 with postStatus 1 is selectable, while
    // approvalStatus 1 with postStatus 0 is not.
    fun isShowSelect():Boolean{
       return showSelected && approvalStatus > 0 &&
            approvalStatus != 5 &&
            approvalStatus != 2 &&
            approvalStatus != 9 &&
            approvalStatus != 11 &&
            postStatus != 0
    }

}
