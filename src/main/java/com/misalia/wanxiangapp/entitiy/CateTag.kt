package com.misalia.wanxiangapp.entitiy

/**
 * A second-level category from get_second_cate; isSelect is local selection state.
 */
data class CateTag(
    val id: String = "",
    val name: String? = null,
    var isSelect: Boolean = false
)
