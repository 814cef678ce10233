package com.misalia.wanxiangapp.entitiy

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** A withdraw account (get_payment_method): type 1 is Alipay. */
@Parcelize
data class PaymentAccount(
    val id: String = "",
    val account: String = "",
    @SerializedName("name") val accountName: String = "",
    val type: Int = 1
) : Parcelable
