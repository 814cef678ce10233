package app.module.core.vip.lottery.model

import com.google.gson.annotations.SerializedName

/**
 * One prize on the lottery board.
 */
class LotteryItem(
    val id: String = "",
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val description: String? = null
)
