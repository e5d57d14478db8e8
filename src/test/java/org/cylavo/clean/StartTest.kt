package org.cylavo.clean

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.cylavo.clean.activities.FirstBoostOfferActivity
import org.cylavo.clean.activities.FirstScannerActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.PrivacyPoliceActivity
import org.cylavo.clean.activities.SplashActivity
import org.cylavo.clean.ads.AdTimes
import org.cylavo.clean.utils.PreferencesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Before
    fun clean() {
        PreferencesProvider.instance.edit().clear().commit()
        AdTimes.lastInterstitialTime = 0L
        ShadowChoreographer.setPaused(true)
    }

    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    /** Steps the looper until [activity] starts another activity; closes an ad dialog on the way. */
    private fun waitNext(activity: Activity, seconds: Int): Intent {
        repeat(seconds * 10) {
            idle(100)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("dialog"); it.dismiss() }
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        throw AssertionError("${activity.javaClass.simpleName} started nothing in $seconds s")
    }

    @Test
    fun firstRunGoesThroughPrivacyAndOnboardingToMain() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Screens.launch(launch)
        assertTrue(splash is SplashActivity)
        val toPrivacy = waitNext(splash, 3)
        assertEquals(PrivacyPoliceActivity::class.java.name, toPrivacy.component!!.className)
        assertTrue(splash.isFinishing)

        val privacy = Screens.launch(toPrivacy) as PrivacyPoliceActivity
        assertFalse(privacy.binding.btnStart.isEnabled)
        privacy.binding.acceptCheckBox.performClick()
        assertTrue(privacy.binding.btnStart.isEnabled)
        privacy.binding.btnStart.performClick()
        val toScanner = shadowOf(privacy).nextStartedActivity
        assertEquals(FirstScannerActivity::class.java.name, toScanner.component!!.className)
        assertTrue(privacy.isFinishing)

        val scanner = Screens.launch(toScanner)
        val toOffer = waitNext(scanner, 30)
        assertEquals(FirstBoostOfferActivity::class.java.name, toOffer.component!!.className)
        assertTrue(scanner.isFinishing)

        val offer = Screens.launch(toOffer)
        offer.findViewById<android.view.View>(R.id.skip).performClick()
        val toMain = shadowOf(offer).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(toMain.getBooleanExtra("isFirstOpenMain", false))
        val main = Screens.launch(toMain)
        idle(1000)
        assertFalse(main.isFinishing)
    }
}
