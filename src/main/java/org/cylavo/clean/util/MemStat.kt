/*
 * Takes one snapshot of device RAM from ActivityManager when constructed and reports usage as a
 * whole percentage.
 */
package org.cylavo.clean.util

import android.app.ActivityManager
import splitties.systemservices.activityManager
import kotlin.math.roundToInt

class MemStat {
    val total: Long
    val free: Long
    val used: Long

    init {
        ActivityManager.MemoryInfo().let {
            activityManager.getMemoryInfo(it)
            total = it.totalMem
            free = it.availMem
            used = total - free
        }
    }

    /**
     * A zero total makes 0/0 NaN, which is mapped to 0. For example, 3 GB used of 4 GB gives 75.
     */
    fun usedPercent(): Int = ((used.toFloat() / total) * 100).let { if (it.isNaN()) 0F else it }.roundToInt()
}
