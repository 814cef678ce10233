/*
 * Holds the app's shared constants (channel IDs and names, storage bucket names, string keys, ad
 * and WeChat IDs, size and time limits) in one read-only object. Two lookups translate between
 * channel IDs and channel names and return an empty string for anything they do not cover. Two
 * more read the user token and its hash from SPreferenceHelper for a given Context. Nothing here
 * is mutable, so no call order is needed.
 */
package app.constants

import android.content.Context

import com.misalia.common.util.SPreferenceHelper

object AppConstants {

    /**
     * This is a plain val rather than const, so the bucket names below are built when the object
     * initializes; it must stay declared above them because object properties initialize in
     * textual order, giving for example BUCKET_RTVT_VIDEO = "wx-video".
     */
    val BUCKET_PREFIX = "wx"
    const val TXT_FOLDER = "txt_folder"
    const val DRAW_FOLDER = "draw_file"
    const val APP_NAME = "sampleapp"
    const val DEF_TAG = "com.example.sampleapp"
    const val WANXIANG_RECORDER = "sampleRecorder"

    const val CARTOON_NAME = "cartoon"
    const val LITERATURE_NAME = "literature"
    const val MUSIC_NAME = "music"
    const val VIDEO_NAME = "video"
    const val PHOTOGRAPHY_NAME = "photography"
    const val ACADEMY_NAME = "academy"
    const val ILLUSTRATION_NAME = "illustration"
    const val EMOTICON = "emoticon"
    const val EPISODE_SUFFIX = "_episode"

    const val DEFAULT_COVER = "Cover/default"
    /**
     * 11 * 60 * 60 * 1000 is 39,600,000 milliseconds, which is eleven hours and fits in an Int.
     */
    const val UPLOAD_TOKEN_INVALID_TIME = 11 * 60 * 60 * 1000
    const val UPLOAD_COVER_MAX_SIZE = 11 * 60 * 60 * 1000
    /**
     * Works out to 1,048,576 bytes.
     */
    const val MB_BYTE_SIZE = 1024 * 1024

    /*------微信appId----------*/
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val WX_MINI_APP_ID = "YOUR_WX_MINI_APP_ID"

    // 存储桶名称
    val BUCKET_RTVT_MISC = BUCKET_PREFIX + "-misc"
    val BUCKET_RTVT_CARTOON = BUCKET_PREFIX + "-cartoon"
    val BUCKET_RTVT_LITERATURE = BUCKET_PREFIX + "-literature"
    val BUCKET_RTVT_MUSIC = BUCKET_PREFIX + "-music"
    val BUCKET_RTVT_VIDEO = BUCKET_PREFIX + "-video"
    val BUCKET_RTVT_ACADEMY = BUCKET_PREFIX + "-academy"
    val BUCKET_RTVT_FORUM = BUCKET_PREFIX + "-forum"
    val BUCKET_RTVT_PHOTOGRAPHY = BUCKET_PREFIX + "-photography"
    val BUCKET_RTVT_ILLUSTRATION = BUCKET_PREFIX + "-illustration"

    /**
     * 根据频道id 找到对应桶的名字
     */
    fun cateIdToName(cateId: String): String {
        // Only the seven content channels are mapped, so FORUM_ID, EMOTICON_ID, MATCH_ID or any
        // unknown id yields ""; for example "55" returns "photography".
        return when (cateId) {
            CARTOON_ID -> CARTOON_NAME
            MUSIC_ID -> MUSIC_NAME
            LITERATURE_ID -> LITERATURE_NAME
            VIDEO_ID -> VIDEO_NAME
            PHOTOGRAPHY_ID -> PHOTOGRAPHY_NAME
            ACADEMY_ID -> ACADEMY_NAME
            ILLUSTRATION_ID -> ILLUSTRATION_NAME
            else -> ""
        }
    }

    //根据频道名字 找频道id
    fun cateNameToId(cateName: String): String {
        return when (cateName) {
            // Both spellings map to "1". Apart from that alias, this is the reverse of
            // cateIdToName, so cateNameToId("photography") gives "55" and unknown names give "".
            CARTOON_NAME, "cartooon" -> CARTOON_ID
            MUSIC_NAME -> MUSIC_ID
            LITERATURE_NAME -> LITERATURE_ID
            PHOTOGRAPHY_NAME -> PHOTOGRAPHY_ID
            VIDEO_NAME -> VIDEO_ID
            ACADEMY_NAME -> ACADEMY_ID
            ILLUSTRATION_NAME -> ILLUSTRATION_ID
            else -> ""
        }
    }

    /*-------关注标识符-----------------------*/
    const val DETAIL_EMOTICON = "detail_emoticon"
    const val USER_COVER = "userCover"
    const val USER_NICKNAME = "userNickName"
    const val USER_SIGN = "userSign"
    const val EMOTICON_UID = "emoUid"
    const val USER_ISFOCUS = "user_isfocus"
    const val CREATE_TIME = "createTime"
    const val OUT_VIDEO = "outVideo"
    const val WATERMARK_FILE_NAME = "shuiyin.png"

    //广告 唯一标识id
    const val AD_APP_ID = "YOUR_AD_APP_ID"

    //广告 唯一标识key
    const val AD_APP_KEY = "YOUR_AD_APP_KEY"

    //激励视频 代码位 ID
    const val AD_CODE_ID_REWARD_VIDEO = "YOUR_AD_CODE_ID_REWARD_VIDEO"

    //开屏 代码位 ID
    const val AD_CODE_ID_SPLASH = "YOUR_AD_CODE_ID_SPLASH"

    /*-------扫码登录关注标识符-------------*/
    const val QR_LOGIN_CODE = "qr_login"

    const val EMOTICON_CLICK_TEXT = 1
    const val WHAT_ALI_PAY = 1

    // 扫码添加群聊 二维码标记
    const val QR_ADD_CHAT_GROUP_CODE = "qr_add_chat_group"

    //加好友请求
    const val IS_ACCEPT_FRIEND_REQUEST = "isAcceptFriendRequest"


    const val SHARE_VIEW_ROOT = "share_view_root"

    // 常见问题反馈
    const val FEED_RESULT = "feedResult"
    const val FEED_CHECK_TIME = "feedCheckTime"
    const val FEEDBACK_CONTENT = "feedbackContent"
    const val FEEDBACK_IMAGE_LIST = "feedBackImageList"

    const val WORKER_PROGRESS = "worker_progress"

    /*-------每个频道用的唯一标识 ID--------------*/

    //cartoon 动漫
    const val CARTOON_ID = "1"
    //music 音乐
    const val MUSIC_ID = "2"
    //literature 文学
    const val LITERATURE_ID = "3"
    //video 视频
    const val VIDEO_ID = "4"
    //academy 学社
    const val ACADEMY_ID = "5"

    //photography 摄影
    const val PHOTOGRAPHY_ID = "55"

    //illustration 插画
    const val ILLUSTRATION_ID = "56"

    // forum 论坛
    const val FORUM_ID = "7"

    // emoticon 表情包
    const val EMOTICON_ID = "8"

    // match id
    const val MATCH_ID = "100"

    /**
     * Returns "" when the "SP_USER_TOKEN" preference has not been stored.
     */
    fun getUserToken(context: Context): String {
        return SPreferenceHelper.getInstance(context).readString("SP_USER_TOKEN", "")
    }

    fun getUserTokenHash(context: Context): String {
        val hash = SPreferenceHelper.getInstance(context).readHashString("SP_USER_TOKEN_HASH")
        // A stored value of 0 is treated as no hash and replaced by a fixed fallback string.
        return if (hash == 0) {
            "default_token_hash"
        } else {
            // Any nonzero value is returned as its decimal text, so 42 becomes "42".
            hash.toString()
        }
    }
}
