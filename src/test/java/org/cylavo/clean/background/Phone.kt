package org.cylavo.clean.background

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.Worker
import androidx.work.impl.WorkManagerImpl
import java.time.Duration
import java.util.concurrent.CompletableFuture
import org.cylavo.clean.MainApplication
import org.cylavo.clean.activities.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The phone around the background jobs: time passing, RAM, battery, unlocks, taps. */
internal object Phone {
    val app: MainApplication get() = ApplicationProvider.getApplicationContext()
    val prefs get() = app.prefDefaultUtil
    val shade: NotificationManager get() = app.getSystemService(NotificationManager::class.java)
    val notifications get() = shadowOf(shade)
    val hour = 60 * 60 * 1000L

    /** Lets [ms] pass on the main looper, a frame at a time. */
    fun idle(ms: Long = 200) = repeat((ms / 50).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    fun await(what: String, done: () -> Boolean) {
        repeat(200) { if (done()) return; idle(50); Thread.sleep(50) }
        fail("timed out waiting for $what")
    }

    /**
     * Frames come only as time passes (the home screen's endless pulse would keep an idling looper
     * busy forever), and the first run of the periodic work that WorkManager starts with the app
     * is over (it refreshes the same notifications), then the shade is emptied.
     */
    fun start() {
        ShadowChoreographer.setPaused(true)
        val workManager = WorkManagerImpl.getInstance(app)
        await("the first run of the periodic work") {
            listOf("opt_check_worker", "tools_update_worker").all { name ->
                workManager.getWorkInfosForUniqueWork(name).get().all {
                    workSpec(it.id.toString()).periodCount > 0
                }
            }
        }
        shade.cancelAll()
    }

    fun intervalOf(uniqueWork: String): Long {
        val workManager = WorkManagerImpl.getInstance(app)
        val id = workManager.getWorkInfosForUniqueWork(uniqueWork).get().single().id
        return workSpec(id.toString()).intervalDuration
    }

    /** WorkManager's own record of a work (its database answers off the main thread only). */
    private fun workSpec(id: String) =
        CompletableFuture.supplyAsync { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id)!! }.get()

    /** Runs [worker] once through WorkManager and waits until it has succeeded. */
    fun run(worker: Class<out Worker>) {
        val request = OneTimeWorkRequest.from(worker)
        val workManager = WorkManagerImpl.getInstance(app)
        workManager.enqueue(request)
        await("${worker.simpleName} to succeed") {
            workManager.getWorkInfoById(request.id).get().state == WorkInfo.State.SUCCEEDED
        }
        idle()
    }

    fun ram(percent: Int) = shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
        ActivityManager.MemoryInfo().apply { totalMem = 4_000_000_000; availMem = 40_000_000L * (100 - percent) }
    )

    /** A battery report as the system broadcasts it (BatteryStateManager drops reports < 500 ms apart). */
    fun battery(level: Int, celsius: Int = 25) {
        Thread.sleep(600)
        app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, celsius * 10)
        )
        idle()
    }

    /** The hour since the app was last open and the hour since the last event notification have passed. */
    fun quietPeriodsOver() {
        prefs.appLastOpenTime = System.currentTimeMillis() - 2 * hour
        prefs.lastEventNotTime = System.currentTimeMillis() - 2 * hour
    }

    fun unlock() {
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        idle()
    }

    fun startFrom(notification: Notification): String? =
        shadowOf(notification.contentIntent).savedIntent.getStringExtra("startFrom")

    fun views(remoteViews: RemoteViews): View = remoteViews.apply(app, FrameLayout(app))

    fun clearStarted() {
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * What [tap] opens: the activity it starts, followed through MainActivity (ToolsActionHandler),
     * after which the user leaves the app again.
     */
    fun opens(tap: () -> Unit): Intent {
        clearStarted()
        tap()
        idle()
        val intent = shadowOf(app).nextStartedActivity ?: return Intent()
        if (intent.component?.className != MainActivity::class.java.name) return intent
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        val opened = shadowOf(app).nextStartedActivity ?: intent
        main.pause().stop()
        idle(1000)
        return opened
    }

    fun opens(pendingIntent: PendingIntent) = opens { pendingIntent.send() }
}
