/*
 * Refreshes the tools notification on every broadcast it receives. On ACTION_USER_PRESENT it may
 * also show a notification chosen by OptimizeNotificationManager. That second step runs only when
 * the app is in the background, the app was last opened at least Intervals.appLastOpened ago, and
 * the last event notification is at least Intervals.eventNotification old.
 */
package org.cylavo.clean.receivers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.app
import org.cylavo.clean.notification.OptimizeNotificationManager
import org.cylavo.clean.notification.tools.ToolState
import org.cylavo.clean.service.MainService
import org.cylavo.clean.utils.Intervals
import org.cylavo.clean.utils.PrefDefaultUtil

@AndroidEntryPoint
class UserPresentReceiver : Hilt_UserPresentReceiver() {

    @Inject
    lateinit var prefDefaultUtil: PrefDefaultUtil

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        MainService.updateToolsNotification(context, ToolState.get(prefDefaultUtil))

        val now = System.currentTimeMillis()
        val interval = Intervals.eventNotification
        val intervalOpenApp = Intervals.appLastOpened

        // The tools refresh above runs before this check, so it also happens for actions other
        // than USER_PRESENT.
        if (Intent.ACTION_USER_PRESENT != intent?.action) return

        val appIsBackground = app.appLifecycleHandler.isAppOnBackground
        if (!appIsBackground) return

        // Example: with a last open time of 1,000 and an interval of 500, now must reach 1,500
        // before the next check runs; the event notification check works the same way.
        if (prefDefaultUtil.appLastOpenTime + intervalOpenApp > now) return
        if (prefDefaultUtil.lastEventNotTime + interval > now) return

        OptimizeNotificationManager(context, prefDefaultUtil)
            .showRequiredNotification()
    }

    companion object {
        fun register(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Below API 26 nothing is registered here.
                context.registerReceiver(UserPresentReceiver(), IntentFilter(Intent.ACTION_USER_PRESENT))
            }
        }
    }
}
