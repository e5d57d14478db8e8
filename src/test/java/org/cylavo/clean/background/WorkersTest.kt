/*
 * Checks two periodic workers: their intervals via Phone.intervalOf() by unique work name, then
 * one direct run of each through Phone.run(). The optimization check posts the event notification
 * only while the device is unlocked. The tools update rewrites the RAM figure in notification 101,
 * both while MainService runs and after it is gone. quietPeriodsOver() is called before each
 * optimization run.
 */
package org.cylavo.clean.background

import android.app.KeyguardManager
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.background.Phone.app
import org.cylavo.clean.background.Phone.hour
import org.cylavo.clean.background.Phone.notifications
import org.cylavo.clean.background.Phone.shade
import org.cylavo.clean.background.Phone.prefs
import org.cylavo.clean.background.Phone.quietPeriodsOver
import org.cylavo.clean.background.Phone.run
import org.cylavo.clean.background.Phone.views
import org.cylavo.clean.service.MainService
import org.cylavo.clean.util.NotificationUtil
import org.cylavo.clean.workers.OptimizationCheckWorker
import org.cylavo.clean.workers.ToolsUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class WorkersTest {
    @Before fun start() = Phone.start()

    @Test
    fun optimizationCheckEveryThreeHoursShowsOptimizeNotificationWhenUnlocked() {
        // Three hours between optimization checks.
        assertEquals(TimeUnit.HOURS.toMillis(3), Phone.intervalOf("opt_check_worker"))
        // The last such notification was four hours ago, more than one three-hour interval.
        prefs.lastCleanNotTime = System.currentTimeMillis() - 4 * hour
        quietPeriodsOver()
        run(OptimizationCheckWorker::class.java)
        // startFrom() reads which start event the notification's intent carries.
        assertEquals("optimize_many_junk_files", Phone.startFrom(notifications.getNotification(NotificationUtil.ID_EVENT_NOT)))

        // Clears the shade so the null check below only reflects the second run.
        shade.cancelAll()
        quietPeriodsOver()
        // With the device locked, the same check posts nothing.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceLocked(true)
        run(OptimizationCheckWorker::class.java)
        assertNull(notifications.getNotification(NotificationUtil.ID_EVENT_NOT))
    }

    @Test
    fun toolsUpdateEveryFifteenMinutesRefreshesRamInToolsNotification() {
        // Fifteen minutes between tools updates.
        assertEquals(TimeUnit.MINUTES.toMillis(15), Phone.intervalOf("tools_update_worker"))
        val service = Robolectric.buildService(MainService::class.java).create().startCommand(0, 1)
        // The worker's own notification and the service's rebuild both carry the reading just taken.
        for (percent in listOf(64, 30)) {
            // On the second pass the service is destroyed before the worker runs, so the 30 must
            // come without the service.
            if (percent == 30) service.destroy()
            Phone.ram(percent)
            run(ToolsUpdateWorker::class.java)
            val panel = views(notifications.getNotification(101).contentView)
            assertEquals("$percent", panel.findViewById<TextView>(R.id.progress_percent_title).text.toString())
        }
    }
}
