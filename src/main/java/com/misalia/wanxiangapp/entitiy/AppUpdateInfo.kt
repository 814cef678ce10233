/*
 * Gson-mapped update notice that decides whether to offer an ordinary or a forced update, by
 * comparing version strings against the built-in 2.8.2 through the shared isNewerThanCurrent.
 */
package com.misalia.wanxiangapp.entitiy

import com.google.gson.annotations.SerializedName

class AppUpdateInfo {
    @SerializedName("update_desc")
    private val rawUpdateDesc: String = ""

    val updateDesc
        get() = rawUpdateDesc.replace("<>", "\n")

    @SerializedName("present_version")
    val presentVersion: String = ""

    @SerializedName("isForceUpdate")
    val forceUpdateVersion: String = ""

    @SerializedName("download_url")
    val downloadUrl: String = ""

    /**
     * Numeric comparison, part by part: "2.8.3" counts as newer, and an empty
     * presentVersion never does.
     */
    fun needUpdate(): Boolean {
        return isNewerThanCurrent(presentVersion)
    }

    fun needForceUpdate(): Boolean {
        return isNewerThanCurrent(forceUpdateVersion)
    }

    private fun isNewerThanCurrent(version: String): Boolean {
        // Each dot-separated part keeps only its leading digits, so "3b" reads as 3 and a blank
        // part reads as 0.
        val current = "2.8.2".split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        val other = version.trim().split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        // Missing parts count as 0, and "2.10" beats "2.8.2" because 10 > 8 at the second part.
        for (i in 0 until maxOf(current.size, other.size)) {
            val a = current.getOrElse(i) { 0 }
            val b = other.getOrElse(i) { 0 }
            if (a != b) return b > a
        }
        return false
    }
}
