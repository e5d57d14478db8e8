/*
 * Tests which notification an unlock posts. The Phone helpers set RAM, battery and temperature and
 * age the times the app keeps in its preferences. Each unlock broadcasts USER_PRESENT, and
 * whatever sits under ID_EVENT_NOT afterwards shows the kind chosen. opens follows its tap to the
 * screen it starts. The priority test unlocks again and again without resetting the last-shown
 * times, so the kinds must come one after another.
 */
package org.cylavo.clean.background

import android.widget.TextView
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.activities.BatteryScannerActivity
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.CpuScannerActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.background.Phone.hour
import org.cylavo.clean.background.Phone.idle
import org.cylavo.clean.background.Phone.notifications
import org.cylavo.clean.background.Phone.shade
import org.cylavo.clean.background.Phone.opens
import org.cylavo.clean.background.Phone.prefs
import org.cylavo.clean.background.Phone.quietPeriodsOver
import org.cylavo.clean.background.Phone.startFrom
import org.cylavo.clean.background.Phone.unlock
import org.cylavo.clean.background.Phone.views
import org.cylavo.clean.util.NotificationUtil
import org.cylavo.clean.util.RamStateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class OptimizeNotificationsTest {
    /**
     * Waits out the first run of the periodic work, pauses frames and empties the shade before
     * each test.
     */
    @Before fun start() = Phone.start()

    /**
     * Phone.ram keeps 40 MB × (100 − percent) of 4 GB available; 85 gives 600 MB free, 85% used.
     * RamStateUtil then reads it again, so the app's figure is current before the next unlock.
     */
    private fun ram(percent: Int) {
        Phone.ram(percent)
        RamStateUtil.updateRamUsage()
        idle()
    }

    /** RAM, temperature and battery as the phone reports them; the fallback was shown last, an hour ago. */
    private fun phone(ram: Int, celsius: Int, battery: Int) {
        ram(ram)
        Phone.battery(battery, celsius)
        // Each specific kind was last shown 1 ms before the fallback, which was shown exactly an
        // hour ago.
        val anHourAgo = System.currentTimeMillis() - hour
        prefs.lastCleanNotTime = anHourAgo - 1
        prefs.lastBoostNotTime = anHourAgo - 1
        prefs.lastCoolNotTime = anHourAgo - 1
        prefs.lastBatteryNotTime = anHourAgo - 1
        prefs.lastDefaultNotTime = anHourAgo
    }

    /**
     * Empties the shade and ages both quiet periods, so only this unlock's choice ends up under
     * ID_EVENT_NOT.
     */
    private fun unlockShows(): android.app.Notification? {
        shade.cancelAll()
        quietPeriodsOver()
        unlock()
        return notifications.getNotification(NotificationUtil.ID_EVENT_NOT)
    }

    @Test
    fun unlockShowsJunkNotificationThatOpensTheCleaner() {
        phone(ram = 40, celsius = 25, battery = 80)
        // Junk was last shown four hours ago, while every other kind stays an hour back.
        prefs.lastCleanNotTime = System.currentTimeMillis() - 4 * hour
        val shown = unlockShows()!!
        assertEquals(NotificationUtil.CHANNEL_ID_MANY_JUNK_FILES, shown.channelId)
        assertEquals(R.layout.clean_notification, shown.contentView.layoutId)
        assertEquals(CleanerActivity::class.java.name, opens(shown.contentIntent).component?.className)
        // Once the tap has been followed, no event notification is left in the shade.
        assertNull(notifications.getNotification(NotificationUtil.ID_EVENT_NOT))
    }

    @Test
    fun oneKindAtATimeByPriorityNeverTheSameTwiceInARow() {
        // 85% RAM, 35 °C and 20% battery make memory, heat and low battery due at the same time as
        // junk.
        phone(ram = 85, celsius = 35, battery = 20)
        prefs.lastCleanNotTime = System.currentTimeMillis() - 4 * hour
        // Expected order is junk, then memory, then temperature, then battery, one kind per
        // unlock.
        assertEquals("optimize_many_junk_files", startFrom(unlockShows()!!))
        val memory = unlockShows()!!
        assertEquals("optimize_ram", startFrom(memory))
        assertEquals("85% of memory used", views(memory.contentView).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(BoostActivity::class.java.name, opens(memory.contentIntent).component?.className)
        val hot = unlockShows()!!
        assertEquals("optimize_temp", startFrom(hot))
        assertEquals(CpuScannerActivity::class.java.name, opens(hot.contentIntent).component?.className)
        // RAM falls back to 40% before the low-battery turn.
        ram(40)
        val low = unlockShows()!!
        assertEquals("Battery charge is less than 20%", views(low.contentView).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(BatteryScannerActivity::class.java.name, opens(low.contentIntent).component?.className)

        // Normal readings and all times an hour back leave only the fallback layout to post.
        phone(ram = 40, celsius = 25, battery = 80)
        val fallback = unlockShows()!!
        assertEquals(R.layout.default_clean_notification, fallback.contentView.layoutId)
        assertEquals(CleanerActivity::class.java.name, opens(fallback.contentIntent).component?.className)
    }

    @Test
    fun unlockStaysQuietWhileAppOpenOrSoonAfterAppOrLastNotification() {
        phone(ram = 40, celsius = 25, battery = 80)
        quietPeriodsOver()
        // The app was open half an hour ago, inside its quiet hour, so nothing is posted under
        // ID_EVENT_NOT. The notification under id 101 must still be there.
        prefs.appLastOpenTime = System.currentTimeMillis() - hour / 2
        unlock()
        assertNull(notifications.getNotification(NotificationUtil.ID_EVENT_NOT))
        assertNotNull(notifications.getNotification(101))

        quietPeriodsOver()
        // An event notification half an hour ago keeps the unlock quiet too.
        prefs.lastEventNotTime = System.currentTimeMillis() - hour / 2
        unlock()
        assertNull(notifications.getNotification(NotificationUtil.ID_EVENT_NOT))

        // While MainActivity is resumed, the unlock stays quiet even though both quiet periods are
        // over.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        quietPeriodsOver()
        unlock()
        assertNull(notifications.getNotification(NotificationUtil.ID_EVENT_NOT))
        // After pausing and stopping it and letting a simulated second pass, the next unlock posts
        // again.
        main.pause().stop()
        idle(1000)
        assertNotNull(unlockShows())
    }
}
