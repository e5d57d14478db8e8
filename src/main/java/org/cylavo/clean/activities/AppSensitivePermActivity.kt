/*
 * Hosts the sensitive-permission scan flow in one fragment container. A scan fragment runs first,
 * and once a "sensitive_apps_scanned" result arrives an app selection fragment follows an
 * interstitial ad. isScanFinished gates the back button: before the scan ends, back asks for
 * confirmation, and a "scan_stop" result closes the screen. Results from the per-app detail screen
 * with request code 33 are passed on to the fragments as "app_removed".
 */
package org.cylavo.clean.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.databinding.ActivityAppPermissionsBinding
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.fragments.optimization.AppSelectionFragmentSP
import org.cylavo.clean.fragments.optimization.AppSensitivePermScanFragment
import splitties.resources.color

@AndroidEntryPoint
class AppSensitivePermActivity : Hilt_AppSensitivePermActivity() {

    @Inject
    lateinit var appsMaster: AppsMaster

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    /**
     * Stays false until the scan result arrives; it is set right after the ad is requested,
     * whether or not the ad callback has run yet.
     */
    private var isScanFinished = false

    internal val binding by lazy { ActivityAppPermissionsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // preload the interstitial ad shown once the scan is done
        interstitialAdManager.loadAd()

        Firebase.analytics.logEvent("start_app_permissions", null)

        // The replacement runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            FragmentHelper.replaceFragment(
                this@AppSensitivePermActivity,
                binding.fragmentContainer.id,
                AppSensitivePermScanFragment()
            )
        }

        supportFragmentManager.setFragmentResultListener(
            "sensitive_apps_scanned", this
        ) { _, _ ->
            window?.statusBarColor = color(R.color.colorAccent)
            binding.toolbar.setBackgroundResource(R.color.colorAccent)
            binding.toolbar.setTitleTextColor(color(R.color.btn_white))
            // mutate gives the icon its own state, so the white tint does not spread to other
            // users of the same drawable.
            binding.toolbar.navigationIcon?.apply {
                mutate()
                setTint(color(R.color.btn_white))
            }
            // The selection fragment replaces the scan only inside the ad callback, so it appears
            // after the ad step completes.
            interstitialAdManager.show(this) {
                FragmentHelper.replaceFragment(
                    this@AppSensitivePermActivity,
                    binding.fragmentContainer.id,
                    AppSelectionFragmentSP()
                )
            }
            isScanFinished = true
        }

        supportFragmentManager.setFragmentResultListener("scan_stop", this) { _, _ ->
            openMainIfFromShortcut()
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Before the scan finishes, back shows a confirmation dialog instead of leaving;
        // confirming is handled by the "scan_stop" listener.
        if (isScanFinished) {
            super.onBackPressed()
        } else {
            ScanStopConfirmDialog.show(supportFragmentManager)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // This code matches AppPermissionsInfoActivity.start; the forwarded extras carry
            // "deleted_package", or an empty bundle if nothing came back.
            if (requestCode == 33) {
                supportFragmentManager.setFragmentResult(
                    "app_removed",
                    data?.extras ?: bundleOf()
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
