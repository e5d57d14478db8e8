/*
 * Tests the large file screen. Files of set sizes and ages are written under the storage root,
 * LargeFileScannerActivity scans them until FileSelectionFragment shows, and the rows are read by
 * name in list order. One test ticks a row, deletes it through the confirm dialog and follows the
 * screen to FinishedActivity. The other drives the type, size and age filter dialogs and checks
 * the list after each pick.
 */
package org.cylavo.clean.files

import android.widget.ImageView
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.activities.large_file.LargeFileScannerActivity
import org.cylavo.clean.files.Storage.MB
import org.cylavo.clean.files.Storage.chooseInDialog
import org.cylavo.clean.files.Storage.closeAd
import org.cylavo.clean.files.Storage.deleteSelected
import org.cylavo.clean.files.Storage.file
import org.cylavo.clean.files.Storage.fragment
import org.cylavo.clean.files.Storage.finished
import org.cylavo.clean.files.Storage.rows
import org.cylavo.clean.files.Storage.select
import org.cylavo.clean.files.Storage.text
import org.cylavo.clean.files.Storage.view
import org.cylavo.clean.files.Storage.waitFor
import org.cylavo.clean.fragments.optimization.FileSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class LargeFilesTest {
    @Before
    fun setUp() = Storage.setUp()

    private fun scanned(): LargeFileScannerActivity {
        val screen = Screens.launch(LargeFileScannerActivity::class.java)
        // An ad may show during the scan, so each poll closes any interstitial before looking for
        // the result fragment.
        waitFor { closeAd(); screen.fragment() is FileSelectionFragment }
        return screen
    }

    private fun LargeFileScannerActivity.names() = rows().map { it.text(R.id.name) }

    /** Picks item [index] of the filter behind [button], then waits for the list to show [expected]. */
    private fun LargeFileScannerActivity.filter(button: Int, index: Int, vararg expected: String) {
        view(button)!!.performClick()
        chooseInDialog(index)
        // The timeout is swallowed so that a wrong list fails on the assertion below, which shows
        // the expected and actual names, rather than on "timed out".
        runCatching { waitFor(5) { names() == expected.toList() } }
        assertEquals(expected.toList(), names())
    }

    @Test
    fun findsFilesOver5MbAndDeletesTheSelected() {
        val report = file("Documents/report.pdf", 6 * MB)
        val kept = listOf(file("Movies/trip.mp4", 12 * MB), file("backup.zip", 60 * MB),
            file("DCIM/small.jpg", 4 * MB), file(".thumbs/cache.bin", 20 * MB), file("Android/media/x.bin", 20 * MB))

        val screen = scanned()
        // The list holds files over 5 MB, largest first: backup 60, trip 12, report 6 MB. The 4 MB
        // photo is too small, and the 20 MB files under .thumbs and Android/media are left out.
        assertEquals(listOf("backup.zip", "trip.mp4", "report.pdf"), screen.names())
        screen.select("report.pdf")
        assertEquals("Delete 6 MB", screen.text(R.id.delete))
        screen.deleteSelected()

        // Deletion ends by starting the result screen, so wait for that start before following it.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val finished = finished(screen)
        assertTrue(finished is FinishedActivity && screen.isFinishing)
        assertEquals("Cleaned 6 MB", finished.text(R.id.subtitle))
        assertFalse(report.exists())
        assertTrue(kept.all { it.exists() })
    }

    @Test
    fun filtersByTypeSizeAndAge() {
        // LICENSE has no extension: it is of the other type, with the unknown file icon
        listOf("a.apk", "song.mp3", "photo.jpg", "clip.mp4", "notes.txt", "arch.zip", "data.bin", "LICENSE")
            .forEachIndexed { i, name -> file("Files/$name", (11 + i) * MB) }
        file("Files/old.mp4", 60 * MB, daysOld = 100)
        file("Files/small.pdf", 6 * MB)
        val screen = scanned()
        // There are ten rows: the eight above, old.mp4 and the 6 MB small.pdf.
        assertEquals(10, screen.names().size)
        val licenseIcon = screen.rows().single { it.text(R.id.name) == "LICENSE" }.findViewById<ImageView>(R.id.icon)
        assertEquals(R.drawable.ic_file_unknown, shadowOf(licenseIcon.drawable).createdFromResId)

        screen.filter(R.id.typeFilter, 1, "a.apk")
        assertEquals("APK", screen.text(R.id.typeFilter))
        screen.filter(R.id.typeFilter, 2, "song.mp3")
        screen.filter(R.id.typeFilter, 3, "photo.jpg")
        screen.filter(R.id.typeFilter, 4, "old.mp4", "clip.mp4")
        screen.filter(R.id.typeFilter, 5, "notes.txt")
        screen.filter(R.id.typeFilter, 6, "arch.zip")
        // The other type holds both the extensionless LICENSE and data.bin.
        screen.filter(R.id.typeFilter, 7, "LICENSE", "data.bin")
        // "All" still leaves out what is not over the default 10 MB
        screen.filter(R.id.typeFilter, 0, "old.mp4", "LICENSE", "data.bin", "arch.zip", "notes.txt", "clip.mp4", "photo.jpg", "song.mp3", "a.apk")
        // Only the 60 MB old.mp4 passes size option 1; the 11 to 18 MB files do not.
        screen.filter(R.id.sizeFilter, 1, "old.mp4")
        screen.filter(R.id.sizeFilter, 0, "old.mp4", "LICENSE", "data.bin", "arch.zip", "notes.txt", "clip.mp4", "photo.jpg", "song.mp3", "a.apk")
        // Every file but old.mp4 was modified just now. Age option 3 keeps only the 100-day-old
        // file, and option 4 below keeps nothing.
        screen.filter(R.id.last_modify_filter, 3, "old.mp4")
        screen.filter(R.id.last_modify_filter, 4)
    }
}
