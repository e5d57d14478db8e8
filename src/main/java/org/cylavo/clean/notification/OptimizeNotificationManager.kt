/*
 * Picks one notification kind per call and posts it under one fixed ID, so each post replaces the
 * previous one. The stored last-shown times are read once in the constructor. The checks run in
 * priority order: clean, RAM, cooler, battery, then a default junk-files notification. Every check
 * except the default also skips the kind shown most recently. The chosen branch logs analytics,
 * stores the current time for its kind and for lastEventNotTime, then builds through
 * OptimizeNotificationBuilder.
 */
package org.cylavo.clean.notification

import android.app.Notification
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.R
import org.cylavo.clean.util.BatteryStateManager
import org.cylavo.clean.util.MemStat
import org.cylavo.clean.util.NotificationUtil
import org.cylavo.clean.util.RamStateUtil
import org.cylavo.clean.utils.Intervals
import org.cylavo.clean.utils.PrefDefaultUtil
import splitties.resources.color
import splitties.systemservices.notificationManager
import kotlin.comparisons.maxOf

class OptimizeNotificationManager(
    private val context: Context,
    private val prefDefaultUtil: PrefDefaultUtil
) {
    /**
     * Snapshots taken at construction; the pref writes in showRequiredNotification do not update
     * them, so a reused instance keeps deciding from the old values.
     */
    private val lastCleanTime = prefDefaultUtil.lastCleanNotTime
    private val lastBoostTime = prefDefaultUtil.lastBoostNotTime
    private val lastCoolTime = prefDefaultUtil.lastCoolNotTime
    private val lastBatteryTime = prefDefaultUtil.lastBatteryNotTime
    private val lastDefaultTime = prefDefaultUtil.lastDefaultNotTime

    /**
     * Newest of the five times; for example clean=100, boost=200 and the rest 0 gives 200, which
     * blocks the RAM kind. If all five are equal, every check fails and only the default branch
     * can run.
     */
    private val lastNotificationTime = maxOf(
        lastCleanTime, lastBoostTime, lastCoolTime, lastBatteryTime, lastDefaultTime
    )

    fun showRequiredNotification() {
        val curNotifyTime = System.currentTimeMillis()

        // Branch order is the priority: an earlier matching kind wins even when later ones also
        // match.
        val notification = when {
            isCleanTime() -> {
                Firebase.analytics.logEvent("show_notification_v3_optimize_lastclean", null)
                Firebase.analytics.logEvent("show_notification_v3_all", null)
                prefDefaultUtil.lastCleanNotTime = curNotifyTime
                cleanNotification()
            }
            isRamTime() -> {
                Firebase.analytics.logEvent("show_notification_v3_optimize_ram", null)
                Firebase.analytics.logEvent("show_notification_v3_all", null)
                prefDefaultUtil.lastBoostNotTime = curNotifyTime
                ramNotification()
            }
            isCoolerTime() -> {
                Firebase.analytics.logEvent("show_notification_v3_optimize_temp", null)
                Firebase.analytics.logEvent("show_notification_v3_all", null)
                prefDefaultUtil.lastCoolNotTime = curNotifyTime
                coolerNotification()
            }
            isBatteryTime() -> {
                Firebase.analytics.logEvent("show_notification_v3_optimize_lowbattery", null)
                Firebase.analytics.logEvent("show_notification_v3_all", null)
                prefDefaultUtil.lastBatteryNotTime = curNotifyTime
                batteryNotification()
            }
            else -> {
                Firebase.analytics.logEvent("show_notification_v3_optimize_manyjunk", null)
                Firebase.analytics.logEvent("show_notification_v3_all", null)
                prefDefaultUtil.lastDefaultNotTime = curNotifyTime
                OptimizeNotificationBuilder(
                    context,
                    NotificationUtil.CHANNEL_ID_MANY_JUNK_FILES,
                    R.layout.default_clean_notification,
                    "optimize_many_junk_files"
                ).build()
            }
        }
        // Recorded for every kind, including the default.
        prefDefaultUtil.lastEventNotTime = curNotifyTime

        // The fixed ID makes this replace whatever optimize notification is already posted.
        notificationManager.notify(NotificationUtil.ID_EVENT_NOT, notification)
    }

    private fun batteryNotification(): Notification {
        // The branch is only chosen after isBatteryTime saw a level below 30. If the battery info
        // is null by now, !! throws NullPointerException.
        val batteryLevel = BatteryStateManager.currentBatteryInfo?.level!!
        return OptimizeNotificationBuilder(
            context,
            NotificationUtil.CHANNEL_ID_LOW_BATTERY,
            R.layout.low_battery_notification,
            "optimize_low_battery"
        ).setTextViewText(R.id.title,
            context.resources.getString(R.string.battery_charge_less_than, "$batteryLevel%")).build()
    }

    private fun coolerNotification(): Notification {
        val title = context.resources.getString(R.string.cpu_too_hot)
        val tooHot = context.resources.getString(R.string.too_hot)
        val builder = OptimizeNotificationBuilder(
            context,
            NotificationUtil.CHANNEL_ID_CPU_TEMP,
            R.layout.hot_temp_notification,
            "optimize_temp"
        )
        // Highlight the "too hot" part of the title in red
        val coloredTitle = SpannableString(title).apply {
            // The span relies on the too_hot text appearing inside cpu_too_hot, matched
            // case-insensitively. If it is absent, indexOf gives -1 and setSpan rejects the range.
            setSpan(
                ForegroundColorSpan(context.color(R.color.red_500)),
                title.indexOf(tooHot, ignoreCase = true),
                title.indexOf(tooHot, ignoreCase = true) + tooHot.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder.setTextViewText(R.id.title, coloredTitle).build()
    }

    private fun ramNotification(): Notification {
        // Reads a fresh MemStat value, such as 82 giving "82%", while isRamTime decides from the
        // cached RamStateUtil value, so the shown percent can differ from the one that triggered
        // the notification.
        val title = context.resources.getString(
            R.string.per_of_memory_used,
            "${MemStat().usedPercent()}%"
        )

        val builder = OptimizeNotificationBuilder(
            context,
            NotificationUtil.CHANNEL_ID_RAM,
            R.layout.ram_notification,
            "optimize_ram"
        )
        // Highlight everything up to and including the percent sign in red
        val coloredTitle = SpannableString(title).apply {
            // The end is just past the first '%', so "82% of memory used" colors indices 0 to 3,
            // covering "82%".
            setSpan(
                ForegroundColorSpan(context.color(R.color.red_500)),
                0,
                title.indexOf('%') + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder.setTextViewText(R.id.title, coloredTitle).build()
    }

    private fun cleanNotification(): Notification {
        return OptimizeNotificationBuilder(
            context,
            NotificationUtil.CHANNEL_ID_MANY_JUNK_FILES,
            R.layout.clean_notification,
            "optimize_many_junk_files"
        ).build()
    }

    /**
     * True once Intervals.cleanNotification has passed since the last clean notification, and
     * clean was not the most recent kind.
     */
    private fun isCleanTime() =
        lastCleanTime + Intervals.cleanNotification < System.currentTimeMillis() && lastCleanTime != lastNotificationTime

    /**
     * Strictly above 70, so a reading of exactly 70 does not qualify.
     */
    private fun isRamTime() =
        RamStateUtil.curMemPercent > 70 && lastBoostTime != lastNotificationTime

    /**
     * Missing battery info falls back to 30.0, which fails the strict comparison, so no cooler
     * notification is chosen.
     */
    private fun isCoolerTime() =
        (BatteryStateManager.currentBatteryInfo?.temperature
            ?: 30.0f) > 30.0f && lastCoolTime != lastNotificationTime

    /**
     * Missing battery info falls back to 100, so the battery kind needs a real reading below 30.
     */
    private fun isBatteryTime() =
        (BatteryStateManager.currentBatteryInfo?.level
            ?: 100) < 30 && lastBatteryTime != lastNotificationTime
}
