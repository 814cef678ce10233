/*
 * Declares the app's Retrofit endpoints, grouped by the section headers into account, user,
 * emoticon, payment, works, publishing, draft and creation calls. Each path is relative, so
 * Retrofit resolves it against the base URL of the instance that builds this interface, while
 * methods taking @Url get their whole path from the caller. Form-encoded posts put each @Field and
 * every @FieldMap entry in the body, and @Query and @Path values go into the URL. Several
 * operations share one path, such as login, midify_tel, recently_watch and
 * literature_episode_action, and differ only in their fields or HTTP method.
 */
package com.misalia.wanxiangapp.net

import app.common.core.upload.works.model.UploadWork
import app.vip.model.IntegralDetails
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.entitiy.Album
import com.misalia.wanxiangapp.entitiy.Emoticon
import com.misalia.wanxiangapp.entitiy.FeedBack
import com.misalia.wanxiangapp.entitiy.Help
import com.misalia.wanxiangapp.entitiy.LoginResult
import com.misalia.wanxiangapp.entitiy.MyTask
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.PaymentAccount
import com.misalia.wanxiangapp.entitiy.Promotion
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.ResultEmoticon
import com.misalia.wanxiangapp.entitiy.UserInfo
import com.misalia.wanxiangapp.entitiy.Wallet
import com.misalia.wanxiangapp.entitiy.Works
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent
import com.misalia.wanxiangapp.ui.home.entity.WorksContent
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The main service. Each method has the style its callers use: suspend returning Result, a Retrofit
 * Call, or an Observable that RetrofitManager subscribes on the io scheduler. Null fields and
 * queries are left out of the request.
 */
interface ApiService {
    //----------------------------------------------- 账号
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("tel") tel: String?,
        @Field("email") email: String?,
        @Field("password") password: String,
        @Field("type") type: Int
    ): Result<LoginResult>

    // one-click login with what SecVerify gives
    @FormUrlEncoded
    @POST("login")
    suspend fun secVerifyLogin(
        @Field("opToken") opToken: String,
        @Field("token") token: String,
        @Field("operator") operator: String
    ): Result<LoginResult>

    // third-party login with Umeng's openid, uid, gender, name, city, iconurl; type 0 WeChat, 1 QQ, 2 Weibo
    @FormUrlEncoded
    @POST("login?type=0")
    suspend fun weChatLogin(@FieldMap map: Map<String, String>): Result<LoginResult>

    /**
     * Same body as weChatLogin; only the type in the fixed query string differs, here 1.
     */
    @FormUrlEncoded
    @POST("login?type=1")
    suspend fun qqLogin(@FieldMap map: Map<String, String>): Result<LoginResult>

    /**
     * Type 2 goes in the query string, and the map's keys become form field names exactly as
     * given.
     */
    @FormUrlEncoded
    @POST("login?type=2")
    suspend fun sinaLogin(@FieldMap map: Map<String, String>): Result<LoginResult>

    /**
     * Shares the login path with the password and one-click forms, but sends only tel and sms_code
     * and no type field.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun loginBySms(@Field("tel") tel: String, @Field("sms_code") smsCode: String): Result<LoginResult>

    /**
     * tel, email and sms_code are nullable, so a caller fills in the ones it has and the rest are
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("tel") tel: String?,
        @Field("email") email: String?,
        @Field("password") password: String,
        @Field("password_confirmation") rePassword: String,
        @Field("sms_code") smsCode: String?
    ): Result<JsonElement>

    // code "190": the number is not registered yet
    @FormUrlEncoded
    @POST("check_tel")
    suspend fun requestSmsCode(@Field("tel") tel: String): Result<JsonElement>

    /**
     * Unlike requestSmsCode, this posts to send_sms and adds a type string chosen by the caller.
     */
    @FormUrlEncoded
    @POST("send_sms")
    suspend fun requestSmsCodeForType(@Field("tel") tel: String, @Field("type") type: String): Result<JsonElement>

    /**
     * Uses the same path as modifyTel, so the server can tell the two apart only by the added code
     * and password fields.
     */
    @FormUrlEncoded
    @POST("midify_tel")
    suspend fun bindThirdParty(
        @Field("tel") tel: String,
        @Field("sms_code") smsCode: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): Result<JsonElement>

    /**
     * Sends only tel and sms_code.
     */
    @FormUrlEncoded
    @POST("midify_tel")
    suspend fun modifyTel(@Field("tel") tel: String, @Field("sms_code") smsCode: String): Result<JsonElement>

    /**
     * Sets a new password from tel and sms_code alone; no old password is sent, unlike
     * changePassword.
     */
    @FormUrlEncoded
    @POST("forget_password")
    suspend fun forgetPassword(
        @Field("tel") tel: String,
        @Field("sms_code") smsCode: String,
        @Field("password") password: String
    ): Result<JsonElement>

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @GET("logout")
    fun logout(): Call<Result<JsonElement>>

    /**
     * Both the password and its confirmation are sent exactly as given, so this call does not
     * check that they match.
     */
    @FormUrlEncoded
    @POST("reset_password")
    fun changePassword(
        @Field("old_password") oldPassword: String,
        @Field("password") password: String,
        @Field("password_confirmation") rePassword: String
    ): Observable<Result<String>>

    /**
     * Sends the scanned url together with the token; it returns the same
     * Observable<Result<String>> type as qrLogin.
     */
    @FormUrlEncoded
    @POST("qrLogin_check_token")
    fun qrLoginCheck(@Field("url") url: String, @Field("token") token: String): Observable<Result<String>>

    /**
     * uuid is nullable and is left out of the body when null.
     */
    @FormUrlEncoded
    @POST("qrLogin_send_auth")
    fun qrLogin(@Field("uuid") uuid: String?, @Field("token") token: String, @Field("url") url: String): Observable<Result<String>>

    //----------------------------------------------- 用户
    @GET("vip_info")
    suspend fun getVipInfo(): Result<JsonElement>

    /**
     * The order's details come back as a raw JsonObject for the caller to read.
     */
    @GET("order_number")
    suspend fun queryOrder(@Query("order_number") orderNumber: String): Result<JsonObject>

    /**
     * Both values are integers; getNoticeSwitchStatus reads the same path with GET instead of
     * POST.
     */
    @FormUrlEncoded
    @POST("notice_switch")
    suspend fun noticeSwitch(@Field("type") type: Int, @Field("switch") switch: Int): Result<JsonElement>

    @GET("notice_switch")
    suspend fun getNoticeSwitchStatus(): Result<JsonElement>

    /**
     * The page number goes in the query, for example page 2 gives My_wallet?page=2.
     */
    @GET("My_wallet")
    suspend fun getWallet(@Query("page") page: Int): Result<Wallet>

    /**
     * info is parsed as a map from string keys to string values.
     */
    @GET("getWithdrawAndRechargeStatus")
    suspend fun paySwitch(): Result<HashMap<String, String>>

    /**
     * showMore is dropped when null, so recentlyWatch("5", null) requests recently_watch?uid=5;
     * the list in info may be null.
     */
    @GET("recently_watch")
    suspend fun recentlyWatch(@Query("uid") uid: String, @Query("showMore") showMore: Boolean?): Result<ArrayList<WorksCover>?>

    /**
     * Same path as recentlyWatch, but with no uid and a required showMore, and the items are
     * parsed as Works rather than WorksCover.
     */
    @GET("recently_watch")
    fun getWatchHistory(@Query("showMore") showMore: Boolean): Observable<Result<ArrayList<Works>>>

    @GET("my_fans")
    suspend fun getMyFans(@Query("page") page: Int): Result<JsonElement>

    @GET("my_focus")
    suspend fun getFollow(@Query("page") page: Int): Result<JsonElement>

    /**
     * All three values go in the query, for example type 1, uid "5" and page 2 give
     * fans_or_focus?type=1&uid=5&page=2.
     */
    @GET("fans_or_focus")
    suspend fun getUserFansOrFocus(
        @Query("type") type: Int,
        @Query("uid") uid: String,
        @Query("page") page: Int
    ): Result<JsonElement>

    @FormUrlEncoded
    @POST("finish_task")
    suspend fun finishTask(@Field("task_name") taskName: String): Result<JsonElement>

    @GET("my_task")
    suspend fun getMyTasks(): Result<MyTask>

    /**
     * uid fills the path segment, for example "42" gives GET user/42.
     */
    @GET("user/{uid}")
    suspend fun getUserInfo(@Path("uid") uid: String): Result<UserInfo>

    /**
     * Every field is nullable, so a call that sets only nickname posts just nickname; sex is sent
     * as an integer.
     */
    @FormUrlEncoded
    @POST("user")
    suspend fun updateUserInfo(
        @Field("nickname") nickname: String?,
        @Field("icon") icon: String?,
        @Field("signature") signature: String?,
        @Field("background_cover") backgroundCover: String?,
        @Field("area") area: String?,
        @Field("birthday") birthday: String?,
        @Field("sex") sex: Int?,
        @Field("icon_frame") iconFrame: String?
    ): Result<JsonElement>

    // a user (uid) or a work's author (resource_id, cate, episode) gets num coins
    @FormUrlEncoded
    @POST("reward")
    suspend fun reward(
        @Field("uid") uid: String?,
        @Field("resource_id") worksId: String?,
        @Field("cate") cate: String?,
        @Field("episode") episode: Int?,
        @Field("num") num: Int
    ): Result<JsonElement>

    /**
     * Follows with a GET and the uid in the path; cancelFocus does the same on its own path.
     */
    @GET("focus/{uid}")
    suspend fun focusUser(@Path("uid") uid: String): Result<JsonElement>

    @GET("cancel_focus/{uid}")
    suspend fun cancelFocus(@Path("uid") uid: String): Result<JsonElement>

    /**
     * The path parameter is named uuid, while cate_id and page go in the query.
     */
    @GET("users_resource/{uuid}")
    suspend fun getUserWorks(
        @Path("uuid") uuid: String,
        @Query("cate_id") cateId: String,
        @Query("page") page: Int
    ): Result<JsonElement>

    /**
     * The list in info may be null, so callers must handle a missing list as well as an empty one.
     */
    @GET("my_collection")
    suspend fun getUserCollection(@Query("cate_name") cateName: String, @Query("page") page: Int): Result<ArrayList<WorksCover>?>

    /**
     * uid goes in the path and the integer action goes in the query.
     */
    @GET("get_author_cate_resource_count/{uid}")
    suspend fun getUserWorksCount(@Path("uid") uid: String, @Query("action") action: Int): Result<JsonElement>

    @FormUrlEncoded
    @POST("watch_permission")
    suspend fun setWatchPermission(@Field("type") type: String, @Field("status") status: Int): Result<JsonElement>

    /**
     * Each page comes back as a PageEntity of IntegralDetails.
     */
    @GET("my_points")
    suspend fun getIntegralDetailList(@Query("page") page: Int): Result<PageEntity<IntegralDetails>>

    @GET("medal/{uid}")
    suspend fun getMedalListData(@Path("uid") uid: String): Result<JsonElement>

    /**
     * id goes in the path as a Long, and the rest go in the query, for example 3, 1, "5" gives
     * medal_detail/3?category_id=1&uid=5.
     */
    @GET("medal_detail/{id}")
    suspend fun getMedalDetailData(
        @Path("id") id: Long,
        @Query("category_id") categoryId: Long,
        @Query("uid") uid: String
    ): Result<JsonElement>

    /**
     * num is the only field, and the request starts only when the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("exchange_coin")
    fun exchangeCoin(@Field("num") num: Int): Observable<Result<String>>

    // removes one of my feedbacks from my list (the list screen's delete)
    @GET("user_feedback_rem/{id}")
    fun praiseFeedBack(@Path("id") id: String): Observable<Result<String>>

    /**
     * Paged by a query parameter and returned as an Observable of PageEntity<FeedBack>.
     */
    @GET("user_feedback_index")
    fun getFeedBackList(@Query("page") page: Int): Observable<Result<PageEntity<FeedBack>>>

    /**
     * The list becomes one images[] field per element, so ["a","b"] sends images[]=a&images[]=b,
     * and an empty list sends no image field.
     */
    @FormUrlEncoded
    @POST("user_feedback")
    suspend fun submitFeedBack(@Field("content") content: String, @Field("images[]") images: List<String>): Result<JsonElement>

    @GET("helps")
    suspend fun getHelps(): Result<List<Help>>

    //----------------------------------------------- 表情
    @GET("my_emoticon_action")
    suspend fun fetchDownloadHistory(
        @Query("state") state: Int,
        @Query("uuid") uuid: String,
        @Query("page") page: Int
    ): Result<ArrayList<Emoticon>?>

    // path: "emoticon" ...
    @GET
    suspend fun loadEmoticons(@Url path: String, @Query("page") page: Int): Result<PageEntity<Emoticon>>

    /**
     * Returns ResultEmoticon instead of Result, so its envelope is parsed with that type.
     */
    @GET("author_emoticon/{uid}")
    suspend fun fetchEmoticonPage(@Path("uid") uid: String, @Query("page") page: Int): ResultEmoticon<PageEntity<Emoticon>>

    /**
     * Mixes both places: search goes in the form body while page goes in the URL query.
     */
    @FormUrlEncoded
    @POST("emoticon_search")
    suspend fun searchEmoticons(@Field("search") searchContent: String, @Query("page") page: Int): Result<PageEntity<Emoticon>>

    //----------------------------------------------- 支付与提现
    // info: the order number
    @FormUrlEncoded
    @POST("buy_vip")
    suspend fun buyVip(@Field("vip_type") vipType: Int, @Field("pay_type") payType: Int): Result<String>

    // info: the order number
    @FormUrlEncoded
    @POST("buy_wxcoin")
    suspend fun buyWxCoin(@Field("quantity") quantity: Long, @Field("pay_style") payStyle: Int): Result<String>

    /**
     * All three values are required strings sent as form fields.
     */
    @FormUrlEncoded
    @POST("commit_order")
    suspend fun commitOrder(
        @Field("order_number") orderNumber: String,
        @Field("purchase_token") purchaseToken: String,
        @Field("product_id") productId: String
    ): Result<JsonElement>

    /**
     * Returns the payment string in info; getPayCertificateJson takes the same order number on
     * another path and returns a JsonObject.
     */
    @GET("app_alipay_orderString")
    suspend fun getPayCertificate(@Query("order_number") orderNumber: String): Result<String>

    @GET("wxAppPay")
    suspend fun getPayCertificateJson(@Query("order_number") orderNumber: String): Result<JsonObject>

    @GET("recharge_details")
    suspend fun getRechargeDetails(@Query("page") page: Int): Result<PageEntity<JsonElement>>

    /**
     * Has no parameters, so it posts with an empty body.
     */
    @POST("vivo_notify_url")
    suspend fun sendPayNotice(): Result<JsonElement>

    /**
     * Returns an Observable, so the request starts on subscription.
     */
    @FormUrlEncoded
    @POST("add_withdraw_account")
    fun addWithdrawAccount(
        @Field("name") name: String,
        @Field("account") account: String,
        @Field("type") type: Int
    ): Observable<Result<String>>

    /**
     * info is parsed as a list of PaymentAccount.
     */
    @GET("get_payment_method")
    suspend fun getPaymentMethods(): Result<List<PaymentAccount>>

    @FormUrlEncoded
    @POST("rem_payment_method")
    suspend fun removePaymentMethod(@Field("id") id: String): Result<JsonElement>

    /**
     * money is sent as an integer, alongside the account, name and type.
     */
    @FormUrlEncoded
    @POST("apply_withdraw")
    fun submitWithdraw(
        @Field("money") money: Int,
        @Field("account") account: String,
        @Field("name") name: String,
        @Field("type") type: Int
    ): Observable<Result<String>>

    //----------------------------------------------- 作品与评论
    // info: {"present_version","update_desc","isForceUpdate","download_url"}
    @GET("present_version/A")
    fun checkUpdate(): Call<Result<Map<String, String>>>

    /**
     * All three values are path segments typed as strings, for example "7", "2", "3" gives
     * give_like/7/2/3.
     */
    @GET("give_like/{id}/{type}/{episode}")
    fun likeWorks(
        @Path("id") id: String,
        @Path("type") type: String,
        @Path("episode") episode: String
    ): Call<Result<JsonElement>>

    /**
     * Both fields are nullable and are left out when null.
     */
    @FormUrlEncoded
    @POST("share")
    fun reportWorksShare(@Field("resource_id") worksId: String?, @Field("cate_id") cateId: String?): Call<Result<JsonElement>>

    /**
     * Both id and level go into the path, for example "9", "1" gives comment_like/9/1.
     */
    @GET("comment_like/{id}/{level}")
    fun likeComment(@Path("id") id: String, @Path("level") level: String): Call<Result<JsonElement>>

    // Raw JSON: {"Credentials":{"AccessKeyId","AccessKeySecret","SecurityToken","Expiration"}}
    @GET("getSTSToken")
    fun getOssToken(): Call<JsonObject>

    /**
     * Returns a Call wrapping Result<Promotion>.
     */
    @GET("get_activity_url")
    fun getPromotion(): Call<Result<Promotion>>

    //----------------------------------------------- 发布与上传
    // code "111": the name is taken; "450": the name is not allowed
    @FormUrlEncoded
    @POST("check_name_repeat")
    suspend fun checkWorksName(@Field("name") worksName: String, @Field("type") literatureType: String): Result<JsonElement>

    /**
     * Each array is sent as one field per element under cate_ids[] or content_path[], and a null
     * array leaves its field out; the other upload overload, picked by its argument list, is a GET
     * on another path.
     */
    @FormUrlEncoded
    @POST("cartoon_upload")
    suspend fun upload(
        @Field("name") name: String,
        @Field("desc") desc: String,
        @Field("cover") cover: String,
        @Field("episode_name") episodeName: String,
        @Field("episode_desc") episodeDesc: String,
        @Field("episode_cover") episodeCover: String,
        @Field("type") type: String,
        @Field("cate_ids[]") cateIds: Array<String>?,
        @Field("content_path[]") paths: Array<String>?,
        @Field("file_type") fileType: Int,
        @Field("release_date") releaseDate: String?
    ): Result<JsonElement>

    // info: {"path","fileName","uuid"}
    @GET("get_origin_file_path")
    suspend fun upload(
        @Query("uuid") workId: String?,
        @Query("category") category: String,
        @Query("file_type") fileType: Int,
        @Query("episode") episode: Int?,
        @Query("is_overwrite") isOverwrite: Int?
    ): Result<HashMap<String, Any?>>

    /**
     * folder, file_name and cate travel in the URL query while the file is the multipart body
     * part.
     */
    @Multipart
    @POST("upload_to_cloud")
    suspend fun uploadFile(
        @Query("folder") folder: String,
        @Query("file_name") fileName: String,
        @Query("cate") cate: String,
        @Part file: MultipartBody.Part
    ): Result<JsonElement>

    /**
     * Here folder and file_name are form fields, whereas uploadFile sends them in the query.
     */
    @FormUrlEncoded
    @POST("combine_filestream")
    suspend fun completeUpload(
        @Field("block_count") blockCount: Int,
        @Field("folder") folder: String,
        @Field("file_name") fileName: String
    ): Result<JsonElement>

    /**
     * All four values are required and sent as form fields.
     */
    @FormUrlEncoded
    @POST("update_origin_content")
    suspend fun linkEpisode(
        @Field("uuid") workId: String,
        @Field("cate") cate: String,
        @Field("folder") folder: String,
        @Field("episode") episode: Int
    ): Result<JsonElement>

    // url: "cartoon_modify", "literature_modify" ...
    @FormUrlEncoded
    @POST
    suspend fun modify(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any>): Result<JsonElement>

    // url: "*_upload"
    @FormUrlEncoded
    @POST
    suspend fun submit(
        @Url url: String,
        @FieldMap extras: Map<String, String>,
        @Field("cate_ids") cateIds: String?,
        @Field("content_path[]") images: Array<String>?,
        @Field("release_date") releaseDate: String?
    ): Result<JsonElement>

    // url: "*_modify"
    @FormUrlEncoded
    @POST
    suspend fun submitEdit(
        @Url url: String,
        @FieldMap extras: Map<String, String>,
        @Field("content_path[]") images: Array<String>?
    ): Result<JsonElement>

    /**
     * Differs from applyUpdatedResource only in its path; the fields are the same.
     */
    @FormUrlEncoded
    @POST("apply_updated_resource")
    suspend fun applyUpdate(
        @Field("type") type: String,
        @Field("uuid") firstUuid: String,
        @Field("episode") episode: Int
    ): Result<JsonElement>

    /**
     * Same three fields as applyUpdate, posted to the _post path.
     */
    @FormUrlEncoded
    @POST("apply_updated_resource_post")
    suspend fun applyUpdatedResource(
        @Field("type") type: String,
        @Field("uuid") worksId: String,
        @Field("episode") episode: Int
    ): Result<JsonElement>

    /**
     * Despite its name this posts to show_update_resource with cate_id and uuid.
     */
    @FormUrlEncoded
    @POST("show_update_resource")
    suspend fun update(@Field("cate_id") cateId: String, @Field("uuid") id: String): Result<JsonElement>

    /**
     * episode is a String here, unlike the Int episode elsewhere; name, cover and paths are left
     * out when null.
     */
    @FormUrlEncoded
    @POST("cartoon_modify_episode")
    suspend fun uploadWorks(
        @Field("uuid") worksId: String,
        @Field("episode") episode: String,
        @Field("name") name: String?,
        @Field("cover") cover: String?,
        @Field("content_path[]") paths: Array<String>?
    ): Result<JsonElement>

    /**
     * paths becomes one content_path[] field per element, or none when null.
     */
    @FormUrlEncoded
    @POST("continue_add_cartoon")
    suspend fun addCartoonChapter(
        @Field("uuid") worksId: String,
        @Field("name") name: String,
        @Field("desc") desc: String,
        @Field("cover") cover: String,
        @Field("content_path[]") paths: Array<String>?,
        @Field("file_type") fileType: Int,
        @Field("release_date") releaseDate: String?
    ): Result<JsonElement>

    // post modifies a chapter, put adds one
    @FormUrlEncoded
    @POST("literature_episode_action")
    suspend fun uploadChapter(
        @Field("uuid") worksId: String,
        @Field("episode") episode: String,
        @Field("name") name: String,
        @Field("text") text: String?
    ): Result<JsonElement>

    /**
     * A PUT to the same path that uploadChapter posts to; release_date and word_count are left out
     * when null.
     */
    @FormUrlEncoded
    @PUT("literature_episode_action")
    suspend fun addLiteratureChapter(
        @Field("uuid") worksId: String,
        @Field("name") name: String,
        @Field("text") text: String,
        @Field("release_date") releaseDate: String?,
        @Field("word_count") wordCount: Long?
    ): Result<JsonElement>

    //----------------------------------------------- 创作: 文学草稿 (a VIP's drafts in the cloud)
    @GET("draft_list")
    suspend fun getDrafts(): Result<List<UploadWork>>

    // code 610: not a VIP
    @POST("draft_upload")
    suspend fun uploadDrafts(@Body drafts: List<UploadWork>): Result<JsonElement>

    /**
     * Identifies the draft by uuid alone.
     */
    @FormUrlEncoded
    @POST("draft_delete")
    suspend fun deleteDraft(@Field("uuid") uuid: String): Result<JsonElement>

    /**
     * Sends the draft's uuid and its new name.
     */
    @FormUrlEncoded
    @POST("draft_rename")
    suspend fun renameDraft(@Field("uuid") uuid: String, @Field("name") name: String): Result<JsonElement>

    //----------------------------------------------- 创作: 我的作品、章节与专辑
    // type: the release type (0 comic or serial, 1 animation or short); null lists every type
    @GET("my_works")
    suspend fun getCreateWorks(
        @Query("cate_id") cateId: String,
        @Query("type") releaseType: Int?,
        @Query("page") page: Int
    ): Result<PageEntity<WorksData>>

    // cate_id: the copy under review instead of the published one; sort 1 lists the episodes newest first
    @GET("my_works_details/{uuid}")
    suspend fun getCreateWorksDetails(
        @Path("uuid") uuid: String,
        @Query("sort") sort: Int,
        @Query("cate_id") cateId: String?
    ): Result<WorksContent>

    /**
     * page and sort go in the query, and uuid goes in the path.
     */
    @GET("my_works_episodes/{uuid}")
    suspend fun getCreateWorksEpisodes(
        @Path("uuid") uuid: String,
        @Query("page") page: Int,
        @Query("sort") sort: Int
    ): Result<PageEntity<EpisodeContent>>

    // info: the work's fields as strings
    @GET("my_works_info/{type}/{uuid}")
    suspend fun getCreateWorksInfo(@Path("type") type: String, @Path("uuid") uuid: String): Result<HashMap<String, String>>

    // type: the copy under review
    @GET("my_episode/{uuid}/{episode}")
    suspend fun getCreateEpisode(
        @Path("uuid") uuid: String,
        @Path("episode") episode: Int,
        @Query("type") type: String?
    ): Result<EpisodeContent>

    /**
     * All three fields are required, including reason.
     */
    @FormUrlEncoded
    @POST("apply_off_shelf")
    suspend fun applyOffShelf(
        @Field("uuid") id: String,
        @Field("cate_id") cateId: String,
        @Field("reason") reason: String
    ): Result<JsonElement>

    /**
     * The work is identified by both uuid and cate_id.
     */
    @FormUrlEncoded
    @POST("delete_resource")
    suspend fun deleteWorks(@Field("uuid") id: String, @Field("cate_id") cateId: String): Result<JsonElement>

    /**
     * cate_id goes in the path, for example "3" gives issue_list/3.
     */
    @GET("issue_list/{cate_id}")
    suspend fun getAlbums(@Path("cate_id") cateId: String): Result<List<Album>>

    // info: the new album's id
    @FormUrlEncoded
    @POST("create_issue")
    suspend fun createAlbum(
        @Field("cate_id") cateId: String,
        @Field("name") name: String,
        @Field("desc") desc: String
    ): Result<Long>

    /**
     * Takes the album id as a Long, the same type that createAlbum returns in info.
     */
    @FormUrlEncoded
    @POST("modify_issue")
    suspend fun modifyAlbum(
        @Field("id") albumId: Long,
        @Field("cate_id") cateId: String,
        @Field("name") name: String,
        @Field("desc") desc: String
    ): Result<JsonElement>

    // code "444": the album still holds works
    @FormUrlEncoded
    @POST("delete_issue")
    suspend fun deleteAlbum(@Field("id") albumId: Long): Result<JsonElement>

    // works: issue[i][id], issue[i][resource_id], issue[i][sort]
    @FormUrlEncoded
    @POST("add_issue")
    suspend fun addAlbum(
        @Field("id") albumId: Long,
        @Field("cate_id") cateId: String,
        @Field("name") name: String?,
        @Field("desc") desc: String?,
        @FieldMap works: Map<String, String>
    ): Result<JsonElement>
}
