/*
 * Shows the device's installed apps in a list and lets the user select and uninstall them.
 * onCreate loads the list in a coroutine and only then attaches the adapter and hides the progress
 * bar. The uninstall button opens a confirmation dialog. A fragment result under the key
 * "uninstall" sends the selected package names to uninstallMaster, with this activity as the
 * callback. That callback removes each uninstalled row and then resets the button.
 */
package org.cylavo.clean.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.optimization.data.AppUninstallMaster
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.cylavo.clean.adapters.AppManagerAdapter
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.databinding.ActivityAppManagerBinding
import org.cylavo.clean.dialog.UninstallConfirmDialog
import org.cylavo.clean.util.CodeThrottle

@AndroidEntryPoint
class AppManagerActivity : Hilt_AppManagerActivity(),
    AppUninstallMaster.UninstallCallback {


    @Inject
    lateinit var appsMaster: AppsMaster

    /**
     * The callback enables the uninstall button only while the list it receives is non-empty.
     */
    private val adapter: AppManagerAdapter = AppManagerAdapter { list ->
        binding.uninstall.isEnabled = list.isNotEmpty()
    }


    /**
     * Lazy, so the adapter callback above can refer to binding; it is inflated on first use in
     * setContentView.
     */
    private val binding by lazy { ActivityAppManagerBinding.inflate(layoutInflater) }

    private val codeThrottle = CodeThrottle()

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var uninstallMaster: AppUninstallMaster

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        interstitialAdManager.loadAd()

        Firebase.analytics.logEvent("start_app_manager", null)

        // The selection is read from appsMaster.installApps when the result arrives, not from the
        // adapter.
        supportFragmentManager.setFragmentResultListener("uninstall", this) { _, _ ->
            uninstallMaster.uninstallApps(appsMaster.installApps.filter { it.isSelect }
                .map { it.packageName }, this)
        }

        lifecycleScope.launch {
            appsMaster.findInstallApps()
            binding.recycler.adapter = adapter
            adapter.setData(appsMaster.installApps)
            binding.progressBar.visibility = View.GONE
            updateEmptyTextVisibility()
        }

        binding.uninstall.setOnClickListener {
            // Throttled against repeated taps, and the dialog is deferred until the activity is
            // resumed.
            codeThrottle.throttle {
                lifecycleScope.launchWhenResumed {
                    UninstallConfirmDialog.show(supportFragmentManager)
                }
            }
        }
    }

    private fun updateEmptyTextVisibility() {
        binding.emptyTextBox.visibility =
            if (adapter.getData().isEmpty())
                View.VISIBLE
            else
                View.GONE
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Goes through the ad-gated back path and still returns the superclass result.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The activity only closes if show invokes this callback.
        interstitialAdManager.show(this) {
            super.onBackPressed()
        }
    }

    override fun uninstall(packageName: String) {
        adapter.removeByPackage(packageName)
        updateEmptyTextVisibility()
    }

    override fun uninstallFinish() {
        // Runs after the batch, so the button stays enabled only if selected rows remain.
        binding.uninstall.isEnabled = adapter.getData().any { it.isSelect }
    }

}
