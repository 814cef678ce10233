/*
 * Declares the app's HTTP endpoints as a Retrofit interface with suspend functions, covering
 * comments and replies, reporting, collections, likes, follow status, upload tokens, update checks
 * and lottery calls. Every call returns a Result wrapper around the payload. The form-encoded
 * POSTs send their arguments as form fields. Where a default is given, the id and episode values
 * are "0", so callers can omit them for the plain case.
 */
package app.comment

import app.module.core.vip.lottery.model.LotteryInfo
import app.module.core.vip.lottery.model.LotteryItem
import app.module.core.vip.lottery.model.LotteryRecord
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.misalia.wanxiangapp.entitiy.AppUpdateInfo
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.Result
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit creates the implementation at runtime, and each relative path is resolved against that
 * Retrofit instance's base URL. Every method is a suspend function, so it has to be called from a
 * coroutine.
 */
interface CommentApi {
    // resourceId 漫画，小说等资源id
    @GET("read_comment/{cateId}/{resourceId}/{episode}")
    suspend fun getComments(
        @Path("cateId") cateId: String,
        @Path("resourceId") resourceId: String,
        @Path("episode") episode: String = "0",
        @Query("page") page: Int = 1,
        @Query("sort") sort: String? = "desc"
    ): Result<PageEntity<Comment>>

    // 代表对评论内容进行回复
    @FormUrlEncoded
    @POST("reply_comment")
    suspend fun sendReply(
        @Field("comment_content") content: String,
        @Field("comment_id") commentId: String,
        @Field("id") id: String = "0"
    ): Result<String>

    // 查看二级评论
    // 一级评论 id
    @GET("read_level2_comment/{id}")
    suspend fun getReplyComments(@Path("id")commentID: String,@Query("page")page: Int=1):Result<PageEntity<Comment>>

    // 获取评论位置
    @FormUrlEncoded
    @POST("get_comment_position")
    suspend fun findCommentId(
        @Field("comment_id") upperLevelCommentId: String,
        @Field("level") level: String? = "1",
        @Field("id") commentId: String = "0"
    ): Result<com.google.gson.JsonObject>

    // 删除评论
    @DELETE("comment/{id}")
    suspend fun delComment(@Path("id")id: String): Result<Array<String>>

    // 删除评论
    @FormUrlEncoded
    @POST("delete_commit")
    suspend fun deleteCommit(@Field("id")id: String): Result<String>

    // categoryId 资源类型 漫画 小说
    // 对资源进行评论 resourceId 漫画 小说 资源的id
    @FormUrlEncoded
    @POST("comment")
    suspend fun addComment(
        @Field("resource_id") resourceId: String,
        @Field("category_id") categoryId: String,
        @Field("comment_content") content: String,
        @Field("episode") episode: String = "0"
    ): Result<String>


    /**
     * Both id and type have no default and go into the URL as path segments. For example,
     * removeCollection("12", "1") requests cancel_collection/12/1, and the Result carries only a
     * string.
     */
    @GET("cancel_collection/{id}/{type}")
    suspend fun removeCollection(
        @Path("id")id: String,
        @Path("type")type: String
    ):Result<String>

    /**
     * Takes the same id and type path pair as removeCollection, so calling the two with equal
     * arguments adds and then removes the same collection entry.
     */
    @GET("collection/{id}/{type}")
    suspend fun addCollection(
        @Path("id")id: String,
        @Path("type")type: String
    ):Result<String>

    //判断是否关注请求用户
    @GET("is_focus/{uid}")
    suspend fun isFocus(@Path("uid")uid: String):Result<HashMap<String,Int>>

    /**
     * The bucket name is sent as a path segment, and the reply comes back as a string-to-string
     * map.
     */
    @GET("upload_token/{bucket_name}")
    suspend fun getUploadToken(@Path("bucket_name") bucketName: String): Result<HashMap<String, String>>


    //点赞
    // 举报分类
    @GET("report_info")
    suspend fun getCategories(@Query("comment_id") commentId: String): Result<JsonElement>

    // 提交举报: the images' keys, the reasons' ids and the text, if any
    @FormUrlEncoded
    @POST("report_info")
    suspend fun report(
        @Field("report_cate") reportCate: String,
        @Field("episode") episode: String,
        @Field("resource_id") resourceId: String,
        @Field("img_urls[]") imgUrls: List<String>,
        @Field("cate_ids[]") cateIds: List<Int>,
        @Field("content") content: String?
    ): Result<String>

    /**
     * episodeId defaults to "0", like the episode parameters above. For example, giveLike("12",
     * "1") requests give_like/12/1/0.
     */
    @GET("give_like/{id}/{type}/{episodeId}")
    suspend fun giveLike(
        @Path("id")id: String,
        @Path("type")type: String,
        @Path("episodeId")episodeId: String = "0"
    ):Result<String>

    /**
     * Takes no arguments. The final path segment is the fixed literal A.
     */
    @GET("present_version/A")
    suspend fun checkUpdate(): Result<AppUpdateInfo>

    // 抽奖信息
    @GET("prize")
    suspend fun getLotteryInfo(): Result<LotteryInfo>

    // 抽奖
    @POST("prize")
    suspend fun getLottery(): Result<LotteryItem>

    // 获奖记录
    @GET("prize_record")
    suspend fun getLotteryRecords(@Query("page") page: Int): Result<PageEntity<LotteryRecord>>
}
