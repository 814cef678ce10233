/*
 * Gson-mapped medal category carrying its medals; every field has a default.
 */
package app.vip.model

import com.google.gson.annotations.SerializedName

data class MedalCategory(
    @SerializedName("id") val id: Long = -1L,
    @SerializedName("name") val name: String = "",
    @SerializedName("all") val totalCount: Int = 0,
    @SerializedName("open") val receiveCount: Int = 0,
    @SerializedName("msg") val flagGet: Int = -1,
    @SerializedName("list") val list: MutableList<Medal> = mutableListOf(),
) {
    /**
     * Only 1 counts; the -1 default or any other value gives false.
     */
    fun isFlagSet(): Boolean = flagGet == 1
}
