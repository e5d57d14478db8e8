/*
 * Pairs an app's package, label and icon with its permission names.
 */
package org.cylavo.clean.classes

import android.graphics.drawable.Drawable

data class AppPermInfo(
    val packageName: String,
    val name: String,
    var icon: Drawable?,
    val permissions: List<String>
)
