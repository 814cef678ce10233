package com.misalia.wanxiangapp.util

import android.content.Context
import android.content.Intent

/**
 * The unread count on the launcher icon.
 */
object BadgeHelper {

    /**
     * Sends the badge broadcast that counting launchers listen for; 0 clears the badge. Without a
     * launcher activity there is no icon to badge.
     */
    fun setBadgeCount(context: Context, count: Int) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        context.sendBroadcast(
            Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", count)
                .putExtra("badge_count_package_name", context.packageName)
                .putExtra("badge_count_class_name", launcher.className)
        )
    }
}
