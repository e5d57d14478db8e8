/*
 * Robolectric tests that drive the splash and result screens through their ad flows and check the
 * shown dialog, the analytics event names, the next started activity and SPC log lines. Before
 * each test, state left by earlier tests that would block or skew an ad is reset. Time moves only
 * through idle, which steps the main looper in 100 ms slices, and close finds the ad dialog's
 * Close button by walking its view tree and clicks it.
 */
package org.cylavo.clean

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.time.Duration
import org.cylavo.clean.Screens.followFor
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.SplashActivity
import org.cylavo.clean.ads.AdTimes
import org.cylavo.clean.ads.PaidListener
import org.cylavo.clean.utils.PreferencesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The app-open, interstitial and native ads through the Mobile Ads stand-in. */
@RunWith(HostRunner::class)
class AdsTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * A getter, so each read lists the events logged so far; only their names are compared.
     */
    private val events get() = Firebase.analytics.loggedEvents.map { it.name }
    /**
     * Every result screen here gets the title "Done", which the asserts read back from the
     * binding.
     */
    private val result = Intent(app, FinishedActivity::class.java).putExtra("title", "Done")

    @Before
    fun returningUser() {
        // Process-wide state of earlier tests is reset; the privacy screen was accepted before.
        Firebase.analytics.loggedEvents.clear()
        // Zeroed so an interstitial shown by an earlier test does not count towards the gap
        // between interstitials.
        AdTimes.lastInterstitialTime = 0
        // commit writes synchronously, so the flag is stored before any screen is launched.
        PreferencesProvider.instance.edit().putBoolean("privacy_police_accepted", true).commit()
    }

    @Test
    fun appOpenAdOnSplashThenMain() {
        val splash = Screens.launch(SplashActivity::class.java)
        // Two seconds let the splash load and show its app-open ad.
        idle(2)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertTrue("ad_show_appopen" in events)
        // No activity started yet: the move to the main screen waits for the ad to close.
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        close(ad)
        idle(1)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun interstitialAndNativeAdOnResultScreen() {
        // Nothing loaded yet: the result shows at once and an interstitial is loaded for next time.
        val first = Screens.launch(FinishedActivity::class.java, result).apply { followFor(3) }
        assertEquals("Done", first.binding.title.text.toString())
        assertEquals(View.VISIBLE, first.binding.nativeAd.adTemplate.visibility)

        // The next result screen shows it first; the result follows once the ad is closed.
        val second = Screens.launch(FinishedActivity::class.java, result).apply { followFor(3) }
        // The interstitial the first result screen loaded.
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertTrue("ad_show_inter" in events)
        // checkBackground stays visible while the ad covers the result.
        assertEquals(View.VISIBLE, second.binding.checkBackground.visibility)
        close(ad)
        assertEquals("Done", second.binding.title.text.toString())

        // Within 20 s of that ad the next result screen shows none.
        val third = Screens.launch(FinishedActivity::class.java, result).apply { followFor(3) }
        // The latest dialog is still the closed ad, so no new ad dialog was created.
        assertEquals(ad, ShadowDialog.getLatestDialog())
        assertEquals("Done", third.binding.title.text.toString())
    }

    @Test
    fun interstitialThatFailsToShowIsReplaced() {
        val screen = Screens.launch(FinishedActivity::class.java, result).apply { followFor(3) }
        // Cleared so the SPC lines checked below come only from the reload after the failed show.
        ShadowLog.clear()
        // A closing screen can't show the loaded ad: the result goes on and a new ad is loaded.
        screen.finish()
        var closed = false
        // closed turns true even though the ad never appeared.
        screen.interstitialAdManager.show(screen) { closed = true }
        idle(1)
        assertTrue(closed)
        assertTrue("ad_show_inter_onAdFailedToShowFullScr" in events)
        // Exactly one new load, started and finished.
        assertEquals(listOf("load start", "onAdLoaded!"), ShadowLog.getLogsForTag("SPC").map { it.msg })
    }

    @Test
    fun subscriberSeesNoAds() {
        // Written straight into the subscription prefs; with it set, no ad event may be logged
        // below.
        app.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit().putBoolean("has_subscription", true).commit()
        val splash = Screens.launch(SplashActivity::class.java)
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Two rounds: without a subscription the first would load an interstitial and the second
        // would show it.
        repeat(2) {
            val finished = Screens.launch(FinishedActivity::class.java, result).apply { followFor(3) }
            assertEquals("Done", finished.binding.title.text.toString())
            assertEquals(View.GONE, finished.binding.nativeAd.root.visibility)
        }
        // The message lists every logged event if the check fails.
        assertFalse(events.toString(), events.any { it.startsWith("ad_show") })
    }

    @Test
    fun paidEventsGoToAnalytics() {
        val listener = PaidListener("unit", null)
        // 0.004 each: revenue every time; ROAS once the sum reaches 0.01. Above 1.0 counts as 0.
        repeat(3) { listener.onPaidEvent(AdValue(1, "USD", 4_000)) }
        listener.onPaidEvent(AdValue(1, "USD", 1_500_000))
        val logged = Firebase.analytics.loggedEvents
        // Four events for four calls, with ad_roas third.
        assertEquals(listOf("ad_revenue", "ad_revenue", "ad_roas", "ad_revenue"), logged.map { it.name })
        assertEquals(0.004, logged[0].params!!.getDouble("value"), 1e-9)
        assertEquals("unit", logged[0].params!!.getString("adunitid"))
        // 0.012 is the sum of the three 0.004 values.
        assertEquals(0.012, logged[2].params!!.getDouble("value"), 1e-6)
    }

    /**
     * One second is ten 100 ms looper steps; the 5 ms real sleep gives other threads time to post
     * back to the main looper.
     */
    private fun idle(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    private fun close(ad: Dialog) {
        fun buttons(view: View): List<Button> = when (view) {
            is Button -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
            else -> emptyList()
        }
        // single fails unless exactly one button reads Close.
        buttons(ad.window!!.decorView).single { it.text == "Close" }.performClick()
    }
}
