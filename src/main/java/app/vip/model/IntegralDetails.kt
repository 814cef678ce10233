/*
 * Gson-mapped record of one points change.
 */
package app.vip.model

import com.google.gson.annotations.SerializedName

data class IntegralDetails(
    @SerializedName("action") val action: String,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("id") val id: Int,
    @SerializedName("month") val month: String,
    @SerializedName("points") val points: Int,
) {
    /**
     * 5 becomes "+5", while 0 and -3 stay "0" and "-3".
     */
    fun pointsText(): String = if (points > 0) "+$points" else points.toString()
}
