/*
 * Gson fills ProjectComment from a share post, mapping create_time to createTime and the uuid
 * object to the poster; the companion supplies the DiffUtil callback a list adapter uses to match
 * posts across updates.
 */
package app.checklist.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember

/**
 * A share post of a project: text, images or a video by type.
 */
data class ProjectComment(
    val id: Long = 0,
    val type: Int = 0,
    val content: String? = null,
    val images: List<String>? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    @SerializedName("uuid")
    val user: ProjectMember = ProjectMember()
) {
    companion object {
        fun diffCallback() = object : DiffUtil.ItemCallback<ProjectComment>() {
            // id is not compared, so one user's two posts with an equal createTime count as the
            // same item.
            override fun areItemsTheSame(oldItem: ProjectComment, newItem: ProjectComment) =
                oldItem.createTime == newItem.createTime && oldItem.user.uuid == newItem.user.uuid
            override fun areContentsTheSame(oldItem: ProjectComment, newItem: ProjectComment) = oldItem == newItem
        }
    }
}
