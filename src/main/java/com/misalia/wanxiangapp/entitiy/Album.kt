package com.misalia.wanxiangapp.entitiy

/**
 * An album (issue) that groups a user's works.
 */
data class Album(
    val id: Long = 0L,
    var name: String? = null,
    var desc: String? = null
)
