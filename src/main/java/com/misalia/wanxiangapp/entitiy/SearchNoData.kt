package com.misalia.wanxiangapp.entitiy

import com.google.gson.annotations.SerializedName

/**
 * The whole answer of a search that found nothing (code "000"): the works recommended instead, and
 * the image of the no-result page, if any.
 */
class SearchNoData(
    val mes: String?,
    @SerializedName("info") val data: List<WorksCover>?,
    @SerializedName("no_data_image") val noDataImageUrl: String? = null
)
