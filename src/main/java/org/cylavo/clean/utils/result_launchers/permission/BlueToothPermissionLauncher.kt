/*
 * Requests BLUETOOTH_CONNECT when needed and reports whether it is held. launch answers at once if
 * the check passes. Otherwise it sets PermissionUtil.isRequestPerm and shows the system prompt.
 * The result handler reports a fresh check and then clears the flag.
 */
package org.cylavo.clean.utils.result_launchers.permission

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import org.cylavo.clean.utils.PermissionUtil

class BlueToothPermissionLauncher(private val activity: AppCompatActivity) {
  private var resultCallback: (Boolean) -> Unit = {}

  private val resultLauncher =
    activity.registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) {
      // Reports a fresh check rather than the launcher's own Boolean result.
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
    resultLauncher.launch(android.Manifest.permission.BLUETOOTH_CONNECT)
  }

  /**
   * Below Android S this runtime permission does not exist, so it counts as granted and launch
   * never prompts there.
   */
  private fun checkPermission(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
      (ContextCompat.checkSelfPermission(
        activity,
        android.Manifest.permission.BLUETOOTH_CONNECT
      ) == PackageManager.PERMISSION_GRANTED)
}
