/*
 * Episode list item parsed from JSON by Gson and bound to its row; the row state and the works' id
 * and category live in transient fields set on the client, and onClick opens the episode from
 * them.
 */
package app.home.tabs

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import app.util.ext.openUri
import com.google.gson.annotations.SerializedName

/**
 * An episode of a works' episode list (cartoon, literature or video), as its rows bind it.
 */
class EpisodeItem(
    @SerializedName("episode")
    val episodeNumber: Int = 0,
    val title: String? = null,
    val cover: String? = null,
    @SerializedName("create_time")
    val date: String? = null,
    @SerializedName("like_number")
    val likeCount: Int = 0,
    @SerializedName("comment_number")
    val commentCount: Int = 0,
    @SerializedName("word_count")
    val wordCount: Int = 0,
    @SerializedName("chapter_count")
    val chapterCount: Int = 0,
    @SerializedName("sub_title")
    val videoSubTitle: String? = null,
    @SerializedName("watch_count")
    val videoWatchCount: Int = 0
) : BaseObservable() {
    /**
     * transient keeps Gson from reading or writing these fields; setting the ObservableBoolean
     * updates a row bound to it.
     */
    @Transient
    val isRead = ObservableBoolean()

    @Transient
    var isSelected: Boolean = false

    /** The works and its kind ("1" cartoon, "3" literature ...), set by the list that shows the row. */
    @Transient
    var worksId: String? = null

    @Transient
    var cateId: String? = null

    /** Opens this episode of the works, with the works' cover and name for the reader's title. */
    fun onClick(view: View, cover: String?, name: String?) {
        // E.g. cateId "3" and episode 12 open "3_episode" with works_id, episode "12", cover and
        // name.
        view.context.openUri(
            "${cateId}_episode", "works_id" to worksId, "episode" to "$episodeNumber",
            "cover" to cover, "name" to name
        )
    }
}
