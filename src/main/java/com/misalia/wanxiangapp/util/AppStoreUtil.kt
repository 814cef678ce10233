package com.misalia.wanxiangapp.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.util.ext.showToast

object AppStoreUtil {

    /**
     * Opens this app's page in an installed app store, where the user updates it.
     */
    fun openAppStore(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.showToast("未找到应用市场")
        }
    }
}
