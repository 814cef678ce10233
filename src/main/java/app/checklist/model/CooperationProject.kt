package app.checklist.model

import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember

/**
 * A cooperation project; id is the IM group id once the group is created, projectId the
 * backend's id of the project, collect 1 when the user collected it.
 */
data class CooperationProject(
    val name: String = "",
    @SerializedName("staff")
    val projectMembers: List<ProjectMember> = emptyList(),
    var id: String = "",
    @SerializedName("project_id")
    val projectId: Long = 0L,
    val collect: Int = 0
)
