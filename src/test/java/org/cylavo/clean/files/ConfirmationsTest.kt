/*
 * Checks the confirmation dialogs: Back during a large-file scan, Back on the main screen with no
 * clean done, and a missing all-files-access permission. Each test answers with clickInDialog() by
 * button text, then checks whether the activity finishes or what it starts. Storage.setUp() runs
 * before every test.
 */
package org.cylavo.clean.files

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import org.cylavo.clean.HostRunner
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.activities.large_file.LargeFileScannerActivity
import org.cylavo.clean.files.Storage.clickInDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ConfirmationsTest {
    @Before
    fun setUp() = Storage.setUp()

    @Test
    fun backDuringAScanAsksBeforeStopping() {
        val screen = Screens.launch(LargeFileScannerActivity::class.java)
        // Each Back shows the dialog again; "Continue scanning" keeps the screen and "Stop
        // scanning" finishes it.
        screen.onBackPressed()
        clickInDialog("Continue scanning")
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        clickInDialog("Stop scanning")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun leavingWithoutACleanOffersOne() {
        val main = Screens.launch(MainActivity::class.java)
        // Back shows a dialog whose "Clean now" starts CleanerActivity and whose "Exit" finishes
        // MainActivity.
        main.onBackPressed()
        clickInDialog("Clean now")
        assertEquals(CleanerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.onBackPressed()
        clickInDialog("Exit")
        assertTrue(main.isFinishing)
    }

    @Test
    fun withoutStorageAccessTheScanAsksForIt() {
        // Without access, every CleanerActivity launch asks first; "Cancel" closes the screen.
        Storage.allFilesAccess(false)
        val refused = Screens.launch(CleanerActivity::class.java)
        clickInDialog("Cancel")
        assertTrue(refused.isFinishing)

        val asked = Screens.launch(CleanerActivity::class.java)
        clickInDialog("Ok")
        // "Ok" opens the system's all-files-access screen for this package, as an activity for
        // result.
        val settings = shadowOf(asked).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:org.cylavo.clean", settings.dataString)
        // Access is granted before the result arrives, so the screen's check after RESULT_OK finds
        // it.
        Storage.allFilesAccess(true)
        shadowOf(asked).receiveResult(settings, Activity.RESULT_OK, null)
        // granted: the scan goes on to ask for Android/data
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(asked).nextStartedActivityForResult.intent.action)
    }
}
