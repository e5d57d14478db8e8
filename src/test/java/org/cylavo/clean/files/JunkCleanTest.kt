/*
 * Drives the junk cleaner end to end: files written under the storage root are scanned by
 * CleanerActivity, and the test reads the totals, taps Clean and follows CleanProcessActivity to
 * FinishedActivity, then checks which files are left on disk. Android/data is reached through the
 * document tree androidTreeUri, which ExternalStorageDocumentsStandIn serves from the same files.
 * The second test covers the tree request the cleaner sends on launch when it holds no grant.
 */
package org.cylavo.clean.files

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.DocumentsContract
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.activities.clean.CleanProcessActivity
import org.cylavo.clean.activities.clean.CleanViewModel
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.files.Storage.app
import org.cylavo.clean.files.Storage.file
import org.cylavo.clean.files.Storage.finished
import org.cylavo.clean.files.Storage.next
import org.cylavo.clean.files.Storage.shows
import org.cylavo.clean.files.Storage.text
import org.cylavo.clean.files.Storage.waitFor
import org.cylavo.clean.utils.result_launchers.permission.AndroidDataPermissionRequestLauncher.Companion.androidTreeUri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class JunkCleanTest {
    @Before
    fun setUp() {
        Storage.setUp()
        // Registered under the external storage documents authority, so DocumentFile reads and
        // deletes on androidTreeUri act on the files under Storage.root.
        Robolectric.setupContentProvider(ExternalStorageDocumentsStandIn::class.java, "com.android.externalstorage.documents")
    }

    @Test
    fun scansJunkShowsTotalAndCleansIt() {
        val apks = listOf(file("Download/game.apk", 3000), file("backup/old/tool.APK", 2000))
        // These must survive: APKs under a hidden folder or Android/obb are not counted, and the 1
        // KB cache is under the 10 KB cut.
        val kept = listOf(file(".hidden/x.apk", 1000), file("Android/obb/y.apk", 1000), file("Android/data/com.small/cache/tiny", 1024))
        val cache = file("Android/data/com.game/cache/blob", 20 * 1024)
        // With the grant already held, the cleaner starts no tree request (as the second test's
        // third launch shows) and scans Android/data at once.
        app.contentResolver.takePersistableUriPermission(
            androidTreeUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )

        // Without usage access the launcher apps' cache sizes are unknown: they add nothing
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED
        )

        val cleaner = Screens.launch(CleanerActivity::class.java)
        // Clean stays disabled until the scan ends, so its enabling marks the scan as done.
        waitFor { cleaner.findViewById<View>(R.id.optbutton).isEnabled }
        assertTrue(listOf(R.id.sysCacheCheckBox, R.id.appCacheCheckBox, R.id.apksCheckBox).all { cleaner.shows(it) })
        // the total counts every cache scanned, the button only the groups kept (caches over 10 KB)
        assertEquals("25.9 KB", cleaner.text(R.id.totalSize) + " " + cleaner.text(R.id.sizeType))
        assertEquals("Clean (24.9 KB)", cleaner.text(R.id.optbutton))
        // Only com.game's cache is in the view model's Android/data list; the 1 KB one from
        // com.small is left out.
        assertEquals(20 * 1024L, ViewModelProvider(cleaner)[CleanViewModel::class.java].cleanMaster.appsAndroidDataCacheList.single().size())

        cleaner.findViewById<View>(R.id.optbutton).performClick()
        val process = next(cleaner)
        assertTrue(process is CleanProcessActivity && cleaner.isFinishing)
        // CleanProcessActivity works in the background before starting the result screen, so poll
        // until it has started one.
        waitFor { shadowOf(process).peekNextStartedActivity() != null }
        val finished = finished(process)
        assertTrue(finished is FinishedActivity)
        assertEquals("Cleaned", finished.text(R.id.title))
        assertNull(finished.findViewById(R.id.cleanCard))
        assertFalse(apks.any { it.exists() } || cache.exists())
        assertTrue(kept.all { it.exists() })
    }

    @Test
    fun asksForAndroidDataAccessAndScansWhateverTheAnswer() {
        file("Download/game.apk", 3000)
        fun scanned(cleaner: CleanerActivity) = waitFor { cleaner.findViewById<View>(R.id.optbutton).isEnabled }

        val refused = Screens.launch(CleanerActivity::class.java)
        // Without a held grant, the cleaner asks for the tree as soon as it launches and keeps
        // Clean disabled until an answer comes.
        val ask = shadowOf(refused).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.action)
        assertEquals(androidTreeUri, ask.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI))
        assertFalse(refused.findViewById<View>(R.id.optbutton).isEnabled)
        // A refusal still lets the scan finish and show the APK group.
        shadowOf(refused).receiveResult(ask, Activity.RESULT_CANCELED, null)
        scanned(refused)
        assertTrue(refused.shows(R.id.apksCheckBox))

        val granted = Screens.launch(CleanerActivity::class.java)
        shadowOf(granted).receiveResult(shadowOf(granted).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(androidTreeUri))
        scanned(granted)
        val again = Screens.launch(CleanerActivity::class.java)
        // The OK answer is kept, so a later screen starts no request and scans straight away.
        assertNull(shadowOf(again).nextStartedActivityForResult)
        scanned(again)
    }
}
