/*
 * Holder for the PopupItem type that Gson fills. The JSON key "img" lands in image.
 */
package app.ui.dialog

import com.google.gson.annotations.SerializedName

/**
 * The popups that GET event_show_new sends with the events.
 */
class PopupModel {
    data class PopupItem(
        @SerializedName("img")
        val image: String? = null,
        val url: String? = null
    )
}
