/*
 * Obtains persisted read and write access to the primary storage's Android/data tree through the
 * document picker. launch first checks the persisted grants. On Android R and above without
 * access, it opens the tree picker at that folder. The result handler persists whatever tree was
 * returned and then reports checkAccess(). Below R it reports true without asking.
 * PermissionUtil.isRequestPerm is true while the picker is open.
 */
package org.cylavo.clean.utils.result_launchers.permission

import android.content.Intent
import android.content.UriPermission
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import org.cylavo.clean.utils.PermissionUtil
import splitties.systemservices.storageManager

class AndroidDataPermissionRequestLauncher(private val activity: AppCompatActivity) {

  private var resultCallback: (Boolean) -> Unit = {}

  private val resultLauncher =
    activity.registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result ->
      val uri = result.data?.data
      PermissionUtil.isRequestPerm = false
      if (uri != null) {
        val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or
          Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        // Without taking the grant, it would lapse and checkAccess would not find it.
        activity.contentResolver.takePersistableUriPermission(uri, takeFlags)
      }

      // Re-checks rather than trusting the returned URI, so picking a different folder reports
      // false.
      resultCallback(checkAccess())
    }

  fun launch(callback: (Boolean) -> Unit) {
    resultCallback = callback

    if (checkAccess()) {
      callback(true)
      return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      PermissionUtil.isRequestPerm = true
      val primaryStorageVolume = storageManager.primaryStorageVolume
      val intent = primaryStorageVolume.createOpenDocumentTreeIntent()
        .putExtra(DocumentsContract.EXTRA_INITIAL_URI, androidTreeUri)
      resultLauncher.launch(intent)
      return
    }

    callback(true)
  }

  /**
   * Only an exact match on the Android/data tree URI with both read and write counts; a grant on a
   * parent tree does not.
   */
  private fun checkAccess(): Boolean {
    return activity.contentResolver.persistedUriPermissions.any { permission: UriPermission ->
      permission.uri == androidTreeUri && permission.isReadPermission && permission.isWritePermission
    }
  }

  companion object {

    const val ANDROID_DATA_DOC_ID = "primary:Android/data"
    private const val EXTERNAL_STORAGE_PROVIDER_AUTHORITY = "com.android.externalstorage.documents"

    val androidTreeUri: Uri = DocumentsContract.buildTreeDocumentUri(
      EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
      ANDROID_DATA_DOC_ID
    )
  }
}
