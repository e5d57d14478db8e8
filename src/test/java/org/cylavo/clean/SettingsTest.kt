/*
 * Checks the settings page of MainActivity (version text, feedback mail, rating dialog, about) and
 * the policy links on AboutActivity and PrivacyPoliceActivity. settingsPage selects the profile
 * item and returns the activity with the page's view, tagged "f2". openRateDialog taps rateBtn and
 * returns the root view of the "rate_dialog" window. clickLink finds the ClickableSpan over the
 * given words, clicks it and returns the data of the ACTION_VIEW intent it started. The rating
 * tests read the "rated" and "rate_late_time" preferences the dialog writes.
 */
package org.cylavo.clean

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.willy.ratingbar.BaseRatingBar
import org.cylavo.clean.activities.AboutActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.PrivacyPoliceActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Issue 8.2: the settings page (feedback, rating, about) and the privacy and terms links. */
@RunWith(HostRunner::class)
class SettingsTest {
    /**
     * The Application built for this test.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Fetched again on each use.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Frames are paused before every test, so animations move only with the clock.
     */
    @Before
    fun setUp() = ShadowChoreographer.setPaused(true)


    private fun settingsPage(): Pair<MainActivity, View> {
        val main = Screens.launch(MainActivity::class.java)
        main.binding.bottomMenu.selectedItemId = R.id.profile
        Screens.idle(300)
        // The !! fails the test if the profile page was never created.
        return main to main.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
    }

    private fun MainActivity.openRateDialog(page: View): View {
        page.findViewById<View>(R.id.rateBtn).performClick()
        Screens.idle(300)
        // Each !! fails the test if the dialog fragment or its window is missing.
        return (supportFragmentManager.findFragmentByTag("rate_dialog") as DialogFragment).dialog!!.window!!.decorView
    }

    /** Clicks the link over [words] in [view]'s text and returns the address it opens. */
    private fun clickLink(view: TextView, words: String): Uri? {
        val text = view.text as Spanned
        // single fails unless exactly one span covers exactly these words.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == words }
        span.onClick(view)
        // The span is expected to start its intent from the activity that owns the view.
        val started = shadowOf(view.context as android.app.Activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        return started.data
    }

    @Test
    fun settingsPageButtons() {
        val (main, page) = settingsPage()
        assertEquals("Version: 1.02", page.findViewById<TextView>(R.id.version).text.toString())

        page.findViewById<View>(R.id.feedbackBtn).performClick()
        // Feedback opens a chooser wrapping a mail intent.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // SENDTO with a bare mailto: URI leaves the choice to mail apps; the address and subject
        // travel as extras.
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // Only checks that the dialog opens.
        main.openRateDialog(page)
        page.findViewById<View>(R.id.aboutBtn).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val (main, page) = settingsPage()
        val dialog = main.openRateDialog(page)
        val rate = dialog.findViewById<View>(R.id.btnRate)
        // The rate button stays disabled until a star is picked.
        assertFalse(rate.isEnabled)
        // Child 4 is the fifth star.
        dialog.findViewById<BaseRatingBar>(R.id.ratingBar).getChildAt(4).performClick()
        assertTrue(rate.isEnabled)
        rate.performClick()
        Screens.idle(300)
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(main).nextStartedActivity.data)
        // The dialog is gone and "rated" is stored.
        assertNull(main.supportFragmentManager.findFragmentByTag("rate_dialog"))
        assertTrue(prefs.getBoolean("rated", false))
    }

    @Test
    fun fewerStarsThankAndLaterIsRemembered() {
        val (main, page) = settingsPage()
        var dialog = main.openRateDialog(page)
        // Child 3 is the fourth star: thanks are shown and nothing is started.
        dialog.findViewById<BaseRatingBar>(R.id.ratingBar).getChildAt(3).performClick()
        dialog.findViewById<View>(R.id.btnRate).performClick()
        Screens.idle(300)
        assertEquals(app.getString(R.string.thanks_feedback), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(prefs.getBoolean("rated", false))

        dialog = main.openRateDialog(page)
        // Exit closes the dialog, stores a later reminder time above 0 and leaves the activity
        // open.
        dialog.findViewById<View>(R.id.btnExit).performClick()
        Screens.idle(300)
        assertNull(main.supportFragmentManager.findFragmentByTag("rate_dialog"))
        assertTrue(prefs.getLong("rate_late_time", 0L) > 0L)
        assertFalse(main.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionAndItsLinksOpenPrivacyAndTerms() {
        val about = Screens.launch(AboutActivity::class.java)
        // The about screen shows the same version text as the settings page.
        assertEquals("Version: 1.02", about.findViewById<TextView>(R.id.version).text.toString())
        val links = about.findViewById<TextView>(R.id.privacyAndTerms)
        assertEquals(Uri.parse("https://docs.example/document/privacy-policy/"), clickLink(links, "Privacy Policy"))
        assertEquals(Uri.parse("https://docs.example/document/terms-of-use"), clickLink(links, "Terms of Use"))
    }

    @Test
    fun privacyScreenLinksOpenPrivacyAndTerms() {
        val privacy = Screens.launch(PrivacyPoliceActivity::class.java)
        // On this screen the link text is named "Terms of Service", not "Terms of Use".
        val links = privacy.binding.acceptText
        assertEquals(Uri.parse("https://docs.example/document/privacy-policy/"), clickLink(links, "Privacy Policy"))
        assertEquals(Uri.parse("https://docs.example/document/terms-of-use"), clickLink(links, "Terms of Service"))
    }
}
