/*
 * A banner record that Room stores in the ad_info table, Gson fills from JSON fields, and screens
 * can pass around as a Parcelable. Its one method turns a tap into navigation. It branches on
 * cateName and then on type to pick an activity or a URI route, and it passes resourceId as the
 * target. The optional callback runs only after a navigation call is actually made; the
 * login-toast branches and unmatched cases skip it.
 */
package com.misalia.wanxiangapp.ui.home.entity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.home.activity.BannerInfoStyle1Activity
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
import com.misalia.wanxiangapp.ui.user.activity.UserWalletActivity
import com.misalia.wanxiangapp.ui.user.activity.VipBuyPageActivity
import com.misalia.wanxiangapp.ui.user.activity.WebViewActivity
import app.util.ext.openUri
import app.util.ext.showToastRes
import app.util.ext.startActivity
import kotlinx.android.parcel.Parcelize

/**
 * The id defaults to 1, so any instance built without an explicit id has the same primary key.
 */
@Entity(tableName = "ad_info")
@Parcelize
class HomeHotBanner(
    @PrimaryKey
    var id: Int = 1,

    @SerializedName("category_id")
    val categoryId: String = "",

    @SerializedName("content_path")
    var contentPath: String = "",

    @SerializedName("create_time")
    val createTime: String = "",

    @SerializedName("desc")
    val desc: String = "",

    @SerializedName("position")
    val position: String = "",

    @SerializedName("resource_id")
    val resourceId: String? = null,

    @SerializedName("cate")
    val cateName: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: Int? = null,

    val expiredTime: String? = null
) : Parcelable {

    /**
     * Every branch either returns or reaches the end of the method, so each call starts at most
     * one navigation.
     */
    fun handleClick(
        view: View,
        startActivityCallBack: (() -> Unit)? = null
    ) {
        if (cateName == "advertisement") {
            // An advertisement whose resourceId equals one fixed guide address opens the built-in
            // banner screen. Any other resourceId is loaded as a URL in the web view, with desc as
            // the title.
            if (resourceId == "https://www.guide.example") {
                view.context.startActivity(BannerInfoStyle1Activity::class.java)
            } else {
                view.context.startActivity(
                    WebViewActivity::class.java,
                    bundleOf("title" to desc, "url" to resourceId)
                )
            }
            startActivityCallBack?.invoke()
        } else {
            // Any cateName containing "user" is handled here, before the wallet and vip checks.
            // The text after the first hyphen becomes cate_id: for example "user-3" gives "3",
            // while "user" or "user-" keeps the default "1".
            if (cateName?.contains("user") == true) {
                val userInfo = cateName
                var cateId = "1"
                if (userInfo != null) {
                    val index = userInfo.indexOf("-")

                    if (index != -1 && index != userInfo.length - 1) {
                        cateId = userInfo.substring(index + 1, userInfo.length).trim()
                    }
                }

                view.context.startActivity(
                    UserHomeActivity::class.java,
                    bundleOf("user_uuid" to resourceId, "cate_id" to cateId)
                )
                startActivityCallBack?.invoke()

                return
            }

            if (cateName == "wallet") {
                // Wallet and vip both require a logged-in user; otherwise a toast is shown and the
                // callback is not run.
                if (!AppClient.isLogin()) {
                    view.context.showToastRes(R.string.no_login_tip)
                    return
                }
                val context = view.context
                val intent = Intent(context, UserWalletActivity::class.java)
                // Starting from a non-Activity context requires a new task
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                startActivityCallBack?.invoke()
                return
            } else if (cateName == "vip") {
                if (!AppClient.isLogin()) {
                    view.context.showToastRes(R.string.no_login_tip)
                    return
                }
                val context = view.context
                val intent = Intent(context, VipBuyPageActivity::class.java)
                // Starting from a non-Activity context requires a new task
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                startActivityCallBack?.invoke()
                return
            }

            // The remaining categories navigate by URI; a null or empty cateName does nothing at
            // all.
            if (!cateName.isNullOrEmpty()) {
                if (type != null && type != 0) {
                    // Only type 1 is handled, and only for literature or cartoon. Any other
                    // nonzero type, or another name with type 1, falls through with no navigation
                    // and no callback.
                    if (type == 1) {
                        if (cateName == "literature") {
                            // The type is passed as literature_type, which is always "1" on this
                            // path.
                            view.context.openUri(
                                cateName,
                                "works_id" to (resourceId ?: ""),
                                "literature_type" to type.toString()
                            )
                            startActivityCallBack?.invoke()
                        } else if (cateName == "cartoon") {
                            // Cartoon uses a fixed route and always opens at episode 1.
                            view.context.openUri("1_0", "works_id" to (resourceId ?: ""), "episode" to "1")
                            startActivityCallBack?.invoke()
                        }
                    }
                } else {
                    //type为空或等于0时 直接按cateName跳转
                    view.context.openUri(cateName, "works_id" to (resourceId ?: ""))
                    startActivityCallBack?.invoke()
                }
            }
        }
    }
}
