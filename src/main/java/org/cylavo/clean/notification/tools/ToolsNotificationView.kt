/*
 * Builds the tool-panel RemoteViews from a ToolState snapshot. It shows RAM use on one of two
 * progress bars and picks warning or normal icons for clean, cool and battery. Its four buttons
 * launch MainActivity with a ToolAction name as the intent action, which ToolsActionHandler later
 * parses with valueOf.
 */
package org.cylavo.clean.notification.tools

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import org.cylavo.clean.R
import org.cylavo.clean.activities.MainActivity

class ToolsNotificationView(
    private val context: Context,
    private val toolState: ToolState
) : RemoteViews(context.packageName, R.layout.notification_tools) {
    init {
        setMemoryUsage()

        setImageViewResource(
            R.id.cleanImage,
            if (toolState.warnClean) R.drawable.ic_clean_not_w else R.drawable.ic_clean_not
        )

        setImageViewResource(
            R.id.coolImage,
            if (toolState.warnCool) R.drawable.ic_cool_not_w else R.drawable.ic_cool_not
        )

        setImageViewResource(
            R.id.batteryImage,
            if (toolState.warnBattery) R.drawable.ic_battery_not_w else R.drawable.ic_battery_not
        )

        // Request codes and actions differ per button, which keeps the four PendingIntents
        // separate instead of updating one another.
        setOnClickPendingIntent(R.id.boost, activityPendingIntent(ToolAction.boost, 1))
        setOnClickPendingIntent(R.id.clean, activityPendingIntent(ToolAction.clean, 2))
        setOnClickPendingIntent(R.id.coolDown, activityPendingIntent(ToolAction.cool, 3))
        setOnClickPendingIntent(R.id.battery, activityPendingIntent(ToolAction.battery, 4))
    }

    private fun activityPendingIntent(action: ToolAction, requestCode: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TOP removes activities above an existing MainActivity in its task before the
        // intent is delivered.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.action = action.name

        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun setMemoryUsage() {
        val usedRamPercent = toolState.usedRamPercent
        setTextViewText(R.id.progress_percent_title, usedRamPercent.toString())
        when {
            // Uses the same 70 threshold as the RAM notification: 71 shows the warning bar, 70 the
            // normal one. Exactly one bar is visible, and it gets the progress value.
            usedRamPercent > 70 -> {
                setViewVisibility(R.id.permanent_progressBar_boost, View.GONE)
                setViewVisibility(R.id.permanent_progressBar_boost_warn, View.VISIBLE)
                setProgressBar(R.id.permanent_progressBar_boost_warn, 100, usedRamPercent, false)
            }
            else -> {
                setViewVisibility(R.id.permanent_progressBar_boost_warn, View.GONE)
                setViewVisibility(R.id.permanent_progressBar_boost, View.VISIBLE)
                setProgressBar(R.id.permanent_progressBar_boost, 100, usedRamPercent, false)
            }
        }
    }
}
