package app.chat.redenvelope

import com.misalia.wanxiangapp.entitiy.Author

/**
 * A red envelope's details from GET showPacket/{id}: who sent it, how much of it is taken, and who
 * took what.
 */
data class RedEnvelopeViewModel(
    val avatar: String? = null,
    val userName: String? = null,
    val message: String? = null,
    val totalAmount: Int = 0,
    val receivedAmount: Int = 0,
    val totalCount: Int = 0,
    val receivedCount: Int = 0,
    val receivers: List<AuthorRewardData>? = null
) {
    data class AuthorRewardData(
        val author: Author? = null,
        val coinCount: Int = 0,
        val dateText: String? = null
    )
}
