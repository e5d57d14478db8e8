/*
 * Base activity that routes storage permission requests. requestPermission reports success at once
 * when the app is already storage manager or already has all-files access. Otherwise, below
 * Android R and when PermissionUtil.isShouldShowRationale returns false, it launches the
 * read-storage request directly. In every other case it shows a PermissionDialog, whose callbacks
 * start one of the two launchers. The direct path and both launchers all report through
 * storagePermissionGranted.
 */
package org.cylavo.clean.activities

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import org.cylavo.clean.dialog.PermissionDialog
import org.cylavo.clean.utils.PermissionUtil
import org.cylavo.clean.utils.result_launchers.permission.StorageManagerLauncher
import org.cylavo.clean.utils.result_launchers.permission.StoragePermissionLauncher

abstract class CommonActivity : AppCompatActivity(), PermissionDialog.PermissionCallback {

    private val storageManagerPermReqLauncher = StorageManagerLauncher(
        this,
        this::storagePermissionGranted
    )

    private val readStoragePermLauncher = StoragePermissionLauncher(
        this,
        this::storagePermissionGranted
    )

    /**
     * Shared sink for every permission outcome; the default ignores it, so subclasses must
     * override it to react.
     */
    open fun storagePermissionGranted(isGranted: Boolean) {}

    fun requestPermission() {
        val isStorageManager = PermissionUtil.isStorageManager()
        val hasAllFilesAccess = PermissionUtil.isAllFilePermissionGranted(context = this)
        when {
            isStorageManager || hasAllFilesAccess -> {
                storagePermissionGranted(true)
            }
            // From R onward, or when a rationale is due, the request goes through the dialog
            // instead.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                    !PermissionUtil.isShouldShowRationale(this) -> {
                readStoragePermLauncher.launch()
            }
            else -> {
                PermissionDialog().show(
                    supportFragmentManager, "permission"
                )
            }
        }
    }

    override fun requestReadExternalPermission() {
        readStoragePermLauncher.launch()
    }

    override fun requestStorageManagerPermission() {
        storageManagerPermReqLauncher.launch()
    }
}
