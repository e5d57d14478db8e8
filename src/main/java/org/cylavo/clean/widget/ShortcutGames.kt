/*
 * Builds a pinned games shortcut whose icon shows up to four app icons over a colored background,
 * then asks the launcher to pin it. The icon is drawn into the game_shortcut_src layer list,
 * wrapped in an adaptive icon, and rasterized to a bitmap. Each request picks an id not held by
 * any pinned shortcut, while every shortcut opens GameBoosterActivity with the same action.
 */
package org.cylavo.clean.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import org.cylavo.clean.R
import org.cylavo.clean.activities.GameBoosterActivity
import splitties.resources.color
import splitties.resources.drawable

class ShortcutGames {
    companion object {
        const val actionGames = "shortcut_games_1x1"

        fun requestGamesShortcut(context: Context, appIconList: List<Drawable>) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val layerDrawable = context.drawable(R.drawable.game_shortcut_src) as LayerDrawable
                // Indexes 0 to 2 fill ic1 to ic3, and every later index writes to ic4, so with
                // five icons ic4 ends up showing the fifth. Layers with no icon keep what the
                // resource draws.
                appIconList.forEachIndexed { index, icon ->
                    val layer = when (index) {
                        0 -> R.id.ic1
                        1 -> R.id.ic2
                        2 -> R.id.ic3
                        else -> R.id.ic4
                    }
                    layerDrawable.setDrawableByLayerId(layer, icon)
                }

                // The color is the adaptive background and the filled layer list the foreground;
                // toBitmap renders it at the drawable's size for createWithAdaptiveBitmap.
                val bitmap = AdaptiveIconDrawable(
                    ColorDrawable(context.color(R.color.bg_game_shortcut)),
                    layerDrawable
                ).toBitmap()


                // The id is suffixed with the number of pinned shortcuts, or the next number whose
                // id none of them holds. With two pinned, the id is "shortcut_games_1x1_2", so each
                // request adds a new shortcut instead of updating one. The intent action carries no
                // suffix.
                val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).map { it.id }
                val shortcutInfo =
                    ShortcutInfoCompat.Builder(
                        context,
                        generateSequence(pinned.size) { it + 1 }.map { "${actionGames}_$it" }.first { it !in pinned }
                    )
                        .setIntent(
                            Intent(context, GameBoosterActivity::class.java)
                                .also { it.action = actionGames })
                        .setShortLabel(context.getString(R.string.str_games))
                        .setIcon(
                            IconCompat.createWithAdaptiveBitmap(bitmap)
                        )
                        .build()
                // Nothing happens below O, and a null callback means acceptance is not reported.
                ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null)
            }
        }
    }
}
