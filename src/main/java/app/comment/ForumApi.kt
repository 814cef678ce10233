/*
 * Declares Retrofit service calls for forum posts, coins and red packets; Retrofit builds the
 * implementation, so each suspend method maps to one HTTP request whose body is parsed into
 * Result. Reads use GET with query or path values, and writes use form-encoded POST bodies.
 */
package app.comment

import com.google.gson.JsonElement
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.entitiy.Result
import app.chat.redenvelope.RedEnvelopeViewModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

interface ForumApi {
    /**
     * Retrofit leaves query values that are null out of the URL, and the page number starts at 1.
     */
    @GET("forum")
    suspend fun getForum(
        @Query("hot") type: Int,
        @Query("uid") uid: String? = null,
        @Query(value = "page") page: Int = 1,
        @Query(value = "search") search:String? = null
    ): Result<ArrayList<Forum>>

    @GET("My_coin")
    suspend fun getMyCoin(): Result<Long>

    /**
     * An array field sends one content_path[] entry per element, and optional fields whose value
     * is null are left out of the form body.
     */
    @FormUrlEncoded
    @POST("upload_forum")
    suspend fun uploadForum(
        @Field("title") title: String,
        @Field("forum_text") forumText: String,
        @Field("content_path[]") contentPath: Array<String>?,
        @Field("type") type: String,
        @Field("style") style: Int? = null,
        @Field("cate_id") careId: String? = null,
        @Field("resource_id") resourceId: String? = null,
        @Field("episode") episode: String? = null,
        @Field("is_show") isPublic: Int = 1
    ): Result<String>

    /**
     * Every parameter here is required, so each call sends all five form fields.
     */
    @FormUrlEncoded
    @POST("RedPacket")
    suspend fun redPacket(
        @Field("type") taskType: Int,
        @Field("money") count: Long,
        @Field(value = "num") number: Long,
        @Field(value = "cate_id") cell: Int,
        @Field(value = "resource_id")
        id: Int
    ): Result<String>


    @GET("showPacket/{id}")
    suspend fun showPacket(@Path("id")id:Int):Result<RedEnvelopeViewModel>

    @GET("getPacket/{id}")
    suspend fun getPacket(@Path("id")id:Int):Result<String>

    @GET("rem_forum/{forum_id}")
    suspend fun removeForum(@Path("forum_id")forumId: Int):Result<String>

    /**
     * Both values go into the path, so a call without a like argument requests forum_like/{id}/1.
     */
    @GET("forum_like/{id}/{like}")
    suspend fun likeForum(
        @Path("id")
        id:Int,
        @Path("like")
        like:Int = 1
    ):Result<JsonElement>

    @FormUrlEncoded
    @POST("collection_forum")
    suspend fun collectionForum(@Field("id")id:String,@Field("type")type:Int):Result<String>

    @GET("read_forum/{id}")
    suspend fun getForumInfo(@Path("id")id: String,@Query("page")page:Int = 1):Result<Forum>
}
