/*
 * Drives the foreground tools notification, id 101, that MainService keeps. The first test lets
 * MainActivity start the service, then builds the service from that exact intent. It sets RAM use,
 * runs RamStateUtil.updateRamUsage() and idle(), and inflates the notification's RemoteViews with
 * views(). It then checks the percent text, the progress bars, the three tool icons and the screen
 * each button opens. The second test checks the boundary between the normal and warning RAM bars.
 */
package org.cylavo.clean.background

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.BatteryMonitorActivity
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.CpuScannerActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.background.Phone.app
import org.cylavo.clean.background.Phone.hour
import org.cylavo.clean.background.Phone.idle
import org.cylavo.clean.background.Phone.notifications
import org.cylavo.clean.background.Phone.opens
import org.cylavo.clean.background.Phone.prefs
import org.cylavo.clean.background.Phone.views
import org.cylavo.clean.service.MainService
import org.cylavo.clean.util.RamStateUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ToolsNotificationTest {
    @Before fun start() = Phone.start()

    @Test
    fun serviceKeepsToolsNotificationWhoseButtonsOpenTheTools() {
        // Clean and battery times are set to now and the cool time to two hours ago; in the icon
        // checks below, the cool icon is the one that differs (ic_cool_not_w).
        val now = System.currentTimeMillis()
        prefs.lastCleanTime = now
        prefs.lastCoolTime = now - 2 * hour
        prefs.lastBatteryTime = now
        Screens.launch(MainActivity::class.java)
        // Takes the service intent that MainActivity started; the next line checks it names
        // MainService.
        val started = shadowOf(app).nextStartedService
        assertEquals(MainService::class.java.name, started.component!!.className)
        // startCommand(0, 1) passes flags 0 and start id 1, which must make the service go
        // foreground with notification 101.
        val service = Robolectric.buildService(MainService::class.java, started).create().startCommand(0, 1)
        assertEquals(101, shadowOf(service.get()).lastForegroundNotificationId)

        // Order matters: set the RAM reading, push it into the app's state, then idle() so the
        // posted notification update runs before it is read.
        Phone.ram(85)
        RamStateUtil.updateRamUsage()
        idle()
        val panel = views(notifications.getNotification(101).contentView)
        assertEquals("85", panel.findViewById<TextView>(R.id.progress_percent_title).text.toString())
        // At 85 % the normal bar is hidden and the warning bar carries the value.
        assertEquals(View.GONE, panel.findViewById<View>(R.id.permanent_progressBar_boost).visibility)
        assertEquals(85, panel.findViewById<ProgressBar>(R.id.permanent_progressBar_boost_warn).progress)
        // createdFromResId gives the drawable resource each ImageView was set from.
        fun icon(id: Int) = shadowOf(panel.findViewById<ImageView>(id).drawable).createdFromResId
        assertEquals(R.drawable.ic_clean_not, icon(R.id.cleanImage))
        assertEquals(R.drawable.ic_cool_not_w, icon(R.id.coolImage))
        assertEquals(R.drawable.ic_battery_not, icon(R.id.batteryImage))

        // opens { } returns the intent a click starts, so each button is matched against the
        // activity it must launch.
        mapOf(
            R.id.boost to BoostActivity::class.java, R.id.clean to CleanerActivity::class.java,
            R.id.coolDown to CpuScannerActivity::class.java, R.id.battery to BatteryMonitorActivity::class.java
        ).forEach { (button, screen) ->
            assertEquals(screen.name, opens { panel.findViewById<View>(button).performClick() }.component?.className)
        }
        // Destroyed so the service does not outlive this test.
        service.destroy()
    }

    @Test
    fun ramBarTurnsToWarningAboveSeventyPercent() {
        val service = Robolectric.buildService(MainService::class.java).create().startCommand(0, 1)
        // 70 keeps the normal bar and 71 switches to the warning bar, so the warning applies only
        // strictly above 70 %.
        for ((percent, warn) in listOf(70 to false, 71 to true)) {
            Phone.ram(percent)
            RamStateUtil.updateRamUsage()
            idle()
            val panel = views(notifications.getNotification(101).contentView)
            assertEquals(if (warn) View.GONE else View.VISIBLE, panel.findViewById<View>(R.id.permanent_progressBar_boost).visibility)
            assertEquals(if (warn) View.VISIBLE else View.GONE, panel.findViewById<View>(R.id.permanent_progressBar_boost_warn).visibility)
        }
        service.destroy()
    }
}
