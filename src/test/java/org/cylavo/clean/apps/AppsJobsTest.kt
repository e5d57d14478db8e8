/*
 * Tests app-management screens on apps installed through Device: the app manager list and its
 * uninstall, the uninstall callback, the scan of a newly installed app opened from main, the
 * sensitive-permission scan and the permission-grant screen. Most flows pass through
 * confirmUninstall. It confirms the app's uninstall dialog, checks the ACTION_DELETE request,
 * removes the package or not, and hands the result back, as the system uninstaller would. Screens
 * are stepped with runUntil, which returns the next screen that matches its predicate, and with
 * Device.idle. Results that go back to a calling screen are passed with receiveResult.
 */
package org.cylavo.clean.apps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import common.optimization.data.AppUninstallMaster
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.AppInstallScannerActivity
import org.cylavo.clean.activities.AppManagerActivity
import org.cylavo.clean.activities.AppPermissionsInfoActivity
import org.cylavo.clean.activities.AppSensitivePermActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.ManagePermissionActivity
import org.cylavo.clean.apps.Device.app
import org.cylavo.clean.apps.Device.click
import org.cylavo.clean.apps.Device.rows
import org.cylavo.clean.apps.Device.runUntil
import org.cylavo.clean.apps.Device.shown
import org.cylavo.clean.apps.Device.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App manager, the scan of a newly installed app, sensitive permissions and the permission screen. */
@RunWith(HostRunner::class)
class AppsJobsTest {

    /**
     * Every test starts from Device.setUp.
     */
    @Before
    fun setUp() = Device.setUp()


    /** Confirms the uninstall dialog, then plays the system uninstaller: [remove] or cancel. */
    private fun confirmUninstall(screen: FragmentActivity, pkg: String, remove: Boolean) {
        // Idle first so the dialog fragment is committed before the tag lookup; the cast fails if
        // no dialog has that tag.
        Device.idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("uninstall_dialog") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.positiveBtn).performClick()
        Device.idle()
        // The uninstaller must be started for a result, since the screen acts only when the result
        // comes back.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_DELETE, request.intent.action)
        assertEquals("package:$pkg", request.intent.dataString)
        // The package is deleted before the result is delivered, so the screen sees it gone when
        // it checks.
        if (remove) shadowOf(app.packageManager).deletePackage(pkg)
        // A cancelled uninstall leaves the package installed and returns RESULT_CANCELED.
        shadowOf(screen).receiveResult(request.intent, if (remove) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        Device.idle()
    }

    @Test
    fun appManagerListsAppsAndUninstallsTheSelectedOne() {
        Device.install("com.example.chat", "Chat")
        Device.install("com.example.maps", "Maps")
        Device.install("com.android.phone", "Phone", system = true)
        val manager = Screens.launch(AppManagerActivity::class.java)
        // A hidden progress bar marks the end of the list load.
        Device.waitFor { !manager.shown(R.id.progressBar) }
        val chat = manager.rows(R.id.recycler).single { it.text(R.id.name) == "Chat" }
        // The system phone app is not listed, only the two user apps.
        assertEquals(listOf("Chat", "Maps"), manager.rows(R.id.recycler).map { it.text(R.id.name) }.sorted())
        // With no row selected, uninstall is disabled.
        assertFalse(manager.findViewById<View>(R.id.uninstall).isEnabled)

        chat.performClick()
        manager.click(R.id.uninstall)
        confirmUninstall(manager, "com.example.chat", remove = true)

        // After the uninstall the list is reloaded and only Maps is left.
        assertEquals(listOf("Maps"), manager.rows(R.id.recycler).map { it.text(R.id.name) })
        // The removed app was the selection, so uninstall is disabled again.
        assertFalse(manager.findViewById<View>(R.id.uninstall).isEnabled)
    }

    /** Each uninstall run reports its end, also one that finds nothing installed right after another. */
    @Test
    fun everyUninstallRunReportsItsEnd() {
        val manager = Screens.launch(AppManagerActivity::class.java)
        var ends = 0
        val callback = object : AppUninstallMaster.UninstallCallback {
            // The package is not installed, so each run finds nothing to remove.
            override fun uninstall(packageName: String) = Unit
            override fun uninstallFinish() { ends++ }
        }
        // Two runs back to back: the second must report its end just like the first.
        repeat(2) {
            manager.uninstallMaster.uninstallApps(listOf("com.example.gone"), callback)
            Device.idle()
        }
        assertEquals(2, ends)
    }

    @Test
    fun newAppIsScannedThenItsPermissionsShown() {
        // READ_CONTACTS counts as sensitive and INTERNET as normal, which gives the 1 and 1
        // checked below.
        Device.install("com.example.game", "Game", permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET))
        // The notification of a new install opens the main screen with these extras.
        val main = Screens.launch(Intent(app, MainActivity::class.java)
            .putExtra("startFrom", "optimize_install").putExtra("package_name", "com.example.game"))
        // Main reads the startFrom and package_name extras and opens the install scanner.
        val scanner = main.runUntil(2) { it is AppInstallScannerActivity }

        val info = scanner.runUntil(15) { it is AppPermissionsInfoActivity }

        assertTrue(scanner.isFinishing)
        assertEquals("Game", info.text(R.id.appName))
        // One sensitive and one normal permission, from the two requested.
        assertEquals("1", info.text(R.id.sensPermSize))
        assertEquals("1", info.text(R.id.normPermSize))
        // The list shows the permission's short name with spaces for underscores, e.g.
        // READ_CONTACTS as "READ CONTACTS".
        assertEquals(listOf("READ CONTACTS"), info.rows(R.id.sensPermRecycler).map { it.text(R.id.name) })
    }

    @Test
    fun newAppScanWithoutAPackageGoesToMain() {
        val scanner = Screens.launch(AppInstallScannerActivity::class.java)
        // With no package_name extra, the scanner has nothing to scan and starts main straight
        // away.
        assertEquals(MainActivity::class.java.name, shadowOf(scanner).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun sensitivePermissionScanListsAppsThatAskForThem() {
        Device.install("com.example.spy", "Spy", permissions = arrayOf(
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS, Manifest.permission.INTERNET))
        Device.install("com.example.calc", "Calc", permissions = arrayOf(Manifest.permission.INTERNET))
        val scan = Screens.launch(AppSensitivePermActivity::class.java)

        scan.runUntil(15) { it.shown(R.id.apps_size) }
        // Only Spy counts; Calc asks for INTERNET alone, which is not sensitive.
        assertEquals("1", scan.text(R.id.apps_size))
        val row = scan.rows(R.id.recycler).single()
        assertEquals("Spy", row.text(R.id.name))
        // READ_CONTACTS and READ_SMS give the count of 2 in the row text.
        assertEquals(app.getString(R.string.num_sensitive_permissions, "2"), row.text(R.id.permissions))

        row.performClick()
        val info = scan.runUntil(2) { it is AppPermissionsInfoActivity }
        assertEquals("2", info.text(R.id.sensPermSize))
        assertEquals("1", info.text(R.id.normPermSize))
        assertEquals(
            listOf("READ CONTACTS: Read your contacts", "READ SMS: Read your text messages"),
            info.rows(R.id.sensPermRecycler).map { it.text(R.id.name) + ": " + it.text(R.id.description) })
    }

    /**
     * The permission page reports an app back as deleted only once it is gone: a cancelled
     * uninstall keeps its row in the list, a done one removes it.
     */
    @Test
    fun uninstallFromThePermissionPageRemovesTheRowOnlyWhenDone() {
        Device.install("com.example.spy", "Spy", permissions = arrayOf(Manifest.permission.READ_SMS))
        val scan = Screens.launch(AppSensitivePermActivity::class.java)
        scan.runUntil(15) { it.shown(R.id.apps_size) }

        // Cancel first, then remove, on the same row, which stays in the list after the cancel.
        for (remove in listOf(false, true)) {
            scan.rows(R.id.recycler).single().performClick()
            val info = scan.runUntil(2) { it is AppPermissionsInfoActivity } as FragmentActivity
            info.click(R.id.delete)
            confirmUninstall(info, "com.example.spy", remove)
            assertTrue(info.isFinishing)
            // The info screen's result is passed back to the scan by hand; the scan drops the row
            // only when that result says deleted.
            shadowOf(scan).receiveResult(info.intent, shadowOf(info).resultCode, shadowOf(info).resultIntent)
            assertEquals(if (remove) 0 else 1, scan.rows(R.id.recycler).size)
        }
    }

    @Test
    fun permissionScreenOpensTheSettingsAndShowsTheGrants() {
        // Both accesses start denied, so each card shows its enable button.
        Device.storageAccess(false)
        Device.usageAccess(false)
        val screen = Screens.launch(ManagePermissionActivity::class.java)
        val storage = screen.findViewById<View>(R.id.storageAccess)
        val usage = screen.findViewById<View>(R.id.usageAccess)
        assertTrue(storage.findViewById<View>(R.id.enableNowBtn).isShown)

        /** Taps the card's button, checks the settings page it opens, grants there with [allow] and comes back. */
        fun grant(card: View, action: String, allow: () -> Unit) {
            card.findViewById<View>(R.id.enableNowBtn).performClick()
            // Each card opens its settings page for a result, for this app's own package.
            val request = shadowOf(screen).nextStartedActivityForResult
            assertEquals(action, request.intent.action)
            assertEquals("package:${app.packageName}", request.intent.dataString)
            // The grant is made before the result is delivered, so the screen's re-check sees it.
            allow()
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
            Device.idle()
            // After the result, the card swaps its button for the check mark.
            assertTrue(card.findViewById<View>(R.id.checkEnabled).isShown)
            assertFalse(card.findViewById<View>(R.id.enableNowBtn).isShown)
        }
        grant(storage, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) { Device.storageAccess(true) }
        grant(usage, Settings.ACTION_USAGE_ACCESS_SETTINGS) { Device.usageAccess(true) }
    }
}
