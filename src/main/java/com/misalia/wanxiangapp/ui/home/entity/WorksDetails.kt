package com.misalia.wanxiangapp.ui.home.entity

import app.home.tabs.EpisodeItem
import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.entitiy.Author
import com.misalia.wanxiangapp.entitiy.PageEntity

/**
 * Details of a cartoon or literature work.
 */
data class WorksDetails(
    val name: String? = null,
    val cover: String? = null,
    val desc: String? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    val comment: Int = 0,
    @SerializedName("episode_list")
    val episodeList: PageEntity<EpisodeItem>? = null,
    val author: Author? = null,
    @SerializedName("word_count")
    val wordCount: String? = null,
    @SerializedName("is_collection")
    val isCollection: Int = 0
) {
    /** Literature has a word count to show; cartoons have none. */
    fun isShowWordCount() = !wordCount.isNullOrEmpty()
}
