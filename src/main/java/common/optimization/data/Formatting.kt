package common.optimization.data

import java.util.Locale

/**
 * Get formatted duration string
 * in format "HH:mm:ss", or "mm:ss" for durations under an hour
 */
fun getFormattedDuration(durationMillis: Long): String {
    val durationSec = durationMillis / 1000L
    val formatBuilder = StringBuilder(8)
    val hours = durationSec / 3600L
    val minutes = durationSec % 3600L / 60L
    val seconds = durationSec % 60L
    // The hour field appears only from one hour up: 3725000 ms gives "01:02:05", 65000 gives
    // "01:05".
    if (durationSec >= 3600L) {
        formatBuilder.append(String.format(Locale.getDefault(), "%02d", hours)).append(":")
    }
    return formatBuilder
        .append(String.format(Locale.getDefault(), "%02d", minutes))
        .append(":")
        .append(String.format(Locale.getDefault(), "%02d", seconds))
        .toString()
}
