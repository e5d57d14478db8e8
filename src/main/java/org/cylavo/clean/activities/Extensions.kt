/*
 * Opens MainActivity on top of a cleared task when the launching action contains "shortcut" or
 * "startfrom", in any case.
 */
package org.cylavo.clean.activities

import android.app.Activity
import android.content.Intent

fun Activity.openMainIfFromShortcut() {
    val action = intent.action?.lowercase() ?: ""
    if (action.contains("shortcut") || action.contains("startfrom")) {
        val startIntent = Intent(this, MainActivity::class.java)
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Only this exact action, in any case, flags the main screen's first open.
        if (action.equals("startFromBoostOffer", ignoreCase = true)) {
            startIntent.putExtra("isFirstOpenMain", true)
        }
        startActivity(startIntent)
    }
}
