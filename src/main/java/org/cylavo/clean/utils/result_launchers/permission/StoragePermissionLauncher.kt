/*
 * Requests legacy external storage read and write permissions together. It reports
 * PermissionUtil.isAllFilePermissionGranted rather than the per-permission result map. It skips
 * the prompt when that check already passes. It brackets the request with
 * PermissionUtil.isRequestPerm.
 */
package org.cylavo.clean.utils.result_launchers.permission

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import org.cylavo.clean.utils.PermissionUtil

class StoragePermissionLauncher (
  private val activity: AppCompatActivity,
  granted: (Boolean) -> Unit
) : AbstractResultCaller<Array<String>>(granted) {

  private val resultLauncher =
      activity.registerForActivityResult(
          ActivityResultContracts.RequestMultiplePermissions()
      ) {
        // The result map is ignored, so the reported outcome depends only on PermissionUtil's
        // check.
        callback(PermissionUtil.isAllFilePermissionGranted(activity))
        PermissionUtil.isRequestPerm = false
      }

  override fun getResultLauncher(): ActivityResultLauncher<Array<String>> = resultLauncher

  override fun launch() {
    if (PermissionUtil.isAllFilePermissionGranted(activity)) {
      callback(true)
      return
    }

    PermissionUtil.isRequestPerm = true
    resultLauncher.launch(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
  }
}
