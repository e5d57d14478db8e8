package org.cylavo.clean.files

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
        main.onBackPressed()
        clickInDialog("Clean now")
        assertEquals(CleanerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.onBackPressed()
        clickInDialog("Exit")
        assertTrue(main.isFinishing)
    }
}
