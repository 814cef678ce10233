/*
 * Holds one home banner that Gson fills from JSON, where id and works types can only be set inside
 * the class.
 */
package app.home.tabs

import com.google.gson.annotations.SerializedName

class HomeBannerInfo {
    @SerializedName("id")
    var id: Long = 0
        private set

    /**
     * Stays null when the JSON has no works_type key.
     */
    @SerializedName("works_type")
    var worksTypes: Array<String>? = null
        private set

    @SerializedName("top_img")
    val topImage: String = ""

    @SerializedName("background_img")
    val backgroundImg: String = ""
}
