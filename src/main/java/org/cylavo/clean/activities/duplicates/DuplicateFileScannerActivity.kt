/*
 * Runs the duplicate-file cleaner. It starts on a scan fragment. When the scan finishes and an
 * interstitial ad is dismissed, it switches to a selection fragment and restyles the screen. The
 * fragments report back through fragment-result keys (scan_finish, deleted, scan_stop), and the
 * activity itself posts scan once the storage-permission callback fires. After a deletion, the
 * freed size is passed to FinishedActivity and this screen closes.
 */
package org.cylavo.clean.activities.duplicates

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.cylavo.clean.R
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.databinding.ActivityDuplicateFileScannerBinding
import org.cylavo.clean.dialog.DuplicateSelectionChangeDialog
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import org.cylavo.clean.fragments.FragmentHelper.replaceFragment
import org.cylavo.clean.fragments.optimization.DuplicateFileScanFragment
import org.cylavo.clean.fragments.optimization.DuplicateFileSelectionFragment
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.utils.result_launchers.permission.StorageManagerLauncher
import org.cylavo.clean.utils.result_launchers.permission.StoragePermissionLauncher

import splitties.resources.color

@AndroidEntryPoint
class DuplicateFileScannerActivity : Hilt_DuplicateFileScannerActivity() {
    private val binding by lazy {
        ActivityDuplicateFileScannerBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager
    /**
     * Both launchers report to the same callback, so either permission route leads to the same
     * scan start.
     */
    private val storageManagerPermReqLauncher =
        StorageManagerLauncher(this, ::storagePermissionGranted)
    private val readStoragePermLauncher =
        StoragePermissionLauncher(this, ::storagePermissionGranted)
    /**
     * Kept as a single instance so onBackPressed can check its lifecycle state after it has been
     * shown.
     */
    private val duplicateFileScanFragment = DuplicateFileScanFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        window?.statusBarColor = color(R.color.large_files_background)
        // The ad is loaded up front so it can be shown as soon as scan_finish arrives.
        interstitialAdManager.loadAd()
        Firebase.analytics.logEvent("start_duplicatefilecleaner", null)

        replaceFragment(
            activity = this,
            id = binding.fragmentContainer.id,
            fragment = duplicateFileScanFragment
        )

        // The switch to the selection view waits for the ad callback, so the results appear only
        // after the ad is gone.
        supportFragmentManager.setFragmentResultListener("scan_finish", this) { _, _ ->
            interstitialAdManager.show(this) {
                /* After ad dismiss, to show DuplicateFilesList we hide scanning ui;
                   change background; show selection icon etc */
                binding.run {
                    root.setBackgroundResource(R.color.background)
                    toolbar.setTitleTextColor(color(R.color.text_primary))
                    toolbar.navigationIcon?.apply {
                        // mutate keeps the tint from spreading to other users of the same
                        // drawable.
                        mutate()
                        setTint(color(R.color.text_primary))
                    }
                    window?.statusBarColor = color(R.color.background)
                    replaceFragment(
                        this@DuplicateFileScannerActivity,
                        R.id.fragment_container,
                        DuplicateFileSelectionFragment()
                    )
                    selection.isVisible = true
                }
            }
        }

        supportFragmentManager.setFragmentResultListener("deleted", this) { _, bundle ->
            val size = bundle.getLong("size")
            val formattedSize = BytesFormatter(size).byteSize().format()

            startActivity(Intent(this, FinishedActivity::class.java).apply {
                // The launching intent's action is passed on to the finished screen.
                action = intent.action
                putExtra("title", getString(R.string.cleaned))
                putExtra("sub_title", "Cleaned $formattedSize")
            })
            // Finishing here keeps Back on the finished screen from returning to this cleaner.
            finish()
        }

        supportFragmentManager.setFragmentResultListener("scan_stop", this) { _, _ ->
            finish()
        }
        // Check for runtime permission
        requestPermission()
        binding.selection.setOnClickListener {
            DuplicateSelectionChangeDialog.show(supportFragmentManager)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed so it gets the same stop confirmation,
        // then still returns the superclass result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The scan fragment is RESUMED only while scanning is on screen; once the selection
        // fragment replaces it, Back behaves normally.
        if (duplicateFileScanFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            ScanStopConfirmDialog.show(supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    override fun storagePermissionGranted(granted: Boolean) {
        // Sends an empty scan result to the fragment manager whenever the permission callback
        // fires.
        supportFragmentManager.setFragmentResult("scan", bundleOf())
    }

    override fun requestPermissionCancel() {
        finish()
    }
}
