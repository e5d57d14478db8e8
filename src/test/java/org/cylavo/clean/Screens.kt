package org.cylavo.clean

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs activities the way the system would: each activity an app starts is created in turn. */
object Screens {
    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(ApplicationProvider.getApplicationContext(), cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(ApplicationProvider.getApplicationContext(), cls)).setup().get()

    /** Lets time pass on the main looper; returns the activity started last, created, or [this]. */
    fun Activity.followFor(seconds: Long): Activity {
        var current = this
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
            val next = shadowOf(current).nextStartedActivity ?: shadowOf(current.application).nextStartedActivity
            if (next?.component != null) current = launch(next)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return current
    }

    /** Lets [ms] pass on the main looper in 100 ms steps, giving real threads (Dispatchers.IO) time between. */
    fun idle(ms: Long) = repeat((ms / 100).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    /** The dialog on screen (e.g. the ad stand-in's), or null. */
    fun showingDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Lets up to [seconds] pass until [this] starts an activity and returns its intent (null if none);
     * with [closeDialogs], each dialog that shows on the way (an ad) is closed as a user would.
     */
    fun Activity.awaitStarted(seconds: Long, closeDialogs: Boolean = false): Intent? {
        repeat((seconds * 10).toInt()) {
            idle(100)
            if (closeDialogs) showingDialog()?.dismiss()
            shadowOf(this).nextStartedActivity?.let { return it }
        }
        return null
    }

    /** Clicks the button labelled [text] in this dialog (e.g. the ad stand-in's "Close"). */
    fun Dialog.clickButton(text: String) {
        fun find(v: View): Button? = when (v) {
            is Button -> v.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(window!!.decorView)!!.performClick()
    }
}
