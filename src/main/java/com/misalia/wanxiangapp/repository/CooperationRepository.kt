/*
 * Wraps the cooperation network API in suspend functions. Each one fetches the API from
 * RetrofitManager on every call and forwards its arguments. The calls fall into three groups: some
 * pass through handleResult, some end in isSuccessOrThrowException, and the rest hand the raw API
 * result to the caller. The only state held is the shared singleton instance.
 */
package com.misalia.wanxiangapp.repository

import app.checklist.model.CooperationProject
import app.checklist.model.update.TaskUpdate
import com.google.gson.JsonElement
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember

class CooperationRepository {
    suspend fun getCooperationList() =
        RetrofitManager.cooperationApi().getCooperationList().handleResult()

    /**
     * Unlike the other handleResult calls, this one passes a string key along with the response.
     */
    suspend fun getProjectTaskDetail(taskId: Long) =
        RetrofitManager.cooperationApi().getProjectTaskDetail(taskId)
            .handleResult("synergism_details_task")

    /**
     * The flag is sent as an Int: true sends 1, false sends 0.
     */
    suspend fun setCollection(projectId: Long, isCollection: Boolean) =
        RetrofitManager.cooperationApi().setCollection(projectId, if (isCollection) 1 else 0)

    suspend fun getProjectTaskList(projectId: Long, page: Int) =
        RetrofitManager.cooperationApi().getProjectTaskList(projectId, page).handleResult()

    suspend fun getTagList(projectId: Long) =
        RetrofitManager.cooperationApi().getProjectTags(projectId)

    suspend fun createSubtask(taskId: Long, content: String, type: Int, level: Int) =
        RetrofitManager.cooperationApi().createSubtask(taskId, content, type, level)

    suspend fun createTask(projectId: Long, taskName: String) =
        RetrofitManager.cooperationApi().createTask(projectId, taskName)

    /**
     * Comments are read from the project-log endpoint, keyed by task id and fetched one page at a
     * time.
     */
    suspend fun getTaskComments(taskId: Long, page: Int) =
        RetrofitManager.cooperationApi().getProjectLogs(taskId, page)

    suspend fun getProjectMembers(projectId: Long) =
        RetrofitManager.cooperationApi().getProjectMembers(projectId)

    suspend fun getProjectFiles(projectId: Long) =
        RetrofitManager.cooperationApi().getProjectFiles(projectId)

    /**
     * The Boolean comes from isSuccessOrThrowException. Here it also gets a string key, which
     * addTaskChecklist and createCooperationProject do not pass.
     */
    suspend fun modifyProjectTask(taskId: Long, modifyProjectTask: TaskUpdate): Boolean =
        RetrofitManager.cooperationApi().modifyProjectTask(taskId, modifyProjectTask)
            .isSuccessOrThrowException("synergism_task_updt")

    suspend fun uploadProjectFile(projectId: Long, content: String, fileType: Int, level: Int) =
        RetrofitManager.cooperationApi().uploadProjectFile(projectId, content, fileType, level)

    suspend fun addTag(projectId: Long, tagName: String, color: String) =
        RetrofitManager.cooperationApi().addTag(projectId, tagName, color)

    /**
     * Uses the same endpoint as getProjectTaskList and adds the search text as a third argument.
     */
    suspend fun searchProjectTask(projectId: Long, search: String, page: Int) =
        RetrofitManager.cooperationApi().getProjectTaskList(projectId, page, search).handleResult()

    suspend fun addTaskChecklist(taskId: Long, map: Map<String, String>) =
        RetrofitManager.cooperationApi().addTaskChecklist(taskId, map).isSuccessOrThrowException()

    suspend fun createCooperationProject(cooperationProject: CooperationProject): Boolean =
        RetrofitManager.cooperationApi().createCooperationProject(cooperationProject).isSuccessOrThrowException()

    suspend fun shareProject(shareContentId: Long) =
        RetrofitManager.cooperationApi().shareProject(shareContentId)

    /**
     * Looks up team members by task id and returns the Result without handleResult, so checking
     * success is left to the caller.
     */
    suspend fun getTeamMembers(taskId: Long): Result<MutableList<ProjectMember>> {
        return RetrofitManager.cooperationApi().getTeamMembers(taskId)
    }

    suspend fun reName(projectId: Long, name: String): Result<JsonElement> {
        return RetrofitManager.cooperationApi().reName(projectId, name)
    }

    companion object {
        /**
         * Volatile makes a fully created instance visible to threads that read it outside the
         * lock.
         */
        @Volatile
        private var instance: CooperationRepository? = null

        // Lazily created singleton, double-checked under the companion's lock
        fun getInstance(): CooperationRepository =
            instance ?: synchronized(this) {
                // This second check inside the lock stops a thread that was waiting from building
                // another instance after one has already been stored.
                instance ?: CooperationRepository().also { instance = it }
            }
    }
}
