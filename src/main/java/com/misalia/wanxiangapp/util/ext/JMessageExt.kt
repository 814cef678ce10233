/*
 * Turns a JPush IM message into navigation. The message content is serialized to JSON and its
 * "extras" object is read; those fields decide which screen, dialog or deep link opens. A
 * non-empty reason always wins and shows a rejection dialog. Otherwise redirectTo picks the
 * branch, and the branches that open a work go through openWorkEpisode, which builds an openUri
 * route.
 */
package com.misalia.wanxiangapp.util.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.constants.AppConstants
import app.ui.dialog.DialogBuilder
import app.ui.dialog.ShareSheetDialog
import app.util.ext.openUri
import app.util.ext.startActivity
import cn.jpush.im.android.api.model.Message
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.misalia.wanxiangapp.custom.dialog.WorksShareDialog
import com.misalia.wanxiangapp.entitiy.Promotion
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.user.activity.CustomerServiceActivity
import com.misalia.wanxiangapp.ui.user.activity.FeedBackListActivity
import com.misalia.wanxiangapp.ui.user.activity.RechargeActivity
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
import com.misalia.wanxiangapp.ui.user.activity.UserWalletActivity
import com.misalia.wanxiangapp.ui.user.activity.WebViewActivity

//跳转到指定的消息页面
fun Message.gotoPage(context: FragmentActivity) {
    val contentJsonString = content.toJson()
    // Content is serialized with toJson and parsed back as a JsonObject to reach "extras". If the
    // key is missing, extras is null, the apply block is skipped and nothing opens.
    val extras: JsonElement? = Gson().fromJson(contentJsonString, JsonObject::class.java).get("extras")
    extras?.asJsonObject?.apply {
        val resourceId = get("resource_id")?.asString//作品ID
        val uid = get("uid")?.asString
        val cate = get("cate")?.asString
        val redirectTo = get("redirectTo")?.asString
        val reason = get("reason")?.asString
        val type = get("type")?.asString
        // Episode is the only field read as an Int. The branches below fall back to 0 when it is
        // absent, which openWorkEpisode treats as no specific episode.
        val episode = get("episode")?.asInt
        context.also { ctx ->
            if (!reason.isNullOrEmpty()) {
                // A rejection reason takes precedence over redirectTo. Because apply and also are
                // inline, this return leaves gotoPage itself and skips the when block.
                DialogBuilder(ctx)
                    .setTitle("拒绝理由")
                    .setMessage(reason)
                    .setPositiveButton("我知道了")
                    .setNegativeButton("联系客服") { ctx.startActivity(CustomerServiceActivity::class.java) }
                    .build()
                    .show()
                return
            }
            // Any other redirectTo value, including null, does nothing.
            when (redirectTo) {
                "1" -> {
                    // 获取活动数据
                    enqueueCall(RetrofitManager.getApiService().getPromotion()) { it: Promotion? ->
                        if (it != null && it.url.isNotEmpty()) {
                            // The page opens only if the promotion request delivers a non-null
                            // Promotion with a non-empty url; otherwise the tap has no effect.
                            val bundle = Bundle()
                            bundle.putString("title", "活动")
                            bundle.putString("url", it.url)
                            ctx.startActivity(WebViewActivity::class.java, bundle)
                        }
                    }
                }
                "2" -> ctx.startActivity(CustomerServiceActivity::class.java)
                "3" -> ctx.startActivity(FeedBackListActivity::class.java)
                "4" -> {
                    // A missing or empty uid makes this branch do nothing.
                    if (!uid.isNullOrEmpty()) {
                        val extra = bundleOf("user_uuid" to uid)
                        val intent = Intent(ctx, UserHomeActivity::class.java)
                        intent.putExtras(extra)
                        if (context !is Activity) {
                            intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                        }
                        ctx.startActivity(intent)
                    }
                }
                "6" -> {
                    ctx.openWorkEpisode(type, cate, resourceId, episode ?: 0)
                }
                "8" -> {
                    // Without both a resource id and a category there is no work to open, so the
                    // wallet screen opens instead, with userWallet set to systemNotice.
                    if (resourceId.isNullOrEmpty() || cate.isNullOrEmpty()) {
                        val extra = Bundle().apply { putString("userWallet", "systemNotice") }
                        ctx.startActivity(UserWalletActivity::class.java, extra)
                    } else {
                        ctx.openWorkEpisode(type, cate, resourceId, episode ?: 0)
                    }
                }
                "11" -> {
                    ShareSheetDialog(ctx) {
                        // Missing name, desc or cover fall back to fixed defaults, and missing ids
                        // become empty strings or "0", so the share dialog gets only non-null
                        // arguments.
                        val name = get("name")?.asString ?: "示例应用"
                        val desc = get("desc")?.asString ?: "示例应用"
                        val cover = get("cover")?.asString ?: "http://misccdn.example/Cover/Default/Photography.jpg"
                        WorksShareDialog.newInstance(
                            name,
                            desc,
                            cover,
                            resourceId ?: "",
                            AppConstants.cateIdToName(cate ?: ""),
                            episode?.toString() ?: "0",
                            type ?: "0"
                        )
                            .show(ctx.supportFragmentManager, "")
                    }.show()
                }
                "12" -> {
                    DialogBuilder(ctx)
                        .setTitle("提示")
                        .setMessage("您尚有一笔象币充值订单未支付")
                        .setPositiveButton("去支付") {
                            val intent = Intent(ctx, RechargeActivity::class.java)
                            if (context !is Activity) {
                                intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                            }
                            ctx.startActivity(intent)
                        }
                        .setNegativeButton("忽略")
                        .build()
                        .show()
                }
            }
        }
    }
}

/**
 * Chooses the route from type, cate and episode and always passes works_id. For example, type "2",
 * cate "4", episode 5 gives route "4_episode" with episode "5", and episode 0 gives route "4".
 * With type "1", cate "3" uses route "3" plus literature_type, and cate "1" uses "1_0", sending
 * episode "1" when episode is 0.
 */
private fun FragmentActivity.openWorkEpisode(
    type: String?,
    cate: String?,
    resourceId: String?,
    episode: Int
) {
    if (type == "1") {
        if (cate == "3") {
            // 小说类型
            openUri(
                "$cate", "works_id" to resourceId,
                "literature_type" to type
            )
        } else {
            if (cate == "1"){
                openUri(
                    "1_0", "works_id" to resourceId,
                    "episode" to (episode.takeIf { it != 0 }?.toString() ?: "1")
                )
            } else {
                // Same rule as the branch for other types, so type "1" changes routing only for
                // categories 1 and 3.
                openUri(
                    "$cate${if (episode == 0) "" else "_episode"}",
                    "works_id" to resourceId,
                    "episode" to "$episode"
                )
            }
        }
    } else {
        openUri(
            "$cate${if (episode == 0) "" else "_episode"}",
            "works_id" to resourceId,
            "episode" to "$episode"
        )
    }
}
