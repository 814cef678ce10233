/*
 * Reads a home popup reply and exposes its first popup and whether any events came back.
 */
package app.home.tabs

import app.ui.dialog.PopupModel
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class HomePopupResponse {
    @SerializedName("event")
    private var events: List<JsonElement>? = null

    @SerializedName("popup")
    private var popups: List<PopupModel.PopupItem>? = null

    /**
     * Null when the popup list is missing or empty; items after the first are ignored.
     */
    val popup: PopupModel.PopupItem?
        get() =
            if (!popups.isNullOrEmpty()) popups?.get(0)
            else null

    fun hasEvents(): Boolean {
        return !events.isNullOrEmpty()
    }
}
