/*
 * Opens the system uninstall screen for a package and runs a callback when that screen returns.
 * The launcher is registered when the object is constructed, so construction must happen before
 * the activity starts. The callback runs whatever the user chose.
 */
package org.cylavo.clean.utils.result_launchers

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class AppUninstallLauncher(activity: AppCompatActivity) {
  private var resultCallback: () -> Unit = {}

  private val resultLauncher =
    activity.registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) {
      resultCallback()
    }

  fun launch(packageName: String, callback: () -> Unit) {
    resultCallback = callback
    // Produces the URI "package:<packageName>" that ACTION_DELETE expects.
    val packageUri = Uri.fromParts("package", packageName, null)
    val uninstallIntent = Intent(Intent.ACTION_DELETE, packageUri)
    resultLauncher.launch(uninstallIntent)
  }
}
