/*
 * Asks the launcher to pin a one-tap boost shortcut that opens BoostActivity. The shortcut id and
 * the intent action are the same constant, so BoostActivity can tell this entry point by its
 * action.
 */
package org.cylavo.clean.widget

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import org.cylavo.clean.R
import org.cylavo.clean.activities.BoostActivity

class ShortcutBoost {
    companion object {
        const val actionBoost = "shortcut_boost_1x1"

        fun requestBoostShortcut(context: Context) {
            // Pinning needs Android O or later; on older versions the call does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val shortcutInfo =
                    ShortcutInfoCompat.Builder(context, actionBoost)
                        .setIntent(
                            Intent(context, BoostActivity::class.java)
                                .also { it.action = actionBoost })
                        .setShortLabel(context.getString(R.string.one_tap_booster))
                        .setIcon(
                            IconCompat.createWithResource(
                                context,
                                R.mipmap.ic_boost_shortcut
                            )
                        )
                        .build()
                // Passing null means the app gets no notice of whether the user accepted the pin.
                ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null)
            }
        }
    }
}
