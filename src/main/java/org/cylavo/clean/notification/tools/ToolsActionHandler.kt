/*
 * Interprets the intent that launched an activity from a notification. handle first reads the
 * intent action as a ToolAction from the tool panel, then the "startFrom" extra from an optimize
 * notification. A recognized action is logged, stored in a process-wide slot and passed to the
 * callback; getAction hands that slot out once and clears it. A recognized startFrom logs click
 * events and, for the optimize kinds, opens the matching screen and removes the posted
 * notification.
 */
package org.cylavo.clean.notification.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.activities.AppInstallScannerActivity
import org.cylavo.clean.activities.BatteryScannerActivity
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.CpuScannerActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.util.NotificationUtil

class ToolsActionHandler private constructor(
    private val actionEventCallback: (ToolAction) -> Unit
) {
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Returns the context unchanged. A missing bundle, a missing or non-string "startFrom", or an
     * unknown value does nothing. The bundle is filled with one "click" entry and sent with the
     * kind-specific event.
     */
    private fun handleExtras(context: Context, extra: Bundle?): Context {
        if (extra != null) {
            val bundle = Bundle()
            extra.getString("startFrom")?.let { startFrom ->
                when (startFrom) {
                    "optimize_ram" -> {
                        bundle.putString("click", "boost_ram")
                        analytics.logEvent("click_notification_v3_optimize_ram", bundle)
                        analytics.logEvent("click_notification_v3_optimize_all", null)
                        // The context comes from handle, so it is an Activity and the launch needs
                        // no new-task flag.
                        context.startActivity(Intent(context, BoostActivity::class.java))
                        //remove the notification
                        NotificationManagerCompat
                            .from(context)
                            .cancel(NotificationUtil.ID_EVENT_NOT)
                    }
                    "optimize_many_junk_files" -> {
                        bundle.putString("click", "clean")
                        analytics.logEvent("click_notification_v3_optimize_manyjunk", bundle)
                        analytics.logEvent("click_notification_v3_optimize_all", null)
                        context.startActivity(Intent(context, CleanerActivity::class.java))
                        //remove the notification
                        NotificationManagerCompat
                            .from(context)
                            .cancel(NotificationUtil.ID_EVENT_NOT)
                    }
                    "optimize_temp" -> {
                        bundle.putString("click", "cool_cpu")
                        analytics.logEvent("click_notification_v3_optimize_temp", bundle)
                        analytics.logEvent("click_notification_v3_optimize_all", null)
                        context.startActivity(Intent(context, CpuScannerActivity::class.java))
                        //remove the notification
                        NotificationManagerCompat
                            .from(context)
                            .cancel(NotificationUtil.ID_EVENT_NOT)
                    }
                    "optimize_low_battery" -> {
                        bundle.putString("click", "optimize")
                        analytics.logEvent("click_notification_v3_optimize_lowbatt", bundle)
                        analytics.logEvent("click_notification_v3_optimize_all", null)
                        context.startActivity(Intent(context, BatteryScannerActivity::class.java))
                        //remove the notification
                        NotificationManagerCompat
                            .from(context)
                            .cancel(NotificationUtil.ID_EVENT_NOT)
                    }
                    "optimize_charging" -> {
                        bundle.putString("click", "optimize")
                        analytics.logEvent("click_notification_v3_optimize_charging", bundle)
                        analytics.logEvent("click_notification_v3_optimize_all", null)
                        context.startActivity(Intent(context, CpuScannerActivity::class.java))
                        //remove the notification
                        NotificationManagerCompat
                            .from(context)
                            .cancel(NotificationUtil.ID_EVENT_NOT)
                    }
                    "optimize_install" -> {
                        bundle.putString("click", "clean_scan")
                        analytics.logEvent("click_notification_v3_optimize_install", bundle)
                        analytics.logEvent("click_notification_v3_optimize_all", null)
                        // Requires a "package_name" string extra. If it is missing, !! throws
                        // NullPointerException, which nothing here catches.
                        AppInstallScannerActivity.start(
                            context,
                            extra.getString("package_name")!!
                        )
                        //remove the notification
                        NotificationManagerCompat
                            .from(context)
                            .cancel(NotificationUtil.ID_EVENT_NOT)
                    }
                    "optimize_uninstall" -> {
                        bundle.putString("click", "clean_uninstall")
                        analytics.logEvent("click_notification_v3_optimize_uninstall", bundle)
                        analytics.logEvent("click_notification_v3_optimize_all", null)
                        context.startActivity(Intent(context, CleanerActivity::class.java))
                        //remove the notification
                        NotificationManagerCompat
                            .from(context)
                            .cancel(NotificationUtil.ID_EVENT_NOT)
                    }
                    "serviceNotification" -> {
                        bundle.putString("click", "service_notification")
                        analytics.logEvent("click_notification_v3_serviceNotify", bundle)
                    }
                    "alarmError" -> {
                        bundle.putString("click", "alarm_error")
                        analytics.logEvent("click_notification_v3_alarmError", bundle)
                    }
                    else -> {
                    }
                }
            }
        }
        return context
    }

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for any name outside
     * ToolAction. A launcher intent's "android.intent.action.MAIN", for example, lands in the
     * catch, which leaves currentAction and the callback untouched. Exceptions thrown by the
     * callback are caught the same way.
     */
    private fun handleAction(context: Context, action: String?): Context {
        action?.let {
            try {
                val toolAction = ToolAction.valueOf(action)
                when (toolAction) {
                    ToolAction.boost -> {
                        analytics.logEvent("click_notification_v3_panel_boost", null)
                        analytics.logEvent("click_notification_v3_panel_all", null)
                    }
                    ToolAction.clean -> {
                        analytics.logEvent("click_notification_v3_panel_clean", null)
                        analytics.logEvent("click_notification_v3_panel_all", null)
                    }
                    ToolAction.cool -> {
                        analytics.logEvent("click_notification_v3_panel_cool", null)
                        analytics.logEvent("click_notification_v3_panel_all", null)
                    }
                    ToolAction.battery -> {
                        analytics.logEvent("click_notification_v3_panel_battery", null)
                        analytics.logEvent("click_notification_v3_panel_all", null)
                    }
                    else -> {
                    }
                }
                // Set before the callback runs, so getAction already returns this action inside
                // it.
                currentAction = toolAction
                actionEventCallback(toolAction)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return context
    }

    companion object {
        /**
         * A single slot shared by the whole process. It holds the last parsed action until one
         * getAction call takes it.
         */
        private var currentAction: ToolAction? = null

        /**
         * Consume-once: a second call returns null until handle parses another action.
         */
        fun getAction(): ToolAction? {
            val action = currentAction
            currentAction = null
            return action
        }

        /**
         * A new handler is made on every call. The action is handled before the extras, so the
         * callback runs before any screen from startFrom is launched.
         */
        fun handle(activity: Activity, actionEventCallback: (ToolAction) -> Unit) {
            activity.intent.let {
                ToolsActionHandler(
                    actionEventCallback
                ).apply {
                    handleAction(activity, it.action)
                    handleExtras(activity, it.extras)
                }
            }
        }
    }
}
