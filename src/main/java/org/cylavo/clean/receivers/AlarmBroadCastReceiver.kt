/*
 * Posts a fixed notification, with title and text from string resources, each time this receiver
 * gets a broadcast, whatever its action; tapping it reopens MainActivity. onReceive builds the tap
 * PendingIntent first, then the notification on the NotificationUtil main channel, then posts it
 * under id 0, so a later post with id 0 replaces it rather than adding a second one.
 */
package org.cylavo.clean.receivers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import org.cylavo.clean.R
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.util.NotificationUtil

class AlarmBroadCastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // FLAG_IMMUTABLE is added only from API 23 (M), where the constant exists; below that
        // FLAG_UPDATE_CURRENT alone refreshes the extras of an existing PendingIntent with request
        // code 0.
        var pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        val mainIntent = Intent(context, MainActivity::class.java)
        // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity to the front and removes
        // activities above it, instead of stacking a new copy.
        mainIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, pendingIntentFlags)
        val builder = Notification.Builder(context, NotificationUtil.CHANNEL_ID_MAIN)
            .setContentTitle(context.resources.getString(R.string.title_notefication))
            .setContentText(context.resources.getString(R.string.detail_notification))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(Color.RED)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
        val notification = builder.build()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // FLAG_AUTO_CANCEL is set on the built notification as well as through
        // setAutoCancel(true), so a tap dismisses it.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

        notificationManager.notify(
            /* id */ 0, notification
        )

    }
}
