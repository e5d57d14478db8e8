/*
 * Shows a one-time snapshot of the battery state when the view is created, read from
 * BatteryStateManager.currentBatteryInfo. Each value is written as text into its own view, and the
 * level also drives the progress bar. The health code is mapped to a string resource.
 */
package org.cylavo.clean.fragments.optimization

import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.databinding.FragmentBatteryMonitorBinding
import org.cylavo.clean.fragments.CommonFragment
import org.cylavo.clean.util.BatteryStateManager

@AndroidEntryPoint
class BatteryMonitorFragment :
    Hilt_BatteryMonitorFragment<FragmentBatteryMonitorBinding>(BatteryMonitorBindingInflater()) {

    @Inject lateinit var appsMaster: AppsMaster
    @Inject lateinit var batteryStateManager: BatteryStateManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useVB {
            // With no snapshot available, the lambda exits early and every view keeps its layout
            // defaults. Nothing here refreshes the values later.
            val batteryInfo = BatteryStateManager.currentBatteryInfo ?: return@useVB null
            batteryTemp.setText(batteryInfo.temperature.toString())
            progressBar.setProgress(batteryInfo.level)
            batteryLevel.setText(batteryInfo.level.toString())
            batteryVoltage.setText(batteryInfo.voltage.toString())
            batteryPower.setText(batteryInfo.totalCap.toString())
            currentCap.setText(batteryInfo.currentCap.toString())
            type.setText(batteryInfo.technology)
            // Health codes not listed here, such as BATTERY_HEALTH_UNKNOWN or
            // BATTERY_HEALTH_OVER_VOLTAGE, fall through to the generic normal string.
            health.setText(
                when (batteryInfo.health) {
                    BatteryManager.BATTERY_HEALTH_COLD -> getString(R.string.bat_state_good)
                    BatteryManager.BATTERY_HEALTH_DEAD -> getString(R.string.bat_state_dead)
                    BatteryManager.BATTERY_HEALTH_GOOD -> getString(R.string.bat_state_good)
                    BatteryManager.BATTERY_HEALTH_OVERHEAT -> getString(R.string.bat_state_overheat)
                    else -> getString(R.string.normal)
                }
            )
        }
    }
}
