/*
 * Sends the user to the all-files-access settings screen and reports
 * PermissionUtil.isStorageManager() when they return. If access is already held, the callback gets
 * true at once. On Android R and above it tries this app's own settings page first, then the
 * general list. PermissionUtil.isRequestPerm is set before launching and cleared after the result.
 */
package org.cylavo.clean.utils.result_launchers.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import org.cylavo.clean.utils.PermissionUtil

class StorageManagerLauncher(
  private val activity: AppCompatActivity,
  granted: (Boolean) -> Unit
) : AbstractResultCaller<Intent>(granted) {
  private val resultLauncher =
    activity.registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) {
      // The settings screen returns no usable result, so access is re-checked here.
      callback(PermissionUtil.isStorageManager())
      PermissionUtil.isRequestPerm = false
    }

  override fun getResultLauncher(): ActivityResultLauncher<Intent> = resultLauncher

  override fun launch() {
    if (PermissionUtil.isStorageManager()) {
      callback(true)
      return
    }

    PermissionUtil.isRequestPerm = true

    // Below R nothing is launched and the callback is never called, while isRequestPerm stays
    // true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      try {
        // The "package:" URI opens this app's own toggle; if launching it throws, the catch below
        // opens the general screen.
        val packageUriIntent = Intent(
          Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
          Uri.parse("package:" + activity.packageName)
        )
        resultLauncher.launch(packageUriIntent)
      } catch (e: Exception) {
        // Fall back to the general all-files access screen
        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
        resultLauncher.launch(intent)
      }
    }
  }
}
