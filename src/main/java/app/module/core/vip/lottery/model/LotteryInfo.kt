package app.module.core.vip.lottery.model

import com.google.gson.annotations.SerializedName

/**
 * The lottery board: free draws left, the price of a draw, the grand prize, the other prizes and
 * the user's coins and recent prizes.
 */
class LotteryInfo(
    @SerializedName("free_count")
    val freeCount: Int = 0,
    val cost: Int = 0,
    val prize: LotteryItem? = null,
    val items: List<LotteryItem>? = null,
    val coins: Long = 0,
    val records: List<LotteryRecord> = emptyList()
)
