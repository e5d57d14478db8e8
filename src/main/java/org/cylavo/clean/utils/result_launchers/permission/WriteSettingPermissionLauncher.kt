/*
 * Gets the WRITE_SETTINGS grant, using the settings screen from M on and a runtime permission
 * request below M. Both launchers are registered in the constructor whatever the SDK, because
 * registration has to happen before the activity starts. launch stores the callback, returns true
 * at once if already granted, and otherwise sets PermissionUtil.isRequestPerm until the chosen
 * launcher's handler re-checks and reports.
 */
package org.cylavo.clean.utils.result_launchers.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import org.cylavo.clean.utils.PermissionUtil

class WriteSettingPermissionLauncher(private val activity: AppCompatActivity) {
    private var resultCallback: ((Boolean) -> Unit) = {}
    private val resultLauncherBelowM = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        resultCallback(checkPermission())
        PermissionUtil.isRequestPerm = false
    }

    private val resultLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        resultCallback(checkPermission())
        PermissionUtil.isRequestPerm = false
    }

    fun launch(callback: (Boolean) -> Unit) {
        resultCallback = callback

        if (checkPermission()) {
            resultCallback(true)
            return
        }

        PermissionUtil.isRequestPerm = true
        // From M on this permission can only be granted on the system screen, so the runtime
        // request is used only below M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:${activity.packageName}")
            resultLauncher.launch(intent)
        } else {
            resultLauncherBelowM.launch(Manifest.permission.WRITE_SETTINGS)
        }
    }

    /**
     * Settings.System.canWrite is the answer from M on; below M the ordinary permission check
     * decides.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(activity)
        } else {
            val res =
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SETTINGS)
            res == PackageManager.PERMISSION_GRANTED
        }
    }
}
