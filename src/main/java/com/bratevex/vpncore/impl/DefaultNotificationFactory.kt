/*
 * Builds the ongoing, low-importance notification, titled with the app's label and showing the
 * given text. On Android 8 and later it creates the notification's channel first.
 */
package com.bratevex.vpncore.impl

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/** The ongoing notification shown while the VPN is up. */
object DefaultNotificationFactory {
    private const val CHANNEL_ID = "vpn"

    /** Its small icon; the app sets its own at start. */
    @JvmField
    var notificationIcon = android.R.drawable.ic_lock_lock

    fun create(context: Context, text: String): Notification {
        val title = context.applicationInfo.loadLabel(context.packageManager)
        // Channels exist only from Android O. Creating a channel again with the same ID does not
        // add a second one, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Below Android O, NotificationCompat ignores the channel ID.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(notificationIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
            .build()
    }
}
