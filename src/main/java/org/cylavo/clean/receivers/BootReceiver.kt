/*
 * After the device finishes booting, restores the app's ongoing presence. On API 31 and above it
 * refreshes the tools notification through MainService.updateToolsNotification, using the
 * ToolState read from the injected preferences. Below that it starts MainService, as a foreground
 * service on API 26 to 30 and as a plain service before that.
 */
package org.cylavo.clean.receivers

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.notification.tools.ToolState
import org.cylavo.clean.service.MainService
import org.cylavo.clean.utils.PrefDefaultUtil

@AndroidEntryPoint
class BootReceiver : Hilt_BootReceiver() {

    @Inject
    lateinit var prefDefaultUtil: PrefDefaultUtil

    companion object {
        private const val TAG = "SPC"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super.onReceive must run first, because the generated Hilt base class injects
        // prefDefaultUtil there and ToolState.get reads it below.
        super.onReceive(context, intent)
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            val serviceIntent = Intent(context, MainService::class.java)

            // From API 31 on, no service is started here; only the notification update is
            // requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MainService.updateToolsNotification(context, ToolState.get(prefDefaultUtil))
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.d(TAG, "Start service after reboot")
                    context.startForegroundService(serviceIntent)
                } else {
                    Log.d(TAG, "Start service after reboot")
                    context.startService(serviceIntent)
                }
            }
        }
    }

}
