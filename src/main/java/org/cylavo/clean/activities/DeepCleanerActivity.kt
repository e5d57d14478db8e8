/*
 * Runs a deep-clean flow in one container: a scan fragment first, then an overview fragment once
 * the scan reports it is done. Fragments and the activity talk only through fragment results. The
 * activity posts "scan" after the storage permission step and listens for "scan_finish",
 * "scan_stop" and "deleted". The scanFinished flag gates back navigation, so leaving mid-scan goes
 * through a confirmation dialog.
 */
package org.cylavo.clean.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityDeepCleanBinding
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.fragments.optimization.DeepOverviewFragment
import org.cylavo.clean.fragments.optimization.DeepScanFragment

@AndroidEntryPoint
class DeepCleanerActivity : Hilt_DeepCleanerActivity<ActivityDeepCleanBinding>() {

    override val binding: ActivityDeepCleanBinding by lazy {
        ActivityDeepCleanBinding.inflate(layoutInflater)
    }

    override val toolbar: Toolbar get() = binding.toolbar

    /**
     * Stays false until "scan_finish" arrives or a restored overview is found, and onBackPressed
     * reads it to choose between leaving and asking.
     */
    private var scanFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Firebase.analytics.logEvent("start_deep_cleaner", null)

        // A recreated screen keeps its restored fragment, and with the overview the finished scan.
        if (savedInstanceState == null) FragmentHelper.replaceFragment(this, R.id.fragment_container, DeepScanFragment())
        else scanFinished = supportFragmentManager.findFragmentById(R.id.fragment_container) is DeepOverviewFragment

        supportFragmentManager.setFragmentResultListener(
            "scan_finish",
            this
        ) { _, _ ->
            scanFinished = true
            // The flag is set before the swap, so a back press once the overview shows exits
            // without the dialog.
            FragmentHelper.replaceFragment(this, R.id.fragment_container, DeepOverviewFragment())
        }
        supportFragmentManager.setFragmentResultListener(
            "scan_stop",
            this
        ) { _, _ -> finish() }

        // After deletion this leaves through the same back path, which is no longer guarded
        // because the scan has finished.
        supportFragmentManager.setFragmentResultListener("deleted", this) { _, _ ->
            onBackPressed()
        }

        requestPermission()
    }

    override fun storagePermissionGranted(granted: Boolean) {
        // Posts an empty "scan" result, so listeners can react only to the key.
        supportFragmentManager.setFragmentResult("scan", bundleOf())
    }

    override fun requestPermissionCancel() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed so it gets the same mid-scan confirmation.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (scanFinished) {
            super.onBackPressed()
        } else {
            ScanStopConfirmDialog.show(supportFragmentManager)
        }
    }
}
