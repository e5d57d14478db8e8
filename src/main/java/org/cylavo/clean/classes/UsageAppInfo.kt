/*
 * Holds one app's package, label, icon and usage figures, and turns the millisecond usage time and
 * last-used timestamp into display text.
 */
package org.cylavo.clean.classes

import android.graphics.drawable.Drawable
import android.text.format.DateFormat

data class UsageAppInfo(val packageName: String, val name: String, val icon: Drawable?, var usageTime: Long, var lastTimeUsed: Long) {

    val usageTimeFormatted: String
        get() {
            return formatUsageTime(usageTime)
        }

    val lastUsedHoursFormatted: String
        get() {
            return DateFormat.format("HH:mm", lastTimeUsed).toString()
        }

    companion object {
        /**
         * Picks the largest non-zero whole unit using truncating integer division: 7,500,000 ms
         * gives 2 hours, 90,000 ms gives 1 minutes, and 999 ms gives 0 seconds.
         */
        fun formatUsageTime(usageTime: Long): String {
            var formattedTime: String
            val seconds = usageTime / 1000
            val minutes = usageTime / 1000 / 60
            val hours = usageTime / 1000 / 3600

            if (hours > 0)
                formattedTime = "$hours hours"
            else if (minutes > 0)
                formattedTime = "$minutes minutes"
            else
                formattedTime = "$seconds seconds"

            return formattedTime
        }
    }
}
