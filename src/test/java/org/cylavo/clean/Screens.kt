package org.cylavo.clean

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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
}
