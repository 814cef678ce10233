/*
 * VipSetMeal is deserialized by Gson. It derives a display price and a duration label from its
 * type, amount and unit.
 */
package app.vip.model

import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.entitiy.CheckEntity

data class VipSetMeal(
        @SerializedName("type") val vipType: Int, // 会员类型
        @SerializedName("money") val wxCoinCount: Int, // 对应数量
        @SerializedName("unit") val unit: String, // 单位
        @SerializedName("isDiscount") val isDiscount: Int) : CheckEntity() {


    val price: Float
        get() = if (isCoinUnit()) {
            // In 象币, money is divided by ten, so 300 gives a price of 30.0. Other units use the
            // amount unchanged.
            wxCoinCount / 10.0f
        } else {
            wxCoinCount.toFloat()
        }

    val time: String?
        get() = when (vipType) {
            1 -> "一个月"
            2 -> "一年"
            3 -> "终身会员"
            else -> null
        }

    fun isCoinUnit() = unit == "象币"
}
