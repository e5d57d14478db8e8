/*
 * Hosts the image cleaner flow: a scan fragment that is later replaced by an overview fragment in
 * the same container. Fragments talk to this activity only through fragment-result keys.
 * "scan_finish" swaps in the overview and unlocks back, "scan_stop" closes the screen, and
 * "deleted" acts as a back press. The storage permission request comes last in onCreate. The grant
 * callback posts a "scan" result, and a cancel closes the activity.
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
import org.cylavo.clean.databinding.ActivityImageCleanBinding
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.fragments.optimization.ImageOverviewFragment
import org.cylavo.clean.fragments.optimization.ImageScanFragment

@AndroidEntryPoint
class ImageCleanerActivity : Hilt_ImageCleanerActivity<ActivityImageCleanBinding>() {

    override val binding: ActivityImageCleanBinding by lazy {
        ActivityImageCleanBinding.inflate(layoutInflater)
    }
    override val toolbar: Toolbar get() = binding.toolbar

    /**
     * Stays false until "scan_finish" arrives or a recreated screen restores the overview. While
     * it is false, back and the up arrow open ScanStopConfirmDialog instead of leaving.
     */
    private var scanFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // savedInstanceState is not checked, so this is logged again on every recreation.
        Firebase.analytics.logEvent("start_image_cleaner", null)

        // A recreated screen keeps its restored fragment, and with the overview the finished scan.
        if (savedInstanceState == null) FragmentHelper.replaceFragment(
            this,
            R.id.fragment_container,
            ImageScanFragment(),
        ) else scanFinished = supportFragmentManager.findFragmentById(R.id.fragment_container) is ImageOverviewFragment

        // Listeners are bound to this activity as lifecycle owner and registered on every create,
        // so a recreated activity still receives results.
        supportFragmentManager.setFragmentResultListener(
            "scan_finish", this,
        ) { _, _ ->
            scanFinished = true
            FragmentHelper.replaceFragment(this, R.id.fragment_container, ImageOverviewFragment())
        }

        supportFragmentManager.setFragmentResultListener(
            "scan_stop", this,
        ) { _, _ ->
            finish()
        }

        // This goes through the overridden onBackPressed. Before the scan finishes, it opens the
        // confirm dialog instead of leaving.
        supportFragmentManager.setFragmentResultListener(
            "deleted",
            this
        ) { _, _ -> onBackPressed() }

        requestPermission()
    }

    override fun storagePermissionGranted(granted: Boolean) {
        // Sends an empty bundle under "scan" through the fragment manager for whichever fragment
        // listens for that key.
        supportFragmentManager.setFragmentResult("scan", bundleOf())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sending the up arrow through onBackPressed applies the same scan-in-progress guard
            // as the back key.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun requestPermissionCancel() {
        finish()
    }

    override fun onBackPressed() {
        // Example: a back press during scanning shows ScanStopConfirmDialog. A back press after
        // "scan_finish", or after restoring with ImageOverviewFragment in the container, leaves
        // normally.
        if (scanFinished) {
            super.onBackPressed()
        } else {
            ScanStopConfirmDialog.show(supportFragmentManager)
        }
    }
}
