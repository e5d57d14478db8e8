/*
 * Drives the phone boost screens and checks what they leave behind. Device.setUp pauses frames, so
 * runUntil advances them by letting time pass a second at a time. One test launches the boost
 * screen directly and follows it to the finished screen. The other starts at the first scanner,
 * stops at the boost offer and taps boost. After backing out of the finished screen, it checks
 * which activity the app starts next.
 */
package org.cylavo.clean.apps

import android.app.ActivityManager
import android.content.Context
import android.view.View
import androidx.preference.PreferenceManager
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.activities.FirstBoostOfferActivity
import org.cylavo.clean.activities.FirstScannerActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.apps.Device.app
import org.cylavo.clean.apps.Device.click
import org.cylavo.clean.apps.Device.runUntil
import org.cylavo.clean.apps.Device.shown
import org.cylavo.clean.apps.Device.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Phone boost, and the onboarding boost that ends in the main screen. */
@RunWith(HostRunner::class)
class BoostJobsTest {
    /**
     * Fetched from Device.app on each access. Its shadow carries the memory info the onboarding
     * test sets and records which package the boost killed.
     */
    private val activityManager get() = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Before
    fun setUp() = Device.setUp()


    @Test
    fun boostKillsTheBackgroundAppsAndShowsTheResult() {
        // Usage access is refused before launch, yet the kill count below still expects the one
        // installed app to be found.
        Device.usageAccess(false)
        Device.install("com.example.chat", "Chat")
        val boost = Screens.launch(BoostActivity::class.java)

        // Waits through up to 30 one-second steps until the finished screen is on top and its
        // checkBackground view no longer shows. runUntil fails with the top screen's name if that
        // never happens.
        val finished = boost.runUntil(30) { it is FinishedActivity && !it.shown(R.id.checkBackground) }

        // Read from the boost screen rather than the finished one. With only com.example.chat
        // installed it must read 1/1.
        assertEquals("1/1", boost.text(R.id.appKillCount))
        // The shadow ActivityManager keeps the last package passed to killBackgroundProcesses.
        assertEquals("com.example.chat", shadowOf(activityManager).backgroundPackage)
        assertEquals(app.getString(R.string.optimized), finished.text(R.id.title))
        assertEquals(app.getString(R.string.ram_freed), finished.text(R.id.subtitle))
        // Any positive stamp passes, since 0 is the default when the boost never wrote one.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("last_boost_time", 0) > 0)
    }

    @Test
    fun onboardingOffersABoostThatLandsInMain() {
        // 4 GB total with 1 GB available gives (4 − 1) / 4 = 75% used, the figure the offer screen
        // must show.
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 4_000_000_000
            availMem = 1_000_000_000
        })
        Device.install("com.example.chat", "Chat")
        val offer = Screens.launch(FirstScannerActivity::class.java).runUntil(20) { it is FirstBoostOfferActivity }
        assertEquals("75%", offer.text(R.id.ramPercent))

        offer.click(R.id.boost)
        val finished = offer.runUntil(30) { it is FinishedActivity && !it.shown(R.id.checkBackground) }
        // Leaving the finished screen is what starts the next activity, which nextStartedActivity
        // then takes from the shadow's queue.
        finished.onBackPressed()

        val main = shadowOf(finished).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Only this onboarding path is checked to mark the main screen as its first opening.
        assertTrue(main.getBooleanExtra("isFirstOpenMain", false))
    }
}
