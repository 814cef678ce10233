/*
 * A parcelable comment that also backs its list row through data binding: the click handlers copy
 * its text, open the author's home page or open its replies, and the reply page receives this
 * comment as a parcel. @Parcelize writes only the constructor properties, so the observables in
 * the body are not parcelled, and @Transient makes Gson skip them.
 */
package com.misalia.wanxiangapp.entitiy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.ui.common.activity.CommentReplyActivity
import kotlinx.android.parcel.Parcelize
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity

/**
 * A comment or reply. isLike is 1 when liked; the adapters set the observables from isLike and replyNumbers.
 */
@Parcelize
data class Comment(
    val id: String = "",
    val uid: String? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("comment_content")
    val commentContent: String? = null,
    @SerializedName("create_date")
    val createDate: String? = null,
    @SerializedName("comment_level")
    val commentLevel: Int = 1,
    @SerializedName("is_like")
    var isLike: Int = 0,
    @SerializedName("like_numbers")
    var likeNumbers: Int = 0,
    @SerializedName("reply_numbers")
    var replyNumbers: Int = 0
) : BaseObservable(), Parcelable {
    /**
     * Each read builds a new Author from uid (an empty string when uid is null), with userName as
     * the nickname and no icon.
     */
    val author: Author
        get() = Author(uid ?: "", userName)

    @Transient
    var isLikeObservable: ObservableBoolean? = ObservableBoolean()

    @Transient
    var replyNumberObservable: ObservableInt? = ObservableInt()

    /**
     * Returns true so that a long-click binding reports the event as consumed.
     */
    fun copyCommentText(view: View): Boolean {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", commentContent))
        return true
    }

    fun openUserHomePage(view: View) {
        view.context.startActivity(Intent(view.context, UserHomeActivity::class.java).putExtra("user_uuid", uid))
    }

    /** Opens the replies to this comment; the reply page hands back their count (request 172). */
    fun lookReply(view: View) {
        // When the context is not an Activity, for example a ContextThemeWrapper, the page opens
        // with plain startActivity and no reply count comes back.
        val intent = Intent(view.context, CommentReplyActivity::class.java).putExtra("header_comment", this)
        (view.context as? Activity)?.startActivityForResult(intent, 172) ?: view.context.startActivity(intent)
    }
}
