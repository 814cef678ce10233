/*
 * Supplies the API host and fixed web roots, plus the string names of the server actions the app
 * calls. The host comes from native code through getBaseHost, read once on first access of
 * baseHostValue and then cached. baseUrlValue is built from that cached host, so reading either
 * one triggers the native call. The image and web roots are fixed literals, also held lazily. All
 * other members are compile-time constants: mostly bare snake_case names, with a few that carry a
 * slash, an .html extension or a full URL.
 */
package com.misalia.wanxiangapp.constant

object UrlConstant {
    /**
     * The default lazy mode is synchronized, so the native lookup runs once even with concurrent
     * readers, and a null result becomes an empty string so baseHostValue is never null. If the
     * native call throws, for instance because its library is not yet loaded, nothing is cached
     * and the next read calls it again.
     */
    private val baseHostLazy: Lazy<String> = lazy {
        UrlConstant.getBaseHost() ?: ""
    }

    /**
     * Plain concatenation with no separator added, so the host must end in a slash: a host of "x/"
     * gives "x/api/v2/". If the native host was null, the result is just "api/v2/". Reading this
     * also forces baseHostLazy first, so the native call happens here if it has not already.
     */
    private val baseUrlLazy: Lazy<String> = lazy {
        baseHostValue + "api/v2/"
    }

    /**
     * Ends in a slash, so a relative path appended to it needs no separator; unlike the base URL
     * it does not depend on the native host.
     */
    private val imgUrlLazy: Lazy<String> = lazy {
        "https://img.app.example/"
    }

    private val webUrlLazy: Lazy<String> = lazy {
        "https://www.app.example/"
    }
    // 由 native 层提供
    external fun getBaseHost(): String?
    val baseHostValue: String by baseHostLazy

    /**
     * Unlike getBaseHost, this result is not cached here: each call goes to native code again, and
     * a null return is passed on to the caller unchanged.
     */
    external fun getADIncentivesUrl(): String?
    val baseUrlValue: String by baseUrlLazy

    val imgUrlValue: String by imgUrlLazy

    val webUrlValue: String by webUrlLazy

    const val SEND_SMS = "send_sms"//发送验证码
    const val CHECK_TEL = "check_tel"//发送验证码之前先check用户账号（手机号）
    const val RESET_PASSWORD = "reset_password"//重置密码
    const val REGISTER = "register"//注册
    const val FORGET_PASSWORD = "forget_password"//忘记密码
    const val LOGIN = "login"//登陆
    const val LOGOUT = "logout"
    const val USER = "user"//个人信息
    const val GET_DEFAULT_COVER = "get_default_cover"//获取默认封面
    const val UPLOAD_TOKEN = "upload_token"
    /**
     * Case differs from the snake_case used by most names here, as with My_resource, My_cartoon
     * and My_wallet; nothing in this object normalizes case, so values must stay exactly as
     * written.
     */
    const val GET_STS_TOKEN = "getSTSToken"
    const val USERS_RESOURCE = "users_resource"
    const val UPLOAD_TO_CLOUD = "upload_to_cloud"
    const val CARTOON_NEW = "cartoon_new" //获取新发布漫画
    const val CARTOON = "cartoon" //查询绘图列表
    const val CARTOON_UPLOAD = "cartoon_upload"//添加绘图
    const val CARTOON_MODIFY = "cartoon_modify"//修改绘图
    const val COLLECTION = "collection"//收藏
    const val CANCEL_COLLECTION = "cancel_collection"//取消收藏
    const val MY_FOCUS_RESOURCE = "my_focus_resource"//我关注的人的创作资源
    /**
     * An absolute URL on its own host rather than a bare name, so it does not change with
     * baseHostValue.
     */
    const val DEFAULT_PHOTOGRAPHY_COVER="http://misccdn.app.example/Cover/Default/Photography.jpg"//默认摄影封面
    const val GIVE_LIKE = "give_like"
    const val CANCEL_GIVE_LIKE = "cancel_give_like"
    const val READ_CARTOON_EPISODE = "read_cartoon_episode"//看漫画子集
    const val MY_RESOURCE = "My_resource"//我的创作/资源分享
    const val MY_CARTOON = "My_cartoon"
    const val RECOMMEND_COMIC_NEW = "recommend_comic_new"//get显示推荐
    const val EMOTICON_SEARCH = "emoticon_search"//表情搜索
    const val BUY_WXCOIN = "buy_wxcoin"
    const val COMMENT_LIST = "comment"//get获取评论列表,post发布评论
    /**
     * Holds the same string as COMMENT_LIST; the two are separate constants, so changing one
     * leaves the other on the old value.
     */
    const val COMMENT = "comment"//get获取评论列表,post发布评论
    const val READ_COMMENT = "read_comment"//查看3个回复
    const val READ_LEVEL_TWO_COMMENT = "read_level2_comment"
    const val COMMENT_LIKE = "comment_like"
    const val REPLY_COMMIT = "reply_comment"
    const val CHECK_NAME_REPEAT = "check_name_repeat"//检查书名/漫画名是否重复
    const val RECOMMEND_CARTOON_NEW = "recommend_cartoon_new"
    const val MY_COLLECTION = "my_collection"
    const val SHARE = "share"
    const val QRLOGIN_CHECK_TOKEN = "qrLogin_check_token"
    const val QRLOGIN_SEND = "qrLogin_send_auth"
    const val CAROUSEL_FIGURE_LIST = "carousel_figure_list"
    const val CARTOON_MODIFY_EPISODE = "cartoon_modify_episode"//get获取书籍 子集/编辑子集
    const val DELETE_COMMIT = "delete_commit"
    const val REWARD = "reward"
    const val GET_EPISODE = "get_episode"
    const val APPLY_UPDATED_RESOURCE = "apply_updated_resource"
    const val SHOW_UPDATE_RESOURCE = "show_update_resource"
    const val APPLY_UPDATED_RESOURCE_POST = "apply_updated_resource_post"
    const val SHOW_UPDATE_EPISODE = "show_update_episode"
    const val COMBINE_FILE_STREAM = "combine_filestream"
    const val GET_ORIGIN_FILE_PATH = "get_origin_file_path"
    const val RECENTLY_WATCH = "recently_watch"
    const val USER_PROTOCOL = "userProtocol"//用户协议
    /**
     * This and COOPERATION_PROTOCOL are page file names ending in .html, while USER_PROTOCOL above
     * has no extension.
     */
    const val PRIVACY_AGREEMENT = "PrivacyAgreement.html" //隐私协议
    const val COOPERATION_PROTOCOL = "cooperation_protocol.html"
    const val AUTHOR_EMOTICON = "author_emoticon"
    const val EMOTICON = "emoticon"
    const val GET_PAYMENT_METHOD = "get_payment_method"
    const val ADD_WITHDRAW_ACCOUNT = "add_withdraw_account"
    const val CONTINUE_ADD_CARTOON = "continue_add_cartoon"
    const val COOPERATION_PROJECT_COLLECT = "synergism_collect"//项目发布
    const val GET_PROJECT_TASK_DETAIL = "synergism_details_task"//get查看协作项目
    const val MODIFY_PROJECT_TASK = "synergism_task_updt"//修改协作任务(post)/删除协作项目(delete)
    const val GET_TASK_CHECKLIST = "synergism_task_list"//get获取计划清单/post添加到计划清单
    const val MODIFY_TASK_CHECKLIST = "synergism_task_list_update"
    const val ADD_TASK_COMMENT = "synergism_task_comment_add"//添加过程记录
    const val WX_APP_PAY = "wxAppPay"
    const val EXCHANGE_COIN = "exchange_coin"//宝石兑换鲜币
    const val GET_AUTHOR_CATE_RESOURCE_COUNT="get_author_cate_resource_count"
    const val COLLECTION_FORUM="collection_forum"//收藏论坛
    /*漫画m评论部分*/

    const val REPORT_INFO = "report_info"//get评论举报列表  post提交评论举报
    const val PRIZE = "prize"//post分享抽奖
    const val VIVO_NOTIFY_URL="vivo_notify_url"//vivo回调
    /*音乐部分*/
    const val MUSIC="music"
    const val MUSIC_NEW="music_new"//get获取音乐新发布
    const val MUSIC_UPLOAD="music_upload"//添加音乐
    const val MUSIC_MODIFY="music_modify"//修改音乐
    /*小说部分*/
    const val LITERATURE="literature"//get获取小说列表
    const val LITERATURE_NEW="literature_new"//get获取小说新发布
    const val LITERATURE_UPLOAD="literature_upload"//发布小说
    const val LITERATURE_MODIFY="literature_modify"//编辑小说
 /*视频*/
const val VIDEO="video"//get视频列表
const val VIDEO_MODIFY="video_modify"//编辑视频
const val VIDEO_UPLOAD="video_upload"//发布视频
const val VIDEO_NEW="video_new"//get视频新发布
/*文学部分*/
const val LITERATURE_EPISODE_ACTION="literature_episode_action"//文学：修改子集 post 添加子集 put 修改描述 get获取子集
const val READ_LITERATURE_EPISODE="read_literature_episode"//查看文学 子集
/*摄影部分*/
const val PHOTOGRAPHY="photography"
const val PHOTOGRAPHY_MODIFY="photography_modify"
const val PHOTOGRAPHY_NEW="photography_new"
const val PHOTOGRAPHY_UPLOAD="photography_upload"//发布摄影
 /*论坛部分*/
 const val FORUM="forum"
const val FORUM_LIKE="forum_like"
const val UPLOAD_FORUM="upload_forum"//发布论坛
const val READ_FORUM="read_forum"//get查看论坛/post发布论坛

 /*帮助中心部分*/
 const val HELPS="helps"//get查看帮助/修改帮助/添加帮助

 /*用户反馈*/
 const val USER_FEEDBACK="user_feedback"
const val USER_FEEDBACK_INDEX="user_feedback_index"//get获取反馈列表 /post用户反馈index
 /**
  * The name ends in DEL but the value ends in rem, the same suffix as REM_PAYMENT_METHOD further
  * down.
  */
 const val USER_FEEDBACK_DEL="user_feedback_rem"//反馈删除，反馈隐藏

 /*关注部分*/
const val FOCUS="focus"

 const val CANCEL_FOCUS="cancel_focus"
const val MY_FOCUS="my_focus"//我关注的人
const val MY_FANS="my_fans"//我的粉丝

 /*版本检测部分*/
 const val SELF_UPDATE="self/update"
/**
 * Like SELF_UPDATE, this value spans two path segments separated by a slash.
 */
const val PRESENT_VERSION="present_version/A"//get获取当前版本信息

 /*图片部分*/
 const val ILLUSTRATION_NEW="Illustration_new"//get获取图片新增量
 const val ILLUSTRATION_UPLOAD="illustration_upload"//发布图片
const val ILLUSTRATION_MODIFY="illustration_modify"
 const val ILLUSTRATION="illustration"

 /*统计部分*/
 const val HOT_INDEX_NEW="hot_index_new"//get首页 七日热度
 const val DAILY_HOT="daily_hot"
const val WEEKLY_HOT="weekly_hot"
 const val MONTHLY_HOT="monthly_hot"
 const val GET_NEW_RESOURCE_LIST_NEW="get_new_resource_list_new"//get查看新增量
 /*我的*/
 const val ORDER_NUMBER  = "order_number"//订单号 get一次
 /*星币充值*/
 const val GET_WITHDRAW_AND_RECHARGE_STATUS="getWithdrawAndRechargeStatus"//充值货币
 /*赞赏*/
 const val APP_ALIPAY_ORDERSTRING="app_alipay_orderString"//支付
/*积分系统*/
 const val MY_WALLET="My_wallet"
const val MY_POINTS="my_points"
const val GET_ACTIVITY_URL="get_activity_url"
 const val GET_SECOND_CATE  = "get_second_cate"
 /*获取章节名*/
 const val GET_EPISODE_TITLE  = "get_episode_title"
 /*图片编辑*/
 const val UPDATE_ORIGIN_CONTENT  = "update_origin_content"
 const val UPDATE_PAYMENT_METHOD= "update_payment_method"
 const val REM_PAYMENT_METHOD = "rem_payment_method"
 const val APPLY_WITHDRAW = "apply_withdraw"
 const val GET_WX_SUPPORT = "get_wx_support"
 const val SEARCH = "search"
 const val MY_EMOTICON_ACTION = "my_emoticon_action"
 const val ACADEMY_UPLOAD = "academy_upload"
 const val ACADEMY_MODIFY = "academy_modify"
const val GET_RESOURCE_FILE_CONTENT = "get_resource_file_content"
const val CATEGORY_SEARCH = "category_search"
 const val GET_COMMENT_POSITION="get_comment_position"
 const val SEARCH_TELL = "search_tell"
 const val MODIFY_TEL = "midify_tel"



}
