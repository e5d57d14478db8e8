/*
 * Holds one app's package, label, byte size, icon and update time, with a selection flag that
 * starts on.
 */
package org.cylavo.clean.classes

import android.graphics.drawable.Drawable
import org.cylavo.clean.util.BytesFormatter

data class AppInfo(
    val packageName: String,
    val name: String,
    var size: Long,
    var icon: Drawable?,
    var lastUpdateTime: Long = 0
) {
    var isSelect: Boolean = true

    fun getSizeFormatted(): String {
        return BytesFormatter(size).byteSize(1).format()
    }
}
