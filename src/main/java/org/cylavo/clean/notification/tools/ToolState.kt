package org.cylavo.clean.notification.tools

import org.cylavo.clean.util.MemStat
import org.cylavo.clean.util.RamStateUtil
import org.cylavo.clean.utils.Intervals
import org.cylavo.clean.utils.PrefDefaultUtil

/**
 * A snapshot for the tools panel. It can only be obtained through get.
 */
class ToolState private constructor(
    val usedRamPercent: Int = RamStateUtil.curMemPercent,
    val warnClean: Boolean = false,
    val warnCool: Boolean = false,
    val warnBattery: Boolean = false
) {
    companion object {
        operator fun get(prefDefaultUtil: PrefDefaultUtil): ToolState {
            val now = System.currentTimeMillis()
            val interval = Intervals.toolNotification

            // A reading of its own: updateRamUsage only posts its value, so curMemPercent can still
            // hold the previous one right after it.
            val ramPercent = MemStat().usedPercent()
            // A tool warns once the interval has passed since it was last used. For example, a
            // last use at 1000 with interval 500 warns from 1501 on.
            val warnClean = (prefDefaultUtil.lastCleanTime + interval < now)
            val warnCool = (prefDefaultUtil.lastCoolTime + interval < now)
            val warnBattery = (prefDefaultUtil.lastBatteryTime + interval < now)

            return ToolState(ramPercent, warnClean, warnCool, warnBattery)
        }
    }

}
