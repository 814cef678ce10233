/*
 * Holds the draft of a new cooperation project, its name and member list, and turns it into a chat
 * group plus a stored project record. addProjectMember should run first: it rebuilds
 * projectMembers with the current user at the front, then calls back. createProject then creates a
 * group and saves the project only if that succeeds. Both methods work inside launch coroutines
 * and share projectMembers.
 */
package com.misalia.wanxiangapp.ui.cooperation.viewmodel

import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.repository.CooperationRepository
import app.checklist.model.CooperationProject
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import com.misalia.wanxiangapp.util.ext.JMessageClientHelper

/**
 * 创建项目视图模型
 */
class CreateProjectViewModel:BaseViewModel(){
    var projectName:String = ""
    val projectMembers:MutableList<ProjectMember> =  mutableListOf()
    //协同协作资源仓库
    private val cooperationRepository = CooperationRepository.getInstance()

    /**
     * 新增项目成员，当前用户作为项目创建人排在最前面
     */
    fun addProjectMember(members: List<ProjectMember>,callback:()->Unit){
        launch {
            // Clearing first makes repeated calls replace the list instead of appending; if the
            // current user is not found in the database, the list stays empty and the callback
            // never runs.
            projectMembers.clear()
            // 获取当前用户
            AppDataBase.getDatabase()
                .userDao()
                .findByUuidSuspend(AppClient.getUserUuid())
                ?.let { currentUser: User ->
                    // 创建项目创建人信息
                    val creator = ProjectMember(
                        uuid = currentUser.uuid,
                        nickname = currentUser.nickname ?: "",
                        avatarUrl = currentUser.icon ?: ""
                    )

                    // 创建人放在最前面
                    projectMembers.add(creator)
                    projectMembers.addAll(members)
                    callback()
                }
        }
    }

    fun createProject(callback: (Boolean) -> Unit){
        val project = CooperationProject(
            name = projectName,
            projectMembers = projectMembers,
        )

        // Group users are every member except the current user, with hyphens in each uuid replaced
        // by underscores, so "a-b" becomes "a_b".
        launch {
            // 群名称格式，[协同创作]项目名称
            val groupName = "[协同创作]${projectName}"
            // 群唯一标准，cooperation+应用包名
            val appKey = "cooperation_com.misalia.wanxiangapp"
            //创建群聊
            val (isGroupCreateSuccess,groupId) =
                JMessageClientHelper.createGroupWithMembers(
                    groupName = groupName,
                    groupDesc = appKey,
                    jUserId = projectMembers.filter { it.uuid != AppClient.getUserUuid() }.map { it.uuid.replace("-","_") }
                )
            if (isGroupCreateSuccess){
                // The returned group id, as a string, becomes the project id.
                project.id = groupId.toString()
                //创建协同协作项目
                cooperationRepository.createCooperationProject(project)
            }
            // The callback reports only whether the group was created, not the outcome of saving
            // the project.
            callback(isGroupCreateSuccess)
        }
    }
}
