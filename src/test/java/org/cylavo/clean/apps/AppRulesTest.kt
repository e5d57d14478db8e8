/*
 * Checks how AppsMaster picks the apps it treats as running and how it sums foreground usage, on
 * apps and usage events the test sets up through Device. setUp prepares Device and takes the
 * AppsMaster of a launched AppManagerActivity. launched() runs findLaunchedApps to the end and
 * then reads the launchedApps list it fills. Each test switches usage access on or off first,
 * because that decides which rule AppsMaster follows.
 */
package org.cylavo.clean.apps

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import common.optimization.data.AppsMaster
import kotlinx.coroutines.runBlocking
import org.cylavo.clean.HostRunner
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.AppManagerActivity
import org.cylavo.clean.apps.Device.app
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Which apps the boost, battery and CPU scans take as running, and what usage time counts. */
@RunWith(HostRunner::class)
class AppRulesTest {
    /**
     * Set in setUp before each test from the app manager screen.
     */
    private lateinit var apps: AppsMaster


    @Before
    fun setUp() {
        Device.setUp()
        // Uses the AppsMaster the live app manager screen holds, not one the test builds.
        apps = Screens.launch(AppManagerActivity::class.java).appsMaster
    }

    /**
     * The suspend call's return value is dropped; the answer is read from launchedApps after it,
     * as package names.
     */
    private fun launched() = runBlocking { apps.findLaunchedApps() }.let { apps.launchedApps.map { it.packageName } }

    @Test
    fun withUsageAccessTheAppsResumedLastAreTakenInOrderThenTheLargest() {
        Device.usageAccess(true)
        Device.install("com.example.chat", size = 1000)
        Device.install("com.example.maps", size = 3000)
        Device.install("com.example.mail", size = 2000)
        Device.install("com.example.notes", size = 500)
        Device.install("com.android.phone", system = true)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        usage.addEvent("com.example.chat", now - 5000, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.android.phone", now - 4000, UsageEvents.Event.ACTIVITY_RESUMED)
        // The app's own package and the system phone app are resumed too, yet neither is in the
        // expected list.
        usage.addEvent(app.packageName, now - 3500, UsageEvents.Event.ACTIVITY_RESUMED)
        // Notes is only paused, never resumed, so it comes in with the size fill after Mail (500
        // is less than 2000).
        usage.addEvent("com.example.notes", now - 3000, UsageEvents.Event.ACTIVITY_PAUSED)
        usage.addEvent("com.example.maps", now - 2000, UsageEvents.Event.ACTIVITY_RESUMED)
        // Chat is resumed twice but listed once, at the place of its first event.
        usage.addEvent("com.example.chat", now - 1000, UsageEvents.Event.ACTIVITY_RESUMED)

        // Resumed ones first as they first appear; fewer than 10, so the largest others fill in.
        assertEquals(listOf("com.example.chat", "com.example.maps", "com.example.mail", "com.example.notes"), launched())
    }

    @Test
    fun withoutUsageAccessTheNewestInstalledAppsStandIn() {
        Device.usageAccess(false)
        val now = System.currentTimeMillis()
        Device.install("com.example.old", modified = now - 3_600_000)
        Device.install("com.example.new", modified = now - 60_000)
        // The system app is the newest by modified time and is still left out.
        Device.install("com.android.phone", system = true, modified = now)

        // Newest first: modified one minute ago comes before one hour ago.
        assertEquals(listOf("com.example.new", "com.example.old"), launched())
    }

    /** Foreground time is summed per app; a second or less, system apps and unknown packages don't count. */
    @Test
    fun usageTimeCountsUserAppsUsedMoreThanASecond() {
        Device.usageAccess(true)
        Device.install("com.example.chat", "Chat")
        Device.install("com.example.maps", "Maps")
        Device.install("com.example.blink", "Blink")
        Device.install("com.android.phone", "Phone", system = true)
        val daily = UsageStatsManager.INTERVAL_DAILY
        Device.usedFor(daily, "com.example.chat", 60_000)
        Device.usedFor(daily, "com.example.maps", 90_000)
        // A second entry for Chat adds to the first: 60 000 plus 45 000 gives the 105 000 expected
        // below.
        Device.usedFor(daily, "com.example.chat", 45_000)
        // Exactly 1000 ms is not more than a second, so Blink is dropped.
        Device.usedFor(daily, "com.example.blink", 1000)
        Device.usedFor(daily, "com.android.phone", 600_000)
        // Usage for a package that is not installed is ignored.
        Device.usedFor(daily, "com.example.removed", 600_000)
        // The query window starts one minute back.
        val from = System.currentTimeMillis() - 60_000

        val used = runBlocking { apps.findUsageApps(from, daily) }
        assertEquals(listOf("Chat" to 105_000L, "Maps" to 90_000L), used.map { it.name to it.usageTime })

        Device.usageAccess(false)
        // Without usage access, the same query returns an empty list rather than stale totals.
        assertEquals(emptyList<Any>(), runBlocking { apps.findUsageApps(from, daily) })
    }
}
