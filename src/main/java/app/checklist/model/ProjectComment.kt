package app.checklist.model

import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember

/**
 * A share post of a project: text, images or a video by type.
 */
data class ProjectComment(
    val type: Int = 0,
    val content: String? = null,
    val images: List<String>? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    @SerializedName("uuid")
    val user: ProjectMember = ProjectMember()
)
