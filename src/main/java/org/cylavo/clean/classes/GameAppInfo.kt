/*
 * Holds a game app's package, label and icon, selected by default.
 */
package org.cylavo.clean.classes

import android.graphics.drawable.Drawable

data class GameAppInfo(
    val packageName: String,
    val name: String,
    var icon: Drawable?
) {
    var isSelect: Boolean = true
}
