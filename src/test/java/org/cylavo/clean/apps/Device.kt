package org.cylavo.clean.apps

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.cylavo.clean.MainApplication
import org.cylavo.clean.Screens.followFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** What the tests put on the simulated phone: installed apps, usage access, and helpers to run screens. */
object Device {
    val app: MainApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Frames come only as the test lets time pass, every 100 ms: the screens here animate without
     * end, and a choreographer that moves the clock by itself would never let the looper go idle.
     */
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100))
        // A phone has shared storage; Environment.isExternalStorageManager reads its first volume.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /** Installs [pkg] with a real APK file of [size] bytes in a folder of its own. */
    fun install(
        pkg: String,
        label: String = pkg.substringAfterLast('.'),
        system: Boolean = false,
        permissions: Array<String>? = null,
        size: Int = 1000,
        modified: Long = 0L,
    ): PackageInfo {
        val apk = File(Files.createTempDirectory(pkg).toFile(), "base.apk")
        apk.writeBytes(ByteArray(size))
        if (modified > 0) apk.setLastModified(modified)
        val info = PackageInfo().apply {
            packageName = pkg
            requestedPermissions = permissions
            lastUpdateTime = 1_600_000_000_000L
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
                sourceDir = apk.path
                publicSourceDir = apk.path
            }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        pm.setApplicationIcon(pkg, ColorDrawable(Color.BLUE))
        // A launcher activity, so the package has a launch intent.
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        return info
    }

    /** Grants or refuses usage access, the AppOps mode the app reads. */
    fun usageAccess(allowed: Boolean) = appOp(AppOpsManager.OPSTR_GET_USAGE_STATS, allowed)

    /** Grants or refuses all-files access (what Environment.isExternalStorageManager reads). */
    fun storageAccess(allowed: Boolean) = appOp(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, allowed)

    private fun appOp(op: String, allowed: Boolean) {
        val mode = if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(op, Process.myUid(), app.packageName, mode)
    }

    /** Adds [millis] of foreground time for [pkg] in the last second, to the stats of [interval]. */
    fun usedFor(interval: Int, pkg: String, millis: Long) {
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            interval,
            UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 1000)
                .setLastTimeStamp(now).setTotalTimeInForeground(millis).build()
        )
    }

    /** Waits (real time, at most [seconds]) for work on background threads to show. */
    fun waitFor(seconds: Int = 5, done: () -> Boolean) {
        repeat(seconds * 20) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        check(done()) { "not done after $seconds s" }
    }

    /** Closes the stand-in interstitial ("Ad" dialog) if one is showing, as a user would. */
    fun closeAds() {
        ShadowDialog.getShownDialogs().filter { it.javaClass == Dialog::class.java && it.isShowing }
            .forEach { it.dismiss() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Follows the screens the app opens for up to [seconds], closing ads on the way, until
     * [done] holds for the screen on top.
     */
    fun Activity.runUntil(seconds: Int, done: (Activity) -> Boolean): Activity {
        var current = this
        repeat(seconds) {
            if (done(current)) return current
            current = current.followFor(1)
            closeAds()
        }
        check(done(current)) { "still on ${current.javaClass.simpleName} after $seconds s" }
        return current
    }

    /** Lets [millis] of simulated time pass on the main looper (frames, delays, posted work). */
    fun idle(millis: Long = 500) {
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
    fun Activity.text(id: Int): String = window.decorView.text(id)
    fun Activity.shown(id: Int): Boolean = findViewById<View>(id)?.isShown == true
    fun Activity.click(id: Int) = check(findViewById<View>(id).performClick())

    /** The rows a list shows on screen, once its changes have settled. */
    fun Activity.rows(recyclerId: Int): List<View> = window.decorView.rows(recyclerId)

    fun View.rows(recyclerId: Int): List<View> {
        idle(1000)
        val recycler = findViewById<RecyclerView>(recyclerId)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }
}
