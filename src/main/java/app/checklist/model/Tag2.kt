package app.checklist.model

import com.google.gson.annotations.SerializedName

/**
 * A project tag.
 */
data class Tag2(
    val text: String = "",
    @SerializedName("colour")
    val color: String = "",
    val id: Long = 0L
)
