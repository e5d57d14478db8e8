/*
 * Tests the battery saver, battery monitor, battery info and CPU cooler screens against battery
 * values the test sends. battery() sets the charge counter and sends a sticky
 * ACTION_BATTERY_CHANGED broadcast. It has to run before a screen is launched, because a screen
 * that registers later still gets the sticky broadcast and reads its values from it. The saver and
 * cooler tests install one user app, run the scan up to FinishedActivity, then check the killed
 * package and the time stored in preferences.
 */
package org.cylavo.clean.apps

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.BatteryAboutActivity
import org.cylavo.clean.activities.BatteryMonitorActivity
import org.cylavo.clean.activities.BatteryScannerActivity
import org.cylavo.clean.activities.CpuScannerActivity
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.apps.Device.app
import org.cylavo.clean.apps.Device.click
import org.cylavo.clean.apps.Device.runUntil
import org.cylavo.clean.apps.Device.shown
import org.cylavo.clean.apps.Device.text
import org.cylavo.clean.fragments.optimization.CpuCoolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Battery saver, battery monitor, battery information and the CPU cooler. */
@RunWith(HostRunner::class)
class BatteryJobsTest {
    /**
     * Robolectric's ActivityManager shadow keeps the package name of the last
     * killBackgroundProcesses call.
     */
    private val backgroundKilled
        get() = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).backgroundPackage

    @Before
    fun setUp() = Device.setUp()


    /**
     * What the phone reports: the sticky battery broadcast and the charge counter (µAh). The app
     * takes at most one report per 500 ms by the wall clock, so this waits that long first.
     */
    private fun battery(level: Int, tenthsOfDegree: Int, millivolts: Int, health: Int, microAmpHours: Int) {
        // 600 ms gives a margin over the 500 ms limit, so the back-to-back calls in the last test
        // are not dropped.
        Thread.sleep(600)
        // The charge counter is set before the broadcast, so both are in place when the broadcast
        // is handled.
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, microAmpHours)
        // Sticky, so a screen that registers its receiver later still gets these values at once.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, millivolts)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
        )
        Device.idle(100)
    }

    @Test
    fun batterySaverClosesBackgroundAppsAndShowsTheResult() {
        Device.install("com.example.chat", "Chat")
        val scanner = Screens.launch(BatteryScannerActivity::class.java)

        // The scan must reach FinishedActivity with the background check view hidden, not just
        // reach the activity.
        val finished = scanner.runUntil(30) { it is FinishedActivity && !it.shown(R.id.checkBackground) }

        // One user app installed and one closed; no system app is counted.
        assertEquals("1/1", scanner.text(R.id.appKillCount))
        assertEquals("com.example.chat", backgroundKilled)
        assertEquals(app.getString(R.string.optimized), finished.text(R.id.title))
        assertEquals(app.getString(R.string.background_apps_close, "5"), finished.text(R.id.subtitle))
        // The saver stores the time of its run under last_power_saver_time.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("last_power_saver_time", 0) > 0)
    }

    @Test
    fun batteryMonitorShowsTheBatteryAfterItsScan() {
        battery(level = 70, tenthsOfDegree = 312, millivolts = 4200, BatteryManager.BATTERY_HEALTH_GOOD, 3_000_000)
        val monitor = Screens.launch(BatteryMonitorActivity::class.java)

        monitor.runUntil(20) { it.shown(R.id.batteryTemp) }

        // 312 tenths of a degree is 31.2 and 4200 mV is 4.2 V; the power field shows the raw
        // millivolts.
        assertEquals("31.2", monitor.text(R.id.batteryTemp))
        assertEquals("70", monitor.text(R.id.batteryLevel))
        assertEquals("4.2", monitor.text(R.id.batteryVoltage))
        assertEquals("4200", monitor.text(R.id.batteryPower))
        // 3 000 000 µAh divided by 1000 is 3000 mAh.
        assertEquals("3000", monitor.text(R.id.currentCap))
        assertEquals("Li-ion", monitor.text(R.id.type))
        assertEquals(app.getString(R.string.bat_state_good), monitor.text(R.id.health))
    }

    @Test
    fun batteryInfoShowsTheFiguresAndOffersTheSaver() {
        battery(level = 70, tenthsOfDegree = 312, millivolts = 4200, BatteryManager.BATTERY_HEALTH_GOOD, 3_000_000)
        val about = Screens.launch(BatteryAboutActivity::class.java)

        assertEquals("31.2 °C", about.text(R.id.temperature))
        assertEquals("70% ${app.getString(R.string.available)}", about.text(R.id.available))
        assertEquals("4.2 V", about.text(R.id.voltage))
        // Total capacity is charge in mAh divided by level, then times 100, with integer division:
        // 3000 / 70 = 42, and 42 × 100 = 4200.
        assertEquals("4200 mAh", about.text(R.id.totalCap))
        assertEquals("3000 mAh", about.text(R.id.currentCap))
        assertEquals("18", about.text(R.id.hh))

        // The optimize button opens the saver scan and closes this screen.
        about.click(R.id.optimize)
        assertEquals(BatteryScannerActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
        assertTrue(about.isFinishing)
    }

    @Test
    fun cpuCoolerShowsTheCoolingPageThenTheTemperature() {
        battery(level = 70, tenthsOfDegree = 312, millivolts = 4200, BatteryManager.BATTERY_HEALTH_GOOD, 3_000_000)
        Device.install("com.example.chat", "Chat")
        val cooler = Screens.launch(CpuScannerActivity::class.java)

        // The cooling fragment must appear in the container before the scan goes on to
        // FinishedActivity.
        cooler.runUntil(15) {
            (it as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) is CpuCoolFragment
        }
        val finished = cooler.runUntil(30) { it is FinishedActivity && !it.shown(R.id.checkBackground) }

        assertEquals("1/1", cooler.text(R.id.appKillCount))
        assertEquals("com.example.chat", backgroundKilled)
        // The title is the broadcast temperature, with no space before °C, unlike the info screen.
        assertEquals("31.2°C", finished.text(R.id.title))
        assertEquals(app.getString(R.string.str_current_temp), finished.text(R.id.subtitle))
        // The cooler stores its run time under last_cool_time.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("last_cool_time", 0) > 0)
    }

    /** Tenths of a degree, millivolts and µAh become °C, V and mAh; level 0 counts as 1 for the full capacity. */
    @Test
    fun batteryFiguresComeFromTheLatestBroadcast() {
        battery(level = 0, tenthsOfDegree = 455, millivolts = 3650, BatteryManager.BATTERY_HEALTH_OVERHEAT, 1_500_000)
        // var, because the screen is launched again after the second broadcast.
        var about = Screens.launch(BatteryAboutActivity::class.java)
        assertEquals("45.5 °C", about.text(R.id.temperature))
        assertEquals("3.65 V", about.text(R.id.voltage))
        // Level 0 is taken as 1: 1500 / 1 × 100 = 150000.
        assertEquals("150000 mAh", about.text(R.id.totalCap))
        assertEquals("9", about.text(R.id.hh))
        assertEquals(app.getString(R.string.bat_state_overheat), about.text(R.id.health))

        // Battery waits 600 ms again, so this second broadcast is taken and not dropped by the 500
        // ms limit.
        battery(level = 50, tenthsOfDegree = 300, millivolts = 3900, BatteryManager.BATTERY_HEALTH_UNKNOWN, 1_500_000)
        // A new launch reads the latest sticky broadcast.
        about = Screens.launch(BatteryAboutActivity::class.java)
        assertEquals("50% ${app.getString(R.string.available)}", about.text(R.id.available))
        // 1500 / 50 = 30, and 30 × 100 = 3000.
        assertEquals("3000 mAh", about.text(R.id.totalCap))
        // Unknown health is shown with the "normal" text.
        assertEquals(app.getString(R.string.normal), about.text(R.id.health))
    }
}
