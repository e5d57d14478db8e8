/*
 * Starts the paywall chosen by the remote config value paywall_type. Exactly "v2" opens the second
 * activity; any other value opens the first.
 */
package org.cylavo.clean.activities.paywall

import android.content.Context
import android.content.Intent
import org.cylavo.clean.remote_config.FireConfig

object PayWallLauncher {
    fun launch(context: Context) {
        val activity = when (FireConfig.string("paywall_type")) {
            "v2" -> PayWallActivityV2::class.java
            else -> PayWallActivityV1::class.java
        }
        context.startActivity(Intent(context, activity))
    }
}
