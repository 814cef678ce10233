/*
 * Every field has a default, so Kotlin gives the class a no-argument constructor, and Gson keeps
 * those defaults for keys the JSON leaves out.
 */
package app.vip.model

import com.google.gson.annotations.SerializedName

/**
 * A medal in a category of medal/{uid}, or one of its levels in medal_detail: level is the level
 * reached (0 none yet) or the level of that page, desc what the level asks for.
 */
data class Medal(
    @SerializedName("id") val id: Long = -1L,
    @SerializedName("name") val name: String = "",
    @SerializedName("image") val imageUrl: String = "",
    @SerializedName("level") val level: Int = 0,
    @SerializedName("desc") val desc: String = "",
    @SerializedName("get") val get: Int = 0
) {
    /**
     * Only get equal to 1 counts as obtained.
     */
    fun isGet() = get == 1
}

/** The levels of a medal and the index of the one to show first. */
data class PageInfo(val items: List<Medal>, val index: Int)
