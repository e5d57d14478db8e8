/*
 * Declares the app's notification channel IDs and registers one channel per ID with the system.
 * Registration happens only on Android O and later, where channels exist. Below O,
 * createNotificationChannels does nothing except return its argument. Notifications must be built
 * with one of these IDs to land in the intended channel.
 */
package org.cylavo.clean.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

object NotificationUtil {

    /**
     * Fixed notification ID; posting again with the same ID replaces the earlier notification
     * instead of adding a second one.
     */
    const val ID_EVENT_NOT: Int = 11111

    val CHANNEL_ID_MAIN: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "main_space_id" else ""
    val CHANNEL_ID_CHARGE: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "charge_space_id" else ""
    val CHANNEL_ID_RAM: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "ram_space_id" else ""
    val CHANNEL_ID_CPU_TEMP: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "cpu_temp_space_id" else ""
    val CHANNEL_ID_MANY_JUNK_FILES: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "many_junk_files_space_id" else ""
    val CHANNEL_ID_LOW_BATTERY: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "low_battery_space_id" else ""
    val CHANNEL_ID_UNINSTALL: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "uninstall_space_id" else ""

    fun createNotificationChannels(context: Context): Context {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The main channel is kept quiet. It is private on the lock screen, shows no badge and
            // plays no sound. Its pattern holds only an initial 0 ms delay, so no vibration pulse
            // is defined even though vibration is enabled. Its light colour is transparent.
            val channelMain = NotificationChannel(
                CHANNEL_ID_MAIN,
                "Space Cleaner Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                setShowBadge(false)
                setSound(null, null)
                enableVibration(true)
                vibrationPattern = longArrayOf(0)
                enableLights(true)
                lightColor = Color.TRANSPARENT
            }

            // The remaining channels use high importance, which lets their notifications make
            // sound and appear as heads-up alerts. Most of them also hide the launcher badge.
            val channelCharge = NotificationChannel(
                CHANNEL_ID_CHARGE,
                "Charging Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setShowBadge(false)
            }

            val channelRam = NotificationChannel(
                CHANNEL_ID_RAM,
                "Ram Usage Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setShowBadge(false)
            }

            val channelCpuTemp = NotificationChannel(
                CHANNEL_ID_CPU_TEMP,
                "Temperature Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setShowBadge(false)
            }

            val channelMuchJunkFile = NotificationChannel(
                CHANNEL_ID_MANY_JUNK_FILES,
                "Junk files Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setShowBadge(false)
            }

            val channelLowBattery = NotificationChannel(
                CHANNEL_ID_LOW_BATTERY,
                "Low battery Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setShowBadge(false)
            }

            // Unlike the other channels, the uninstall channel keeps the default badge setting.
            val channelUninstall = NotificationChannel(
                CHANNEL_ID_UNINSTALL,
                "Uninstall app Channel",
                NotificationManager.IMPORTANCE_HIGH
            )

            // All seven channels are registered in one call. Calling this again with an existing
            // ID does not reset settings the user has changed for that channel.
            notificationManager.createNotificationChannels(
                listOf(
                    channelMain,
                    channelCharge,
                    channelRam,
                    channelCpuTemp,
                    channelMuchJunkFile,
                    channelLowBattery,
                    channelUninstall
                )
            )
        }
        // The same context is returned on every release, so a caller can chain the call.
        return context
    }
}
