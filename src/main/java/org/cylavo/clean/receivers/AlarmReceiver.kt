/*
 * Posts a high-priority notification whose title and body come from saved preferences, falling
 * back to fixed defaults, and whose tap opens SplashActivity marked as started from this alarm.
 * onReceive builds the PendingIntent through a TaskStackBuilder, then builds the notification,
 * creates the "spaceid" channel on API 26 and above, posts under id 0 and logs two analytics
 * events. Because the id is 0, each new post replaces the previous one from this receiver.
 */
package org.cylavo.clean.receivers

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.R
import org.cylavo.clean.activities.SplashActivity
import org.cylavo.clean.utils.PreferencesProvider

class AlarmReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The same id is given to the builder and to the channel created in onReceive; on API 26
         * and above a notification is only shown on a channel that exists.
         */
        private const val CHANNEL_ID = "spaceid"
    }
    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onReceive(context: Context, intent: Intent) {
        val splashIntent = Intent(context, SplashActivity::class.java)
        // The "startFrom" extra marks this launch of SplashActivity as coming from this
        // notification.
        splashIntent.putExtra("startFrom", "alarmError")
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(splashIntent)
        // The built stack holds only the splash intent; FLAG_UPDATE_CURRENT replaces the extras of
        // an existing PendingIntent with request code 0.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder
            .setContentTitle(PreferencesProvider.instance.getString("state_Head", "Error"))
            .setContentText(PreferencesProvider.instance.getString("state_Body", "Increase device performance"))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notify)
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setColor(Color.RED)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(resultPendingIntent)
        val notification = builder.build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID)
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Creating the channel on each broadcast keeps it present; for an id that already
            // exists, Android keeps the channel's original sound and importance.
            val channel = NotificationChannel(CHANNEL_ID, context.resources.getString(R.string.app_name), importance)
            channel.setSound(soundUri, AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build())


            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notification)

        // Two events are logged per post: one for this notification type and the shared
        // "show_notification_v3_all", which BatteryChargingReceiver also logs.
        Firebase.analytics.logEvent("show_notification_v3_optimize_alarm", null)
        Firebase.analytics.logEvent("show_notification_v3_all", null)

    }
}
