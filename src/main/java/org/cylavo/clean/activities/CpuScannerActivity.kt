/*
 * CPU cooling screen that starts with CpuScanFragment inside a toolbar-equipped layout. When the
 * scan reports "scan_finish", it shows CpuCoolFragment and paints the background, toolbar and
 * status bar in the accent colour with white toolbar text and icon. Completion then follows the
 * base class's "app_killed" path. For that path this class supplies the battery temperature as the
 * title, a fixed subtitle, and a hook that stores the cool time and refreshes RAM usage.
 */
package org.cylavo.clean.activities

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityCpuScannerBinding
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.fragments.optimization.CpuCoolFragment
import org.cylavo.clean.fragments.optimization.CpuScanFragment
import org.cylavo.clean.util.BatteryStateManager
import org.cylavo.clean.util.RamStateUtil
import org.cylavo.clean.utils.result_launchers.permission.UsageAccessSettingPermissionLauncher
import splitties.resources.color

@AndroidEntryPoint
class CpuScannerActivity : Hilt_CpuScannerActivity<ActivityCpuScannerBinding>() {
    override val toolbar: Toolbar
        get() = binding.toolbar

    override val binding by lazy { ActivityCpuScannerBinding.inflate(layoutInflater) }

    @Inject
    lateinit var launchedAppsMaster: AppsMaster

    private val usageSettingPermissionLauncher = UsageAccessSettingPermissionLauncher(
        activity = this
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Firebase.analytics.logEvent("start_cpu", null)

        FragmentHelper.replaceFragment(this, binding.fragmentContainer.id, CpuScanFragment())

        // Registered after super.onCreate, this replaces the base class listener for the same key,
        // since FragmentManager keeps one listener per key; AppKillerFragment is therefore not
        // shown here.
        supportFragmentManager.setFragmentResultListener("scan_finish", this) { _, _->
            FragmentHelper.replaceFragment(this, R.id.fragment_container, CpuCoolFragment())
            binding.root.setBackgroundResource(R.color.colorAccent)
            toolbar.setBackgroundResource(R.color.colorAccent)
            toolbar.setTitleTextColor(Color.WHITE)
            // mutate gives this icon its own state, so the white tint does not spread to other
            // users of the same drawable.
            toolbar.navigationIcon?.let { drawable->
                drawable.mutate()
                drawable.setTint(Color.WHITE)
            }

            window?.statusBarColor = color(R.color.colorAccent)

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it shows the stop-confirmation dialog
            // instead of closing the screen.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun scanFinishedTitle(): String {
        // A temperature of 31 yields "31°C"; with no battery info or no temperature, "28°C" is
        // shown.
        return "${BatteryStateManager.currentBatteryInfo?.temperature?.toString() ?: "28"}°C"
    }

    override fun scanFinishedSubTitle(): String {
        return getString(R.string.str_current_temp)
    }

    override fun scanFinished() {
        // Stored in milliseconds before the base class reads ToolState from preferences.
        prefDefaultUtil.lastCoolTime = System.currentTimeMillis()
        RamStateUtil.updateRamUsage() // update ram usage
    }
}
