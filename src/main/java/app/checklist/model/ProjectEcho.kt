package app.checklist.model

/**
 * Answer of synergism_echo: the projects that the user collected and all the user's projects.
 */
class ProjectEcho(
    val collect: List<CooperationProject> = emptyList(),
    val list: List<CooperationProject> = emptyList()
)
