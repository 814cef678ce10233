package com.misalia.wanxiangapp.entitiy

import com.google.gson.annotations.SerializedName

class AppUpdateInfo {
    @SerializedName("update_desc")
    private val rawUpdateDesc: String = ""

    /**
     * The server sends line breaks as "<>".
     */
    val updateDesc
        get() = rawUpdateDesc.replace("<>", "\n")

    @SerializedName("present_version")
    val presentVersion: String = ""

    @SerializedName("isForceUpdate")
    val forceUpdateVersion: String = ""

    @SerializedName("download_url")
    val downloadUrl: String = ""

    /**
     * Plain string comparison, character by character: "2.8.3" counts as newer, and an empty
     * presentVersion never does.
     */
    fun needUpdate(): Boolean {
        return "2.8.2" < presentVersion
    }

    fun needForceUpdate(): Boolean {
        return "2.8.2" < forceUpdateVersion
    }
}
