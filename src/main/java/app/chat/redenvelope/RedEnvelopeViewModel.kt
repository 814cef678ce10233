/*
 * Holds one red envelope's sender, amounts, counts and takers, and turns a tap on the sender or on
 * a taker into that user's UserHomeActivity, with the user id under the key user_uuid.
 */
package app.chat.redenvelope

import android.view.View
import androidx.core.os.bundleOf
import app.util.ext.startActivity
import com.misalia.wanxiangapp.entitiy.Author
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity

/**
 * A red envelope's details from GET showPacket/{id}: who sent it, how much of it is taken, and who
 * took what.
 */
data class RedEnvelopeViewModel(
    val uid: String? = null,
    val avatar: String? = null,
    val userName: String? = null,
    val message: String? = null,
    val totalAmount: Int = 0,
    val receivedAmount: Int = 0,
    val totalCount: Int = 0,
    val receivedCount: Int = 0,
    val receivers: List<AuthorRewardData>? = null
) {
    /** A tap on the sender opens the sender's page. */
    fun onClick(view: View) {
        // A null uid still starts the page, with a null user_uuid in the bundle.
        view.context.startActivity(UserHomeActivity::class.java, bundleOf("user_uuid" to uid))
    }

    data class AuthorRewardData(
        val author: Author? = null,
        val coinCount: Int = 0,
        val dateText: String? = null
    ) {
        /** A tap on a taker opens the taker's page. */
        fun onClick(view: View) {
            // author?._id is null when author is null, and the page then opens as in the sender's
            // null case.
            view.context.startActivity(UserHomeActivity::class.java, bundleOf("user_uuid" to author?._id))
        }
    }
}
