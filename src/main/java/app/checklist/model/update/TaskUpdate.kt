package app.checklist.model.update

import app.checklist.model.Checklist2
import com.google.gson.annotations.SerializedName

/**
 * Body of synergism_task_updt; members and tags are ids joined into one string each.
 */
data class TaskUpdate(
    @SerializedName("title")
    val name: String? = null,
    @SerializedName("time_end")
    val expiredDateTime: String? = null,
    @SerializedName("msg")
    val noticeTime: String? = null,
    @SerializedName("staff")
    val members: String? = null,
    @SerializedName("for_tap_id")
    val tags: String? = null,
    @SerializedName("list")
    val checklists: List<Checklist2>? = null
)
