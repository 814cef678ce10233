/*
 * Declares a Retrofit interface of suspend HTTP calls for cooperation projects and their members,
 * tasks, checklists, tags and comments, each wrapped in Result. Reads use GET with ids in the
 * path, and some pass a page number as a query. Writes use POST, either with form fields or with a
 * JSON body. The interface keeps no state, and no call depends on another having run first.
 */
package app.comment

import app.checklist.model.CooperationProject
import app.checklist.model.ProjectComment
import app.checklist.model.ProjectEcho
import app.checklist.model.ProjectTask
import app.checklist.model.Tag2
import app.checklist.model.TaskComment
import app.checklist.model.update.TaskUpdate
import com.google.gson.JsonElement
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CooperationApi {
    @POST("synergism_comment_del/{share_content_id}")
    suspend fun shareProject(@Path("share_content_id") shareContentId: Long): Result<JsonElement>

    /**
     * 用户协作项目
     */
    @GET("synergism_user/{project_id}")
    suspend fun getProjectMembers(@Path("project_id") projectId: Long): Result<List<ProjectMember>>

    /**
     * Only the project id is sent. No page query is passed, although the result is a PageEntity.
     */
    @GET("synergism_comment_echo/{project_id}")
    suspend fun getProjectFiles(@Path("project_id") projectId: Long): Result<PageEntity<ProjectComment>>

    @GET("synergism_echo")
    suspend fun getCooperationList(): Result<ProjectEcho>

    /**
     * The level argument is sent as the form field "class", since class is a reserved word in
     * Kotlin and cannot name the parameter. The Long result is read from the server's reply.
     */
    @FormUrlEncoded
    @POST("synergism_task_comment_add/{task_id}")
    suspend fun createSubtask(
        @Path("task_id") taskId: Long,
        @Field("content")
        content: String,
        @Field("type")
        type: Int,
        @Field("class")
        level: Int
    ): Result<Long>

    /**
     * The project id goes in the for_id form field rather than the path, unlike most project calls
     * here.
     */
    @FormUrlEncoded
    @POST("synergism_task_add")
    suspend fun createTask(
        @Field("for_id")
        projectId: Long, @Field("title") title: String
    ): Result<Long>

    @GET("synergism_details_task/{task_id}")
    suspend fun getProjectTaskDetail(@Path("task_id") taskId: Long): Result<ProjectTask>

    /**
     * The page number is sent as a query parameter, so callers walk the log list one page at a
     * time.
     */
    @GET("synergism_task_comment_echo/{task_id}")
    suspend fun getProjectLogs(
        @Path("task_id") taskId: Long,
        @Query("page") page: Int
    ): Result<PageEntity<TaskComment>>

    /**
     * The text argument is the field "text", and the Int completion flag is the field "type".
     */
    @FormUrlEncoded
    @POST("synergism_task_list_update/{checklist_id}")
    suspend fun updateChecklist(
        @Path("checklist_id") checklistId: Long,
        @Field("text") name: String,
        @Field("type") isCompleted: Int
    ): Result<JsonElement>

    /**
     * The project object is serialized into the request body by the converter, so this call has no
     * FormUrlEncoded annotation.
     */
    @POST("synergism_add")
    suspend fun createCooperationProject(@Body cooperationProject: CooperationProject): Result<JsonElement>

    /**
     * Both the project id and the type are path segments, so this GET has neither a body nor a
     * query.
     */
    @GET("synergism_collect/{project_id}/{type}")
    suspend fun setCollection(
        @Path("project_id")
        projectId: Long,
        @Path("type")
        type: Int
    ): Result<JsonElement>

    @FormUrlEncoded
    @POST("synergism_tap_add")
    suspend fun addTag(
        @Field("for_id")
        projectId: Long,
        @Field("text")
        tagName: String,
        @Field("colour")
        color: String
    ): Result<JsonElement>

    @POST("synergism_task_list_del/{task_id}")
    suspend fun deleteChecklist(@Path("task_id") taskId: Long): Result<JsonElement>

    /**
     * Each map entry becomes its own form field, so callers choose the field names.
     */
    @FormUrlEncoded
    @POST("synergism_task_list/{task_id}")
    suspend fun addTaskChecklist(
        @Path("task_id")
        taskId: Long,
        @FieldMap
        map: Map<String, String>
    ): Result<JsonElement>

    /**
     * The task update is sent as a serialized body rather than as form fields.
     */
    @POST("synergism_task_updt/{task_id}")
    suspend fun modifyProjectTask(
        @Path("task_id")
        taskId: Long,
        @Body
        modifyProjectTask: TaskUpdate

    ): Result<JsonElement>

    @GET("synergism_task_user/{task_id}")
    suspend fun getTeamMembers(
        @Path("task_id")
        taskId: Long
    ): Result<MutableList<ProjectMember>>

    @GET("synergism_tap_echo/{project_id}")
    suspend fun getProjectTags(@Path("project_id") projectId: Long): Result<List<Tag2>>

    /**
     * If the query argument is null, which is the default, Retrofit leaves the title parameter out
     * of the URL. Page is always sent.
     */
    @GET("synergism_task_echo/{project_id}")
    suspend fun getProjectTaskList(
        @Path("project_id") id: Long,
        @Query(value = "page")
        page: Int,
        @Query(value = "title")
        query: String? = null
    ): Result<PageEntity<ProjectTask>>

    @FormUrlEncoded
    @POST("synergism_updt/{project_id}")
    suspend fun reName(
        @Path("project_id")
        projectId: Long,
        @Field("name")
        name: String
    ): Result<JsonElement>

    /**
     * Uses the same content, type and class fields as the subtask call, but the id in the path is
     * a project id.
     */
    @FormUrlEncoded
    @POST("synergism_comment_add/{project_id}")
    suspend fun uploadProjectFile(
        @Path("project_id")
        projectId: Long,
        @Field("content")
        content: String,
        @Field("type")
        fileType: Int,
        @Field("class")
        level: Int
    ): Result<JsonElement>
}
