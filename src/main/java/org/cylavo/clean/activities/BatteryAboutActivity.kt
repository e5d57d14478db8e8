/*
 * Shows a read-only battery report built from the snapshot in
 * BatteryStateManager.currentBatteryInfo, plus a remaining-life estimate from the injected manager
 * instance. Every view is filled once in onCreate, and nothing refreshes while the screen stays
 * open. The optimize button hands off to BatteryScannerActivity.
 */
package org.cylavo.clean.activities

import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle
import android.view.MenuItem
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityAboutBatteryBinding
import org.cylavo.clean.util.BatteryStateManager

@AndroidEntryPoint
class BatteryAboutActivity : Hilt_BatteryAboutActivity() {
    @Inject
    lateinit var batteryStateManager: BatteryStateManager
    private val binding by lazy { ActivityAboutBatteryBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Firebase.analytics.logEvent("start_battery_information", null)
        // When no snapshot is stored, this block is skipped and every view keeps its layout
        // default, including the remaining-time fields.
        BatteryStateManager.currentBatteryInfo?.let { info ->
            val level = info.level
            binding.temperature.text = "${info.temperature} \u00b0C"
            binding.availableProgressBar.progress = level
            binding.available.text = "$level% ${getString(R.string.available)}"
            binding.voltage.text = "${info.voltage} V"
            binding.totalCap.text = "${info.totalCap} mAh"
            binding.currentCap.text = "${info.currentCap} mAh"
            binding.type.text = info.technology
            // Only four health codes get their own text; any other code, including unknown or
            // unspecified, is shown as the normal string.
            binding.health.text = when (info.health) {
                BatteryManager.BATTERY_HEALTH_GOOD -> getString(R.string.bat_state_good)
                BatteryManager.BATTERY_HEALTH_DEAD -> getString(R.string.bat_state_dead)
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> getString(R.string.bat_state_overheat)
                BatteryManager.BATTERY_HEALTH_COLD -> getString(R.string.bat_state_cold)
                else -> getString(R.string.normal)
            }
            // The estimate is divided by 1000 into seconds and then split into hours and leftover
            // minutes; for 5,400,000 this gives 5400 s and 90 min, shown as 1 and 30.
            val remainingSeconds = batteryStateManager.calcRemainingLife() / 1000
            val min = remainingSeconds / 60
            binding.hh.text = "${ min / 60 }"
            binding.min.text = "${min%60}"
        }

        binding.optimize.setOnClickListener {
            startActivity(Intent(this, BatteryScannerActivity::class.java))
            // Finishing here keeps back navigation from returning to this report after the scan.
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
