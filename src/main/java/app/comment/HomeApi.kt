package app.comment

import app.home.tabs.CartoonEpisode
import app.home.tabs.EpisodeTitle
import app.home.tabs.EventIntroduction
import app.home.tabs.EventShow
import app.home.tabs.HomeBannerInfo
import app.home.tabs.HomePopupResponse
import app.home.tabs.ItemNewInfo
import app.home.tabs.LiteratureEpisode
import app.home.tabs.Subject
import com.google.gson.JsonElement
import com.misalia.wanxiangapp.entitiy.CateTag
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner
import com.misalia.wanxiangapp.ui.home.entity.WorksContent
import com.misalia.wanxiangapp.ui.home.entity.WorksDetails
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit generates the implementation, and every relative path here resolves against its base
 * URL. Each suspend call throws when the HTTP status is not 2xx, so callers handle failures by
 * catching exceptions.
 */
interface HomeApi {
    /**
     * 获取小说详情数据
     * @param uuid 小说uuid
     * @param page 页码
     */
    @GET("literature/{uuid}")
    suspend fun getLiteratureDetails(
        @Path("uuid") uuid: String, @Query("page") page: Int, @Query("sort") order: String? = null
    ): Result<WorksDetails>

    /**
     * 获取动漫详情数据
     * @param uuid 动漫uuid
     * @param page 页码
     */
    @GET("cartoon/{uuid}")
    suspend fun getCartoonDetails(
        @Path("uuid") uuid: String, @Query("page") page: Int, @Query("sort") order: String? = null
    ): Result<WorksDetails>

    /**
     * 获取首页漫画最新更新
     * @param page 页码
     * @param pageSize 每页数量
     */
    @GET("recommend_comic_new")
    suspend fun recommendComic(@Query("page") page: Int, @Query("perPage") pageSize: Int? = null): Result<ArrayList<WorksCover>>

    /**
     * 活动点击量/首页轮播图点击
     * @param id 活动id
     */
    @POST("event/{id}")
    suspend fun postEvent(@Path("id") id: Long): Result<JsonElement>

    /**
     * 首页当前的轮播图
     * @param cate 轮播图类型
     */
    @GET("carousel_figure_list/{cateId}")
    suspend fun getHotBanners(@Path("cateId") cate: String): Result<List<HomeHotBanner>>

    /**
     * 分类搜索
     * @param page 页码
     * @param keyWord 搜索的字符串
     * @param cateId 搜索分类
     */

    @FormUrlEncoded
    @POST("category_search")
    suspend fun searchCategory(
        @Field("search") keyWord: String?,
        @Field("cate") cateId: String?,
        @Query("page") page: Int
    ): JsonElement

    @GET
    suspend fun getCustomList(
        @Url url: String, @Query("page") page: Int, @Query("cate") cate: String?
    ): Result<JsonElement>

    /**
     * 首页弹窗展示
     */
    @GET("event_show_new")
    suspend fun getEventShowNew(): Result<HomePopupResponse>

    @GET("item_newinfo/{id}")
    suspend fun getItemNewInfo(@Path("id") id: Long): Result<List<ItemNewInfo>>

    /**
     * The endpoint is passed in per call, as in getCustomList. A null cate, page or pageSize is
     * dropped from the query string, so the server receives only the filters that are set.
     */
    @GET
    suspend fun getHomeWorksList(
        @Url type: String,
        @Query("cate") cate: String?,
        @Query("page") page: Int? = null,
        @Query("perPage") pageSize: Int? = null
    ): Result<HashMap<String, PageEntity<WorksCover>>>

    /**
     * @param uuid 小说/动画的uuid
     * @param cateTitles 类型
     */
    @FormUrlEncoded
    @POST("get_episode_title")
    suspend fun getEpisodeTitles(
        @Field("resource_id") uuid: String, @Field("cate") cateTitles: String
    ): Result<List<EpisodeTitle>>

    /**
     * 获取小说的指定章节内容
     * @param uuid 小说uuid
     * @param episode 章节标识
     */
    @GET("read_literature_episode/{uuid}/{episode}")
    suspend fun getLiteratureEpisode(
        @Path("uuid") uuid: String, @Path("episode") episode: Int
    ): Result<LiteratureEpisode>

    /**
     * 最新更新
     * @param cateId 最新更新分类id
     */
    @GET("get_new_resource_list_new/{cate_id}")
    suspend fun getNewResourceList(
        @Path("cate_id") cateId: String
    ): Result<PageEntity<WorksCover>>

    /**
     * Retrofit omits isHome when it is null.
     */
    @GET("get_second_cate/{id}")
    suspend fun getSecondCate(
        @Path("id") id: String, @Query("isHome") isHome: Int? = null
    ): Result<Array<CateTag>>

    @GET("event_introduction/{id}")
    suspend fun getEventIntroduction(@Path("id") matchId: Long): Result<EventIntroduction>

    /**
     * Each entry in stars becomes one more query pair next to page. A null page leaves that
     * parameter out entirely.
     */
    @GET("event_resource/{match_id}/{cate_id}")
    suspend fun getMatchWorksList(
        @Path("match_id") matchId: Long,
        @Path("cate_id") show: String,
        @Query("page") page: Int? = null,
        @QueryMap stars: Map<String, String>? = null,
    ): Result<PageEntity<WorksCover>>

    /**
     * 获取首页推荐动画列表
     * @param page 页码
     * @param pageSize 每页数量
     */
    @GET("recommend_cartoon_new")
    suspend fun recommendAnimation(
        @Query("page") page: Int, @Query("perPage") pageSize: Int? = null
    ): Result<ArrayList<WorksCover>>

    /**
     * 活动详情
     * @param matchId 活动id
     */
    @GET("event_details/{id}")
    suspend fun getEventDetails(
        @Path("id") matchId: Long
    ): Result<HomeBannerInfo>

    /**
     * 作品搜索
     * @param keyword 搜索字符串
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("search")
    suspend fun searchWorks(
        @Field("search") keyword: String?,
        @Query("page") page: Int
    ): JsonElement

    /**
     * The list inside Result is declared nullable, so callers must allow for a missing list as
     * well as an empty one.
     */
    @GET("hot_index_new")
    suspend fun getHotIndex(
        @Query("page") page: Int
    ): Result<ArrayList<WorksCover>?>

    /**
     * 首页活动展示
     */
    @GET("event_show")
    suspend fun getEventShow(): Result<List<EventShow>?>

    /**
     * 通过分类查询当前分类中的详细内容
     * @param url  资源分类路径
     * @param uuid 作品的 uuid
     */
    @GET("{url}/{uuid}")
    suspend fun getWorksContent(
        @Path("url") url: String,
        @Path("uuid") uuid: String
    ): Result<WorksContent>

    /**
     * 获取动漫章节内容
     * @param uuid 动漫uuid
     * @param episode 章节数
     */
    @GET("read_cartoon_episode/{uuid}/{episode}")
    suspend fun getCartoonEpisode(
        @Path("uuid") uuid: String, @Path("episode") episode: Int
    ): Result<CartoonEpisode>

    /**
     * This calls the same path as getItemNewInfo without the id segment. It decodes a different
     * element type, Subject instead of ItemNewInfo.
     */
    @GET("item_newinfo")
    suspend fun getItemNewInfoList(): Result<List<Subject>>

    /**
     * 通过分类和uuid查询作品中指定集内容
     * @param url  资源分类路径
     * @param uuid 作品的 uuid
     * @param episode 集数
     */
    @GET("{url}/{uuid}/{episode}")
    suspend fun getWorksEpisodeContent(
        @Path("url") url: String,
        @Path("uuid") uuid: String,
        @Path("episode") episode: Int
    ): Result<WorksContent>

}
