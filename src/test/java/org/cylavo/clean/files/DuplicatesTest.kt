/*
 * Checks the duplicate-file scanner on equal files made through Storage. setUp() makes two groups,
 * a and b, plus three files that must not be grouped. scanned() launches the scanner and waits,
 * closing any ad, until the selection fragment shows. The tests read rows and their check boxes
 * through ticked(). They cover the default pick, the four rules in the selection dialog, the
 * preview dialog's View action, deletion, and the totals on the finished screen. Sizes are in
 * units of 1024 bytes: 2000 bytes is "2 KB" or 1.95 KB, and 4000 bytes is "3.9 KB".
 */
package org.cylavo.clean.files

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.activities.duplicates.DuplicateFileScannerActivity
import org.cylavo.clean.files.Storage.chooseInDialog
import org.cylavo.clean.files.Storage.clickInDialog
import org.cylavo.clean.files.Storage.inDialog
import org.cylavo.clean.files.Storage.closeAd
import org.cylavo.clean.files.Storage.deleteSelected
import org.cylavo.clean.files.Storage.file
import org.cylavo.clean.files.Storage.fragment
import org.cylavo.clean.files.Storage.finished
import org.cylavo.clean.files.Storage.rows
import org.cylavo.clean.files.Storage.shows
import org.cylavo.clean.files.Storage.text
import org.cylavo.clean.files.Storage.view
import org.cylavo.clean.files.Storage.waitFor
import org.cylavo.clean.fragments.optimization.DuplicateFileSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class DuplicatesTest {
    /** Two groups of the same size and extension, oldest first; then files that are no one's duplicate. */
    private lateinit var a: List<java.io.File>
    private lateinit var b: List<java.io.File>
    private lateinit var others: List<java.io.File>

    @Before
    fun setUp() {
        Storage.setUp()
        // Each file in a shares fill 1 and each in b shares fill 2; within a group the older file
        // is 3 or 5 days old and the newer 1 or 2.
        a = listOf(file("Documents/a.txt", 1000, fill = 1, daysOld = 3), file("Backup/a-copy.txt", 1000, fill = 1, daysOld = 1))
        b = listOf(file("Backup/b-copy.txt", 1000, fill = 2, daysOld = 5), file("Documents/b.txt", 1000, fill = 2, daysOld = 2))
        // a.log has a's fill and size but another extension, and .trash/a.txt matches a.txt in
        // name, size and fill; neither may appear among the rows.
        others = listOf(file("Documents/c.txt", 1000, fill = 3), file("Backup/a.log", 1000, fill = 1), file(".trash/a.txt", 1000, fill = 1))
    }

    private fun scanned(): DuplicateFileScannerActivity {
        val screen = Screens.launch(DuplicateFileScannerActivity::class.java)
        // closeAd() runs on every poll, since an ad may come up at any point of the scan.
        waitFor { closeAd(); screen.fragment() is DuplicateFileSelectionFragment }
        return screen
    }

    private fun DuplicateFileScannerActivity.ticked() =
        rows().filter { it.findViewById<CompoundButton>(R.id.check).isChecked }.map { it.text(R.id.name) }.toSet()

    @Test
    fun groupsEqualFilesKeepsTheNewestAndDeletesTheRest() {
        val screen = scanned()
        assertTrue(screen.shows(R.id.selection))
        val rows = screen.rows()
        // Rows hold exactly the four files of a and b; the unique file, the other extension and
        // the .trash copy are all left out.
        assertEquals((a + b).map { it.name }.toSet(), rows.map { it.text(R.id.name) }.toSet())
        // each group ends with a separator, so two groups of equal size are drawn apart
        assertEquals(listOf(false, true, false, true), rows.map { it.findViewById<View>(R.id.bottomPlace).visibility == View.VISIBLE })
        // By default the older file of each group is ticked: a.txt (3 days) over a-copy.txt (1
        // day), b-copy.txt (5 days) over b.txt (2 days).
        assertEquals(setOf("a.txt", "b-copy.txt"), screen.ticked())
        assertEquals("Delete 2 KB", screen.text(R.id.delete))

        screen.deleteSelected()
        // Deletion ends by starting the next activity, so the test waits for it before reading the
        // finished screen.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val finished = finished(screen)
        assertTrue(finished is FinishedActivity)
        // 2 × 1000 bytes = 2000, / 1024 = 1.95 KB.
        assertEquals("Cleaned 1.95 KB", finished.text(R.id.subtitle))
        assertFalse(a[0].exists() || b[0].exists())
        assertTrue(a[1].exists() && b[1].exists() && others.all { it.exists() })
    }

    @Test
    fun selectionRulesAndPreview() {
        val screen = scanned()
        // Opens the selection dialog and picks the rule at index.
        fun rule(index: Int) {
            screen.findViewById<View>(R.id.selection).performClick()
            chooseInDialog(index)
        }
        // Rule 1 ticks the newer file of each group instead.
        rule(1)
        assertEquals(setOf("a-copy.txt", "b.txt"), screen.ticked())
        // Rule 2 ticks all four: 4000 / 1024 = 3.9 KB.
        rule(2)
        assertEquals(setOf("a.txt", "a-copy.txt", "b.txt", "b-copy.txt"), screen.ticked())
        assertEquals("Delete 3.9 KB", screen.text(R.id.delete))
        // Rule 3 ticks none, which disables Delete.
        rule(3)
        assertEquals(emptySet<String>(), screen.ticked())
        assertFalse(screen.view(R.id.delete)!!.isEnabled)
        // Rule 0 brings back the default pick.
        rule(0)
        assertEquals(setOf("a.txt", "b-copy.txt"), screen.ticked())

        // Tapping a row opens a dialog that shows the file's full path.
        screen.rows().first { it.text(R.id.name) == "b.txt" }.performClick()
        assertNotNull(inDialog(b[1].path))
        clickInDialog("View")
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The file is offered as a content URI from the app's provider, not as a file path.
        assertEquals(Uri.parse("content://org.cylavo.clean.provider/external_files/Documents/b.txt"), view.data)
        // Masked so only the read-grant bit is checked, whatever other flags are set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
