/*
 * Gson fills the constructor fields. checked lives in the body, so equals, hashCode and copy
 * ignore it, and toggle flips it.
 */
package com.misalia.wanxiangapp.entitiy

import com.google.gson.annotations.SerializedName

/**
 * A work in an album: its name and cover, where it stands (sort), and whether it is checked while
 * the album is edited.
 */
data class AlbumWorksData(
    val id: String? = null,
    @SerializedName("resource_id") val resourceId: String? = null,
    val name: String? = null,
    val cover: String? = null,
    val sort: Int = 0
) {
    var checked: Boolean = false

    fun toggle() {
        checked = !checked
    }
}
