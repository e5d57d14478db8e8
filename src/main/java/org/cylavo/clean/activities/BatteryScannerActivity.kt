/*
 * Runs the same BatteryScanFragment on the blue theme, with no ad step and no monitor view
 * afterwards. The scan-finished overrides save the time of this battery optimization to
 * preferences and supply the title and subtitle text for the finished state.
 */
package org.cylavo.clean.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityBatteryScannerBinding
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.fragments.optimization.BatteryScanFragment
import splitties.resources.color

@AndroidEntryPoint
class BatteryScannerActivity : Hilt_BatteryScannerActivity<ActivityBatteryScannerBinding>() {
    override val binding: ActivityBatteryScannerBinding by lazy { ActivityBatteryScannerBinding.inflate(layoutInflater) }
    override val toolbar: Toolbar get() = binding.toolbar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Firebase.analytics.logEvent("start_battery", null)
        setThemeColor(color(R.color.main_blue), color(R.color.btn_white))
        FragmentHelper.replaceFragment(this, binding.fragmentContainer.id, BatteryScanFragment())
    }

    /**
     * Home is routed through onBackPressed so the toolbar arrow acts like the back key, and super
     * is still called afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun scanFinished() {
        // Saved as wall-clock epoch milliseconds taken when the scan completes.
        prefDefaultUtil.lastBatteryTime = System.currentTimeMillis()
    }

    override fun scanFinishedTitle(): String = getString(R.string.optimized)


    /**
     * The format argument is the constant "5" rather than a measured value, so the subtitle reads
     * the same after every scan.
     */
    override fun scanFinishedSubTitle(): String = getString(R.string.background_apps_close, "5")
}
