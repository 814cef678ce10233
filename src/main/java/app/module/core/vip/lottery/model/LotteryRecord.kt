/*
 * A drawn prize record parsed by Gson, with a DiffUtil callback for lists of records.
 */
package app.module.core.vip.lottery.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * A prize the user drew, and when.
 */
class LotteryRecord(
    val id: String = "",
    val prize: Prize? = null,
    val date: String? = null
) {
    /** type 1 is a thing sent by post, counted "X n"; other types are added to the account, "+ n". */
    class Prize(
        @SerializedName("image_url")
        val imageUrl: String? = null,
        val name: String? = null,
        val type: Int = 0,
        val count: Int? = null,
        val status: Int = 0
    )

    companion object {
        fun diffCallback() = object : DiffUtil.ItemCallback<LotteryRecord>() {
            // Two rows are the same record when their ids match.
            override fun areItemsTheSame(oldItem: LotteryRecord, newItem: LotteryRecord) = oldItem.id == newItem.id

            // Only the date is compared: a record with the same id and the same date counts as
            // unchanged and is not rebound.
            override fun areContentsTheSame(oldItem: LotteryRecord, newItem: LotteryRecord) = oldItem.date == newItem.date
        }
    }
}
