/*
 * Asks the user for usage-access permission through the system settings screen and reports whether
 * the app now holds it. The activity-result launcher is registered in the constructor, so an
 * instance must be created before the activity reaches the started state. launch stores the
 * callback and answers at once if access is already granted. Otherwise it opens settings, and the
 * registered result handler re-checks the app-op when the user comes back.
 * PermissionUtil.isRequestPerm is true only while the settings screen is out, and is cleared on
 * return or when no screen can be opened.
 */
package org.cylavo.clean.utils.result_launchers.permission

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import org.cylavo.clean.utils.PermissionUtil

class UsageAccessSettingPermissionLauncher(private val activity: AppCompatActivity) {
    private var resultCallback: ((Boolean) -> Unit) = {}
    private val resultLauncher =  activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The settings screen's result code is ignored; the app-op check is the only source of the
        // answer.
        resultCallback(checkPermission(activity))
        PermissionUtil.isRequestPerm = false
    }

    fun launch(callback: (Boolean) -> Unit) {
        resultCallback = callback

        if (checkPermission(activity)) {
            resultCallback(true)
            return
        }

        PermissionUtil.isRequestPerm = true
        try {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            // The package URI points settings at this app; if starting that fails, the catch below
            // retries with the plain list screen.
            intent.data = Uri.parse("package:${activity.packageName}")
            resultLauncher.launch(intent)
        } catch (e: Exception) {

            e.printStackTrace()
            try {
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                resultLauncher.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                PermissionUtil.isRequestPerm = false
                // When neither intent can be started, the callback receives true without any
                // check.
                callback(true)
            }

        }

    }

    companion object {
        /**
         * Reads the GET_USAGE_STATS app-op for this uid and package, using unsafeCheckOpNoThrow
         * from Q on and checkOpNoThrow before that.
         */
        @SuppressLint("InlinedApi")
        fun checkPermission(context: Context): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    context.packageName
                )
            } else {
                appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), context.packageName
                )
            }
            // MODE_DEFAULT falls back to the runtime permission check
            return if (mode == AppOpsManager.MODE_DEFAULT) {
                (context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS)
                        == PackageManager.PERMISSION_GRANTED)
            } else {
                (mode == AppOpsManager.MODE_ALLOWED)
            }
        }
    }
}
