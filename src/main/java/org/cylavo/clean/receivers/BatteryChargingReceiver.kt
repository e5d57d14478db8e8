/*
 * Relays power connect and disconnect system broadcasts to in-app listeners through
 * LocalBroadcastManager as "power_connected" and "power_disconnected". On connect it also posts a
 * charging notification and logs two analytics events. Disconnect is relayed every time, while the
 * whole connect branch runs inside codeThrottle, so its relay and its notification are gated
 * together.
 */
package org.cylavo.clean.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.R
import org.cylavo.clean.notification.OptimizeNotificationBuilder
import org.cylavo.clean.util.CodeThrottle
import org.cylavo.clean.util.NotificationUtil

class BatteryChargingReceiver : BroadcastReceiver() {


    /**
     * The throttle is a field, so its state belongs to this receiver instance; its argument is
     * 300,000 (5 × 60 × 1000).
     */
    private val codeThrottle = CodeThrottle(5 * 60 * 1000)

    override fun onReceive(context: Context, intent: Intent) {
        val broadcaster = LocalBroadcastManager.getInstance(context)
        when (intent.action) {
            Intent.ACTION_POWER_DISCONNECTED -> {
                broadcaster.sendBroadcast(Intent("power_disconnected"))
            }
            Intent.ACTION_POWER_CONNECTED -> {
                codeThrottle.throttle {
                    broadcaster.sendBroadcast(Intent("power_connected"))
                    showPowerChargingNotification(context)
                }
            }
        }
    }


    /**
     * Being internal, this can be called from elsewhere in the module; it posts under
     * NotificationUtil.ID_EVENT_NOT, so it replaces an install or removal notification that is
     * showing.
     */
    internal fun showPowerChargingNotification(context: Context): Context {
        val notification =
            OptimizeNotificationBuilder(
                context,
                NotificationUtil.CHANNEL_ID_CHARGE,
                R.layout.battery_notification,
                "optimize_charging"
            ).build()
        NotificationManagerCompat.from(context)
            .notify(NotificationUtil.ID_EVENT_NOT, notification)
        Firebase.analytics.logEvent("show_notification_v3_optimize_charging", null)
        Firebase.analytics.logEvent("show_notification_v3_all", null)
        return context
    }
}
