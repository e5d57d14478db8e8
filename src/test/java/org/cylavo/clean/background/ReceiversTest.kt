/*
 * Sends the system broadcasts the app's receivers listen for, then checks the notifications they
 * post and where a tap on each leads. Phone.start runs before each test, so the periodic work is
 * done and the shade is empty. The event property then reads whatever sits under ID_EVENT_NOT at
 * that moment. The tests cover boot, charger connect, battery drops, and package install, update
 * and removal. They also cover the two daily alarms MainActivity schedules; the evening one leads
 * to SplashActivity, which must log an analytics event.
 */
package org.cylavo.clean.background

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.TextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Calendar
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.AppInstallScannerActivity
import org.cylavo.clean.activities.BatteryScannerActivity
import org.cylavo.clean.activities.CpuScannerActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.SplashActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.background.Phone.app
import org.cylavo.clean.background.Phone.battery
import org.cylavo.clean.background.Phone.hour
import org.cylavo.clean.background.Phone.idle
import org.cylavo.clean.background.Phone.notifications
import org.cylavo.clean.background.Phone.shade
import org.cylavo.clean.background.Phone.opens
import org.cylavo.clean.background.Phone.prefs
import org.cylavo.clean.background.Phone.quietPeriodsOver
import org.cylavo.clean.background.Phone.views
import org.cylavo.clean.receivers.AlarmBroadCastReceiver
import org.cylavo.clean.receivers.AlarmReceiver
import org.cylavo.clean.util.NotificationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ReceiversTest {
    @Before fun start() = Phone.start()

    /**
     * A getter, so each read sees the shade as it is now; it is null once the shade is emptied or
     * nothing was posted.
     */
    private val event get() = notifications.getNotification(NotificationUtil.ID_EVENT_NOT)

    @Test
    fun bootRefreshesToolsNotification() {
        // Boot must leave a notification under id 101 and start no service.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertNotNull(notifications.getNotification(101))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun chargerPluggedInShowsNotificationThatOpensCpuCoolerAtMostEveryFiveMinutes() {
        // Connecting power posts on the charge channel, and its tap must end at the CPU scanner,
        // followed through MainActivity where needed.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        assertEquals(NotificationUtil.CHANNEL_ID_CHARGE, event.channelId)
        assertEquals(CpuScannerActivity::class.java.name, opens(event.contentIntent).component?.className)

        // Unplugging and plugging straight back in must post nothing this soon after the first
        // charge notification.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        assertNull(event)
    }

    @Test
    fun lowBatteryShowsNotificationThatOpensBatteryScanner() {
        // Both quiet periods are over, so a drop may notify. battery sleeps 600 ms before each
        // report so none is dropped as too close to the last.
        quietPeriodsOver()
        battery(50)
        // Going from 50% to 20% is one drop, and the title names the 20% mark.
        battery(20)
        assertEquals("Battery charge is less than 20%", views(event.contentView).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(BatteryScannerActivity::class.java.name, opens(event.contentIntent).component?.className)
    }

    @Test
    fun lowBatteryOnceEachDropAndOnlyUnlockedAfterQuietPeriods() {
        quietPeriodsOver()
        battery(50)
        battery(25)
        assertNotNull(event)
        shade.cancelAll()
        // 24% belongs to the same drop that already notified at 25%, so nothing new appears.
        battery(24)
        assertNull("once per drop below 30%", event)
        // Rising to 31% ends that drop. The next fall is then held back only by the event half an
        // hour ago.
        battery(31)
        prefs.lastEventNotTime = System.currentTimeMillis() - hour / 2
        battery(20)
        assertNull("within an hour of the last event", event)
        quietPeriodsOver()
        // A locked device posts nothing, even with both quiet periods over.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceLocked(true)
        battery(19)
        assertNull("locked", event)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceLocked(false)
        // Unlocked at 18%, it posts. The reports at 20% and 19% were held back and did not use up
        // this drop's notification.
        battery(18)
        assertNotNull(event)
    }

    @Test
    fun installedAppNotificationOpensInstallScannerAndRemovedAppOneOpensCleaner() {
        // Installed through the shadow package manager, so the label in the text comes from
        // nonLocalizedLabel.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game"; nonLocalizedLabel = "Space Game" }
        })
        // Package broadcasts carry the package name in a package: URI.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        idle()
        assertEquals("Space Game installation detected. Tap to scan it.",
            views(event.contentView).findViewById<TextView>(R.id.appInstallation).text.toString())
        val scanner = opens(event.contentIntent)
        assertEquals(AppInstallScannerActivity::class.java.name, scanner.component?.className)
        // The scanner learns which package to scan from the package_name extra.
        assertEquals("com.example.game", scanner.getStringExtra("package_name"))

        // The same package again, with EXTRA_REPLACING set, must leave no event notification.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"))
            .putExtra(Intent.EXTRA_REPLACING, true))
        idle()
        assertNull("an update is no install", event)

        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.game")))
        idle()
        assertEquals(R.layout.uninstall_notification, event.contentView.layoutId)
        assertEquals(CleanerActivity::class.java.name, opens(event.contentIntent).component?.className)
    }

    @Test
    fun dailyAlarmsSetByMainPostNotificationsThatOpenTheApp() {
        // Launching the main screen is what schedules both alarms.
        Screens.launch(MainActivity::class.java)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // The alarms are told apart by the receiver class their PendingIntent targets. single
        // fails unless exactly one matches each.
        val daily = alarms.single { shadowOf(it.operation).savedIntent.component?.className == AlarmBroadCastReceiver::class.java.name }
        val evening = alarms.single { shadowOf(it.operation).savedIntent.component?.className == AlarmReceiver::class.java.name }
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval)
        assertEquals(AlarmManager.INTERVAL_DAY, evening.interval)
        // The daily alarm may be set for any hour from 6 to 23; the evening one must be at 19.
        assertTrue(Calendar.getInstance().apply { timeInMillis = daily.triggerAtTime }.get(Calendar.HOUR_OF_DAY) in 6..23)
        assertEquals(19, Calendar.getInstance().apply { timeInMillis = evening.triggerAtTime }.get(Calendar.HOUR_OF_DAY))
        val manager = app.getSystemService(NotificationManager::class.java)

        // Sending the alarm's PendingIntent delivers it to its receiver, as firing would.
        daily.operation!!.send()
        idle()
        // Both alarms post under id 0, so each is read right after its own send. The channel it
        // names must exist.
        val cleanUp = notifications.getNotification(0)
        assertNotNull(manager.getNotificationChannel(cleanUp.channelId))
        assertEquals("Time to clean your phone", cleanUp.extras.getCharSequence("android.title").toString())
        assertEquals(MainActivity::class.java.name, opens(cleanUp.contentIntent).component?.className)

        evening.operation!!.send()
        idle()
        val evenings = notifications.getNotification(0)
        assertNotNull(manager.getNotificationChannel(evenings.channelId))
        assertEquals("Your phone needs cleaning", evenings.extras.getCharSequence("android.title").toString())
        val splash = opens(evenings.contentIntent)
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        // Cleared first, so the check sees only what launching the splash screen logs.
        Firebase.analytics.loggedEvents.clear()
        Screens.launch(splash)
        assertTrue(Firebase.analytics.loggedEvents.any { it.name == "app_open_alarm_error" })
    }
}
