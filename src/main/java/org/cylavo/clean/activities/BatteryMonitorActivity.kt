/*
 * Runs a battery scan, then shows an interstitial ad and swaps in the monitor view.
 * BatteryScanFragment reports back through fragment results: "scan_finish" sets the scanned flag
 * and shows the ad, and the ad's callback replaces the fragment with BatteryMonitorFragment and
 * switches to the light theme colours. "scan_stop" leaves the screen. The scanned flag decides
 * whether back exits at once or asks for confirmation first.
 */
package org.cylavo.clean.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.databinding.ActivityBatteryMonitorBinding
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.fragments.optimization.BatteryMonitorFragment
import org.cylavo.clean.fragments.optimization.BatteryScanFragment
import splitties.resources.color

@AndroidEntryPoint
class BatteryMonitorActivity: Hilt_BatteryMonitorActivity<ActivityBatteryMonitorBinding>() {

    /**
     * Set only when the finish result arrives and not saved across recreation, so a recreated
     * activity shows the scan fragment again and asks for confirmation again.
     */
    private var scanned = false


    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    override val binding: ActivityBatteryMonitorBinding by lazy{ ActivityBatteryMonitorBinding.inflate(layoutInflater) }
    override val toolbar: Toolbar get() = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Loading starts here so the ad has time to be ready by the time the scan finishes.
        interstitialAdManager.loadAd()
        Firebase.analytics.logEvent("start_battery_monitor", null)
        FragmentHelper.replaceFragment(this, binding.fragmentContainer.id, BatteryScanFragment())
        setThemeColor(color(R.color.colorAccent), color(R.color.btn_white))

        //on scan finish show the ad, then the battery monitor screen.
        with(supportFragmentManager) {
            // The activity is the lifecycle owner, so results are delivered only while it is at
            // least started, and the listeners are dropped when it is destroyed.
            setFragmentResultListener("scan_finish", this@BatteryMonitorActivity) { requestKey, result ->
                scanned = true
                // The flag is already set at this point, so a back press while the ad is up
                // finishes without the dialog; the fragment swap waits for the ad callback.
                interstitialAdManager.show(this@BatteryMonitorActivity) {
                    FragmentHelper.replaceFragment(
                            this@BatteryMonitorActivity,
                            R.id.fragment_container,
                            BatteryMonitorFragment()
                    )
                    setThemeColor(color(R.color.background), color(R.color.text_primary))
                }
            }
            setFragmentResultListener("scan_stop", this@BatteryMonitorActivity) { requestKey, result ->
                openMainIfFromShortcut()
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (scanned) {
            finish()
        } else {
            ScanStopConfirmDialog.show(supportFragmentManager)
        }
    }


}
