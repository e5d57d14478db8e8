/*
 * Runs the large-file cleaning flow. It first shows a scan fragment, then swaps in a
 * file-selection fragment after an interstitial ad, and finally opens a finished screen that
 * reports the freed size. The fragments talk to the activity only through fragment results: the
 * activity listens for "scan_finish", "deleted" and "scan_stop", and it posts "scan" when the
 * permission callback reports back. The status bar and toolbar colours start in the scan theme and
 * are switched to the normal theme when the selection screen appears.
 */
package org.cylavo.clean.activities.large_file

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.databinding.ActivityLargeFileScannerBinding
import org.cylavo.clean.dialog.PermissionDialog
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.fragments.optimization.FileSelectionFragment
import org.cylavo.clean.fragments.optimization.LargeFileScanFragment
import org.cylavo.clean.util.BytesFormatter
import splitties.resources.color

@AndroidEntryPoint
class LargeFileScannerActivity :
    Hilt_LargeFileScannerActivity<ActivityLargeFileScannerBinding>(), PermissionDialog.PermissionCallback {

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    override val binding: ActivityLargeFileScannerBinding by lazy {
        ActivityLargeFileScannerBinding.inflate(layoutInflater)
    }

    /**
     * This is kept as a field so that onBackPressed can tell whether this exact fragment instance
     * is still the resumed screen.
     */
    private val fileScanFragment = LargeFileScanFragment()

    override val toolbar: Toolbar get() = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        window?.statusBarColor = color(R.color.large_files_background)
        // The ad is loaded up front so it can be ready to show when the "scan_finish" result
        // arrives.
        interstitialAdManager.loadAd()

        Firebase.analytics.logEvent("start_largefilecleaner", null)

        FragmentHelper.replaceFragment(this, binding.fragmentContainer.id, fileScanFragment)

        supportFragmentManager.setFragmentResultListener(
            "scan_finish",
            this
        ) { _: String, _: Bundle ->
            // After the ad, restyle the screen and show the found files for selection
            interstitialAdManager.show(this) {
                binding.root.setBackgroundResource(R.color.background)
                binding.toolbar.setTitleTextColor(color(R.color.text_primary))
                binding.toolbar.navigationIcon?.let {
                    // mutate gives this drawable its own state, so the tint does not spread to
                    // other places that share the same icon resource.
                    it.mutate()
                    it.setTint(color(R.color.text_primary))
                }
                window?.statusBarColor = color(R.color.background)
                FragmentHelper.replaceFragment(
                    this,
                    R.id.fragment_container,
                    FileSelectionFragment.create("large")
                )
            }
        }
        supportFragmentManager.setFragmentResultListener(
            "deleted",
            this
        ) { _: String, bundle: Bundle ->
            val size = bundle.getLong("size")
            // The byte count from the result bundle becomes readable text; if "size" is absent,
            // getLong gives 0.
            val sizeString = BytesFormatter(size).byteSize().format()

            val intent = Intent(this, FinishedActivity::class.java)
            // The action of the launching intent is passed on, so FinishedActivity sees the same
            // action this screen was started with.
            intent.action = getIntent().action
            intent.putExtra("title", getString(R.string.cleaned))
            intent.putExtra("sub_title", "Cleaned $sizeString")
            startActivity(intent)
            // Finishing here means that going back from the finished screen does not return to
            // this emptied list.
            finish()
        }
        supportFragmentManager.setFragmentResultListener(
            "scan_stop",
            this
        ) { _: String, _: Bundle -> finish() }
        requestPermission()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through onBackPressed, so it also gets the stop-confirmation
        // check.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // While the scan fragment is resumed, back asks for confirmation instead of leaving. Once
        // that fragment has been replaced, back behaves as usual.
        if (fileScanFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            ScanStopConfirmDialog.show(supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    override fun storagePermissionGranted(granted: Boolean) {
        // Posts an empty "scan" result for whichever fragment listens under that key.
        supportFragmentManager.setFragmentResult("scan", bundleOf())
    }

    override fun requestPermissionCancel() {
        // Cancelling the permission request closes the whole flow.
        finish()
    }
}
