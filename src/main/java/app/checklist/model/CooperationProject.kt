package app.checklist.model

import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember

/**
 * A cooperation project; id is the IM group id once the group is created.
 */
data class CooperationProject(
    val name: String = "",
    @SerializedName("staff")
    val projectMembers: List<ProjectMember> = emptyList(),
    var id: String = ""
)
