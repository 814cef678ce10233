/*
 * Gson fills the fields by their SerializedName keys. title, infoText and imageList are read-only
 * aliases of name and paths, and infoCount of episode. approvalStatus is mirrored by
 * observableApprovalStatus: its set writes the field and notifies worksStatus, so bound status
 * text updates. progress and observableProgress are separate values and are not linked.
 */
package com.misalia.wanxiangapp.ui.create.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableInt
import com.google.gson.annotations.SerializedName

/**
 * One episode of the creator's own work as the backend gives it: the shown cover and pages, and
 * beside them the stored keys (cover_origin, content_path_origin) that a change sends back.
 */
class EpisodeContent(
    val id: String? = null,
    val episode: Int = 0,
    val name: String? = null,
    val cover: String? = null,
    @SerializedName("cover_origin") val coverPath: String? = null,
    @SerializedName("content_path") val paths: ArrayList<String>? = null,
    @SerializedName("content_path_origin") val originContentPaths: ArrayList<String>? = null,
    @SerializedName("file_type") val fileType: Int? = null,
    @SerializedName("approval_status") var approvalStatus: Int? = 0,
    @SerializedName("create_time") val date: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    /** A literature chapter's text. */
    @SerializedName("text") val content: String? = null,
) : BaseObservable() {

    /**
     * A plain field, not tied to observableProgress.
     */
    var progress: Int = 0

    val title: String? get() = name

    /** The chapter number and name that a literature chapter's row shows. */
    val infoCount: Int get() = episode

    val infoText: String? get() = name

    /** The pages to show. */
    val imageList: ArrayList<String>? get() = paths

    val observableProgress = ObservableInt()

    /**
     * Starts at 0 whatever approvalStatus holds; only set copies a value into approvalStatus.
     */
    val observableApprovalStatus = object : ObservableInt() {
        override fun set(value: Int) {
            super.set(value)
            approvalStatus = value
            // data binding property id of worksStatus
            notifyPropertyChanged(19)
        }
    }

    /** The status texts of WorksData's. */
    @get:Bindable
    val worksStatus: String
        get() = when (approvalStatus) {
            // worksStatus is recomputed from approvalStatus on each read. Statuses 0 and 8 show
            // the same text, and null or any value not listed shows an empty string.
            4 -> "未提交审核"
            2 -> "审核被拒绝"
            0, 8 -> "审核中"
            9 -> "被拒绝"
            1 -> "已上架"
            11 -> "定时发布中"
            -1 -> "上传中"
            -2 -> "修改中"
            -404 -> "上传失败，长按重试"
            -405 -> "修改失败，长按重试"
            else -> ""
        }
}
