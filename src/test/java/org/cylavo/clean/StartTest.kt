/*
 * Checks the app's start from the launcher intent on a Robolectric host, one screen at a time.
 * Each step launches an activity, acts on it, takes the intent it started (from
 * shadowOf(...).nextStartedActivity or Screens.awaitStarted) and launches that intent as the next
 * screen. A first run goes splash, privacy terms, first scanner, boost offer, main. A run with the
 * terms already accepted shows an app-open ad dialog before main, and a subscriber gets no dialog.
 * The preferences singleton and the AdTimes field carry over between tests, so freshInstall resets
 * both before each one.
 */
package org.cylavo.clean

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.cylavo.clean.Screens.awaitStarted
import org.cylavo.clean.Screens.clickButton
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.FirstBoostOfferActivity
import org.cylavo.clean.activities.FirstScannerActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.PrivacyPoliceActivity
import org.cylavo.clean.activities.SplashActivity
import org.cylavo.clean.ads.AdTimes
import org.cylavo.clean.utils.PreferencesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Issue 4: the start from the launcher, first run (privacy, onboarding) and later runs (app-open ad). */
@RunWith(HostRunner::class)
class StartTest {
    /**
     * Application context typed as MainApplication; the tests use it for the package manager and
     * the subscription preferences file.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * A getter, so each access builds a fresh launch intent; the !! fails the test if the package
     * declares no launcher activity.
     */
    private val launcher: Intent get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Before
    fun freshInstall() {
        // PreferencesProvider keeps the first test's prefs object for the whole run: clear it.
        PreferencesProvider.instance.edit().clear().commit()
        // AdTimes is an object, so its field outlives each test; zeroing it keeps one test's ad
        // timing from leaking into the next.
        AdTimes.lastInterstitialTime = 0L
        // The onboarding's endless animations must not advance the clock by themselves.
        ShadowChoreographer.setPaused(true)
    }


    @Test
    fun firstRunGoesThroughPrivacyAndOnboardingToMain() {
        val splash = Screens.launch(launcher)
        assertTrue(splash is SplashActivity)
        // The !! turns a null from awaitStarted into a test failure; the splash must have started
        // the privacy screen by then.
        val toPrivacy = splash.awaitStarted(3)!!
        assertEquals(PrivacyPoliceActivity::class.java.name, toPrivacy.component!!.className)
        assertTrue(splash.isFinishing)

        val privacy = Screens.launch(toPrivacy) as PrivacyPoliceActivity
        // With the terms unanswered, a back press must leave the privacy screen open, as the next
        // assert checks.
        privacy.onBackPressed() // the terms must be answered
        assertFalse(privacy.isFinishing)
        // The start button stays disabled until the checkbox is ticked; the next two lines check
        // that it switches.
        assertFalse(privacy.binding.btnStart.isEnabled)
        privacy.binding.acceptCheckBox.performClick()
        assertTrue(privacy.binding.btnStart.isEnabled)
        privacy.binding.btnStart.performClick()
        // nextStartedActivity takes the oldest intent the shadow recorded and removes it from the
        // queue.
        val toScanner = shadowOf(privacy).nextStartedActivity
        assertEquals(FirstScannerActivity::class.java.name, toScanner.component!!.className)
        assertTrue(privacy.isFinishing)

        // The scan ends with the interstitial stand-in; closing it opens the boost offer.
        val scanner = Screens.launch(toScanner)
        // Up to 30 units with dialogs closed as they appear; the offer intent shows up only after
        // the ad dialog is dismissed.
        val toOffer = scanner.awaitStarted(30, closeDialogs = true)!!
        assertEquals(FirstBoostOfferActivity::class.java.name, toOffer.component!!.className)
        assertTrue(scanner.isFinishing)

        val offer = Screens.launch(toOffer)
        // The RAM figure differs from host to host, so only the percent suffix is checked.
        assertTrue(offer.findViewById<TextView>(R.id.ramPercent).text.endsWith("%"))
        offer.findViewById<View>(R.id.skip).performClick()
        val toMain = shadowOf(offer).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // The isFirstOpenMain extra is how main learns this is its first opening after onboarding.
        assertTrue(toMain.getBooleanExtra("isFirstOpenMain", false))
        assertTrue(offer.isFinishing)
        val main = Screens.launch(toMain)
        // Main gets 500 of idle time and must still be running afterwards, not finished by its own
        // first-open handling.
        Screens.idle(500)
        assertFalse(main.isFinishing)
    }

    @Test
    fun boostOfferOpensBoostMarkedForTheWayBackToMain() {
        val offer = Screens.launch(FirstBoostOfferActivity::class.java)
        offer.findViewById<View>(R.id.boost).performClick()
        offer.findViewById<View>(R.id.skip).performClick() // ignored: one choice only
        val toBoost = shadowOf(offer).nextStartedActivity
        assertEquals(BoostActivity::class.java.name, toBoost.component!!.className)
        // The action string marks the boost as started from the offer, which the test name ties to
        // the way back to main.
        assertEquals("startFromBoostOffer", toBoost.action)
        // Null proves the earlier skip click started nothing after the boost choice.
        assertNull(shadowOf(offer).nextStartedActivity)
        assertTrue(offer.isFinishing)
    }

    @Test
    fun laterRunShowsTheAppOpenAdThenMain() {
        // Accepting the terms up front turns this launch into a later run.
        PreferencesProvider.instance.edit().putBoolean("privacy_police_accepted", true).commit()
        val splash = Screens.launch(launcher)
        Screens.idle(1200)
        val ad = Screens.showingDialog()!!
        // After 1200 of idle time the ad is on screen and the splash has not moved on yet; main
        // waits for the ad.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Closing the ad is what lets the splash start main, as checked after a short idle.
        ad.clickButton("Close")
        Screens.idle(100)
        assertFalse(ad.isShowing)
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun subscriberGoesStraightToMain() {
        PreferencesProvider.instance.edit().putBoolean("privacy_police_accepted", true).commit()
        // has_subscription set in the "subscription" preferences file is what the splash reads as
        // a paid user here.
        app.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit().putBoolean("has_subscription", true).commit()
        val splash = Screens.launch(launcher)
        val toMain = splash.awaitStarted(3)!!
        // A subscriber sees no dialog at all, not even briefly before main.
        assertNull(Screens.showingDialog())
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
