/*
 * Checks that the scan images of FirstScannerActivity, CleanProcessActivity and
 * AppInstallScannerActivity keep moving while the screen runs, and stop changing once it is
 * destroyed.
 */
package org.cylavo.clean

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.cylavo.clean.activities.AppInstallScannerActivity
import org.cylavo.clean.activities.FirstScannerActivity
import org.cylavo.clean.activities.clean.CleanProcessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The first scan, clean and new-app scan screens turn their images without end, but only while they live. */
@RunWith(HostRunner::class)
class ScanAnimationsTest {
    @Test
    fun scanAnimationsEndWithTheirScreen() {
        // Frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        endsWithScreen(Robolectric.buildActivity(FirstScannerActivity::class.java), R.id.scanImg) { it.translationY }
        endsWithScreen(Robolectric.buildActivity(CleanProcessActivity::class.java), R.id.progressImg) { it.rotation }
        // The package_name extra names the app's own package, so the scanner is given a package
        // that is installed.
        val newApp = Intent(app, AppInstallScannerActivity::class.java).putExtra("package_name", app.packageName)
        endsWithScreen(Robolectric.buildActivity(AppInstallScannerActivity::class.java, newApp), R.id.scanImg, R.id.progressImg) { it.rotation }
    }

    /**
     * Reads each view's value, lets 300 ms pass and requires every value to have changed; then,
     * after pause, stop and destroy, the values may not change over 3 more seconds.
     */
    private fun endsWithScreen(screen: ActivityController<out Activity>, vararg ids: Int, value: (View) -> Float) {
        val activity = screen.setup().get()
        val views = ids.map { activity.findViewById<View>(it) }
        val start = views.map(value)
        Screens.idle(300)
        views.map(value).forEachIndexed { i, now -> assertNotEquals("running", start[i], now) }
        screen.pause().stop().destroy()
        val end = views.map(value)
        Screens.idle(3000)
        assertEquals(end, views.map(value))
    }
}
