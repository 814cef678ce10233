/*
 * Holds one project task as deserialized by Gson, with its owner, members, tags and checklists
 * nested inside. The notice time arrives as a date-time string and is turned into a duration
 * before the expiry. formatTimeRemaining subtracts that duration back from the expiry to show when
 * the notice falls. The companion DiffUtil callback matches list rows by id and compares their
 * contents.
 */
package app.checklist.model

import android.text.format.DateFormat
import androidx.recyclerview.widget.DiffUtil
import app.extensions.toEpochSeconds
import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import com.misalia.wanxiangapp.util.DateUtil

data class ProjectTask(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("title")
    var name: String = "",
    @SerializedName("time_end")
    var expiredDateTime: String? = null,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("msg")
    private var noticeTime: String? = null,
    @SerializedName("list_count")
    val checklistCount: Int = 0,
    @SerializedName("comment")
    val commentCount: Int = 0,
    @SerializedName("uuid")
    var owner: ProjectMember? = null
) {

    /**
     * Declared in the class body, so this and the other body properties are left out of the data
     * class equals, hashCode and copy.
     */
    @SerializedName("staff")
    var members: List<ProjectMember>? = null
        private set

    @SerializedName("for_tap_id")
    var tags: List<Tag2>? = null
        private set

    @SerializedName("list")
    var checklists: List<Checklist2>? = null
        private set

    /**
     * Stays null until the getter computes it or the setter assigns it.
     */
    private var _noticeTimeSeconds: Long? = null

    // Seconds between the notice time and the expiry, computed once and cached.
    var noticeTimeSeconds: Long?
        @Synchronized get() {
            // Once a value is cached, later changes to the expiry or notice strings don't update
            // it.
            if (_noticeTimeSeconds == null) {
                // If either string doesn't parse, the getter returns null without caching, so the
                // next read tries again.
                val expiredDateTime = DateUtil.parseDateTime(this.expiredDateTime) ?: return this._noticeTimeSeconds
                val noticeTime = DateUtil.parseDateTime(this.noticeTime) ?: return null
                // For example, an expiry at epoch second 5000 and a notice at 3200 give 1800.
                this._noticeTimeSeconds = expiredDateTime.toEpochSeconds() - noticeTime.toEpochSeconds()
            }
            return this._noticeTimeSeconds
        }
        set(value) { this._noticeTimeSeconds = value }

    val ownerUuid: String?
        get() = this.owner?.uuid

    val ownerName: String?
        get() = this.owner?.name

    /** The owner's avatar. */
    val icon: String?
        get() = this.owner?.avatarUrl

    fun isExpiredDateTimeEmpty(): Boolean {
        return expiredDateTime.isNullOrEmpty()
    }

    fun isNoticeTimeEmpty(): Boolean {
        return noticeTime.isNullOrEmpty()
    }

    fun isTagsEmpty(): Boolean {
        return tags.isNullOrEmpty()
    }

    fun getTagCount(): Int {
        return tags?.size ?: 0
    }

    // Formats the moment of the notice: the expiry minus the notice duration.
    fun formatTimeRemaining(): String {
        val noticeDurationSeconds = noticeTimeSeconds ?: return ""
        val dateTime = DateUtil.parseDateTime(expiredDateTime) ?: return ""
        return try {
            // DateFormat.format takes milliseconds, hence the times 1000. With the numbers above,
            // 5000 minus 1800 gives second 3200, formatted in the device's time zone. Any failure
            // yields an empty string.
            DateFormat.format(
                "yyyy-MM-dd HH:mm:ss",
                (dateTime.toEpochSeconds() - noticeDurationSeconds) * 1000
            ).toString()
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        val itemCallback = object : DiffUtil.ItemCallback<ProjectTask>() {

            override fun areItemsTheSame(oldItem: ProjectTask, newItem: ProjectTask): Boolean {
                return oldItem.id == newItem.id
            }

            // Data class equality ignores tags, so the tag count is also compared to catch tag
            // changes.
            override fun areContentsTheSame(oldItem: ProjectTask, newItem: ProjectTask): Boolean {
                return oldItem == newItem
                        && oldItem.getTagCount() == newItem.getTagCount()
            }
        }
    }
}
