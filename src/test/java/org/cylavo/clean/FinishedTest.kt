/*
 * Robolectric tests of FinishedActivity: the interstitial that covers the result, the cards hidden
 * by an id list or by the intent action, the buttons that open the tools, where back leads, and
 * the rating box. Each test first zeroes the last interstitial time, so an ad shown by an earlier
 * test cannot suppress one here. open builds the intent from an action, which may be null, and
 * optional extras; Screens.idle and Screens.showingDialog move time and find the ad dialog.
 */
package org.cylavo.clean

import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.willy.ratingbar.BaseRatingBar
import org.cylavo.clean.Screens.clickButton
import org.cylavo.clean.activities.AppManagerActivity
import org.cylavo.clean.activities.BatteryScannerActivity
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.activities.large_file.LargeFileScannerActivity
import org.cylavo.clean.ads.AdTimes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/** Issue 8.1: the result screen the scans open, its interstitial, cards, figures, buttons and rating box. */
@RunWith(HostRunner::class)
class FinishedTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Before
    fun setUp() {
        AdTimes.lastInterstitialTime = 0L
        ShadowChoreographer.setPaused(true)
    }


    /** Started as CommonScanActivity starts it after a scan (action carried over from the scan). */
    private fun open(action: String?, extras: Intent.() -> Unit = {}): FinishedActivity =
        Screens.launch(FinishedActivity::class.java, Intent().setAction(action).apply(extras))

    @Test
    fun resultShowsAfterTheInterstitialAndItsButtonsOpenTheTools() {
        // The boost shortcut action hides the boost card and leaves the clean card, as checked
        // below.
        val finished = open("shortcut_boost_4x2") {
            putExtra("title", "Boosted")
            putExtra("sub_title", "RAM freed")
        }
        // The scan before it has loaded the interstitial.
        finished.interstitialAdManager.loadAd()
        // Two seconds let the load finish and the ad show.
        Screens.idle(2000)
        val ad = Screens.showingDialog()!!
        assertEquals(View.VISIBLE, finished.binding.checkBackground.visibility)
        // Closing the ad lets the result appear; 300 ms are enough for it.
        ad.clickButton("Close")
        Screens.idle(300)

        with(finished.binding) {
            assertEquals(View.GONE, checkBackground.visibility)
            assertEquals("Boosted", title.text.toString())
            assertEquals("RAM freed", subtitle.text.toString())
            assertEquals(View.GONE, boostCard.visibility)
            assertEquals(View.VISIBLE, cleanCard.visibility)
            // Only the presence of digits is checked, since the figures depend on the device
            // state.
            assertTrue(batteryConsumeAppsTV.text.toString(), Regex("\\d+").containsMatchIn(batteryConsumeAppsTV.text))
            assertTrue(memoryUsedTV.text.toString(), Regex("\\d+%").containsMatchIn(memoryUsedTV.text))

            // nextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            for ((button, target) in listOf(
                cleanBtn to CleanerActivity::class.java,
                boostBtn to BoostActivity::class.java,
                batteryScanBtn to BatteryScannerActivity::class.java,
                largeFileScanBtn to LargeFileScannerActivity::class.java,
                appManagerBtn to AppManagerActivity::class.java,
            )) {
                button.performClick()
                assertEquals(target.name, shadowOf(finished).nextStartedActivity.component!!.className)
            }
        }
        // The tool buttons also finish the result screen.
        assertTrue(finished.isFinishing)
    }

    @Test
    fun cardsHiddenByIdsOrActionAndBackReturnsToMainFromAShortcutOrTheOffer() {
        // CleanProcessActivity's form: the clean card by id; no interstitial loaded, so no ad.
        val cleaned = open(null) { putIntegerArrayListExtra("hide_view_ids", arrayListOf(R.id.cleanCard)) }
        Screens.idle(2000)
        assertNull(Screens.showingDialog())
        assertNull(cleaned.binding.cleanCard.parent)
        assertEquals(View.VISIBLE, cleaned.binding.boostCard.visibility)
        cleaned.onBackPressed()
        // With no action, back starts nothing and only finishes the screen.
        assertNull(shadowOf(cleaned).nextStartedActivity)
        assertTrue(cleaned.isFinishing)

        // The first result screen preloaded the next interstitial: close it.
        val fromWidget = open("shortcut_clean_4x1")
        Screens.idle(2000)
        Screens.showingDialog()!!.clickButton("Close")
        Screens.idle(100)
        assertEquals(View.GONE, fromWidget.binding.cleanCard.visibility)
        assertEquals(View.VISIBLE, fromWidget.binding.boostCard.visibility)
        fromWidget.onBackPressed()
        // Back from a shortcut action goes to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(fromWidget).nextStartedActivity.component!!.className)

        // The boost chosen in the first-run offer ends on the main screen, marked as its first open.
        val fromOffer = open("startFromBoostOffer")
        Screens.idle(2000)
        fromOffer.onBackPressed()
        val toMain = shadowOf(fromOffer).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // The offer path marks the main screen with isFirstOpenMain.
        assertTrue(toMain.getBooleanExtra("isFirstOpenMain", false))
    }

    @Test
    fun fiveStarsAskForTheInAppReviewAndTheBoxStaysAwayOnceAnswered() {
        val first = open(null)
        Screens.idle(2000)
        assertEquals(View.VISIBLE, first.binding.rateBox.visibility)
        // Five stars request the in-app review and remove the box.
        first.binding.ratingBar.star(5).performClick()
        assertNull(first.binding.rateBox.parent)
        Screens.idle(1000)
        // Answering stores is_first_finished, which keeps the box away next time.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_first_finished", false))
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("requestInAppReview") })
        // The review request leaves the result screen open.
        assertFalse(first.isFinishing)

        // With is_first_finished set, the next result screen hides the box with GONE.
        assertEquals(View.GONE, open(null).binding.rateBox.visibility)
    }

    @Test
    fun fewerStarsOrCloseHideTheBoxWithoutAReview() {
        val rated = open(null)
        rated.binding.ratingBar.star(3).performClick()
        assertNull(rated.binding.rateBox.parent)
        // Clearing the default prefs brings the box back, so the close button can be tested on a
        // fresh screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        val closed = open(null)
        closed.binding.closeRateItem.performClick()
        assertNull(closed.binding.rateBox.parent)
        Screens.idle(1000)
        // Neither three stars nor closing the box requests the in-app review.
        assertFalse(ShadowLog.getLogs().any { it.msg.contains("requestInAppReview") })
    }

    /**
     * Stars are the bar's children in order: star(5) is child 4.
     */
    private fun BaseRatingBar.star(n: Int): View = getChildAt(n - 1)
}
