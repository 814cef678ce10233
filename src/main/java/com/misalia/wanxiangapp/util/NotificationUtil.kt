package com.misalia.wanxiangapp.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.misalia.wanxiangapp.R

/**
 * Tells the user how a release or a change that a worker ran in the background ended; tapping the
 * notification opens the target screen with the extras.
 */
object NotificationUtil {

    private const val CHANNEL_ID = "works_release"

    private var nextId = 1

    @JvmStatic
    @JvmOverloads
    fun sendNotify(
        context: Context,
        title: String,
        content: String,
        target: Class<*>? = null,
        extras: Bundle? = null
    ) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "作品发布", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
        if (target != null) {
            val intent = Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            extras?.let { intent.putExtras(it) }
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, nextId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        manager.notify(nextId++, builder.build())
    }
}
