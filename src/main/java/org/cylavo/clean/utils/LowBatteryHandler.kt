/*
 * Posts a one-off low-battery notification while the app is in the background and the device is
 * unlocked, and records analytics events each time the notification is shown.
 */
package org.cylavo.clean.utils

import android.content.Context
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.R
import org.cylavo.clean.app
import org.cylavo.clean.notification.OptimizeNotificationBuilder
import org.cylavo.clean.util.NotificationUtil
import splitties.systemservices.keyguardManager
import splitties.systemservices.notificationManager

object LowBatteryHandler {

    /**
     * Latches after a notification, so further reports below 30 show nothing more; only a level
     * above 30 clears it, so 29 shows the notification, 25 stays silent, 30 keeps the latch set
     * and 31 rearms it.
     */
    private var isShownNotification: Boolean = false
    fun handleBatteryNotification(
        context: Context,
        level: Int
    ) {
        if (
            (level < 30) && !isShownNotification
            && !keyguardManager.isDeviceLocked
            && (app.appLifecycleHandler.isAppOnBackground)
        ) {
            isShownNotification = true
            //Show
            showNotification(context, level)
        }
        if (level > 30) isShownNotification = false
    }

    private fun showNotification(context: Context, level: Int): Context {
        val notification = OptimizeNotificationBuilder(
            context, NotificationUtil.CHANNEL_ID_LOW_BATTERY,
            R.layout.low_battery_notification,
            "optimize_low_battery"
        )
            .setTextViewText(
                R.id.title,
                context.resources.getString(
                    R.string.battery_charge_less_than, "$level%"
                )
            )
            .build()
        // Because the ID is fixed, a newer notification replaces any earlier one posted with
        // ID_EVENT_NOT.
        notificationManager.notify(NotificationUtil.ID_EVENT_NOT, notification)
        Firebase.analytics.logEvent("show_notification_v3_optimize_lowbattery", null)
        Firebase.analytics.logEvent("show_notification_v3_all", null)
        return context
    }
}
