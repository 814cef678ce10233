package app.home.tabs

import com.google.gson.annotations.SerializedName

/**
 * An event (competition) that GET event_show lists on the competition tab.
 */
data class EventShow(
    val id: Long = 0,
    val title: String? = null,
    @SerializedName("img")
    val image: String? = null
)
