/*
 * Fills the 4x1 home-screen widget with used and total storage and a usage bar, and makes its
 * clean button open CleanerActivity. All values are read once, when the view is constructed.
 */
package org.cylavo.clean.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import org.cylavo.clean.R
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.util.DiskStat

class Widget4x1RemoteView(context: Context) : RemoteViews(context.packageName, R.layout.widget4x1) {
    /**
     * Property initializers run in declaration order before the init block, so the sizes below are
     * ready when init uses them.
     */
    private val disk = DiskStat()
    private val usedBytes = BytesFormatter(disk.usedSpace).byteSize(1)
    private val totalBytes = BytesFormatter(disk.totalSpace).byteSize(1)

    init {
        setTextViewText(
            R.id.wg_usedSize,
            usedBytes.size

        )
        setTextViewText(
            R.id.wg_usedSizeType,
           usedBytes.valueType
        )
        setTextViewText(
            R.id.wg_totalSize,
            totalBytes.size
        )
        setTextViewText(
            R.id.wg_totalSizeType,
            totalBytes.valueType
        )
        // The bar's max is 100 and its value is the used share as a whole percent; 30 GB used of
        // 120 GB gives 25.
        setProgressBar(
            R.id.wg_usedProgressBar,
            100, ((disk.usedSpace.toFloat() / disk.totalSpace) * 100).toInt(), false
        )
        setOnClickPendingIntent(
            R.id.wg_clean, PendingIntent.getActivity(
                context,
                500,
                Intent(
                    context,
                    CleanerActivity::class.java
                ).also { it.action = "shortcut_clean_4x1" },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }
}
