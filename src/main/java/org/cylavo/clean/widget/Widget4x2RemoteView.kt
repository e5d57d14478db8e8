/*
 * Fills the 4x2 home-screen widget with storage and RAM usage, each shown as text and as a
 * progress bar, and wires clean and boost buttons to CleanerActivity and BoostActivity. Disk and
 * memory figures are read once, when the view is constructed.
 */
package org.cylavo.clean.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import org.cylavo.clean.R
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.util.DiskStat
import org.cylavo.clean.util.MemStat

class Widget4x2RemoteView(context: Context) : RemoteViews(context.packageName, R.layout.widget4x2) {
    private val disk = DiskStat()
    private val ram = MemStat()
    private val usedDiskBytes = BytesFormatter(disk.usedSpace).byteSize(1)
    private val totalDiskBytes = BytesFormatter(disk.totalSpace).byteSize(1)

    init {
        // Computed once and used for both the RAM text and the boost bar; 3 GB used of 4 GB gives
        // 75.
        val usedRamPercent = ((ram.used.toFloat() / ram.total) * 100).toInt()
        setTextViewText(
            R.id.wg_storage,
            "${usedDiskBytes.size}/${totalDiskBytes.size}"
        )
        setTextViewText(
            R.id.wg_ram,
            "${usedRamPercent}% RAM"
        )
        // Same whole-percent rule as the RAM value, applied to disk space.
        setProgressBar(
            R.id.wg_clean_progressBar,
            100, ((disk.usedSpace.toFloat() / disk.totalSpace) * 100).toInt(), false
        )
        setProgressBar(
            R.id.wg_boost_progressBar,
            100, usedRamPercent, false
        )
        // Request codes 501 and 502 and the distinct actions keep the two buttons' PendingIntents
        // from replacing each other.
        setOnClickPendingIntent(
            R.id.wg_clean, PendingIntent.getActivity(
                context,
                501,
                Intent(
                    context,
                    CleanerActivity::class.java
                ).also { it.action = "shortcut_clean_4x2" },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        setOnClickPendingIntent(
            R.id.wg_boost, PendingIntent.getActivity(
                context,
                502,
                Intent(
                    context,
                    BoostActivity::class.java
                ).also { it.action = "shortcut_boost_4x2" },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }
}
