/*
 * Runs a junk-file scan and lets the user choose which of five categories to clean. onCreate hides
 * the category checkboxes, registers observers on CleanViewModel and asks for storage access; once
 * that is granted, the Android/data step runs and then viewModel.searchCache starts the scan. Each
 * category result reveals its checkbox and removes its spinner, and progress updates show the
 * current path and the running total. When the search finishes, checkbox toggles write into the
 * view model, and the button hands off to CleanProcessActivity. Back and Up only open a
 * stop-confirm dialog, and the screen closes on that dialog's "scan_stop" result.
 */
package org.cylavo.clean.activities.clean

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.activities.openMainIfFromShortcut
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.databinding.ActivityCleanBinding
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.utils.result_launchers.permission.AndroidDataPermissionRequestLauncher
import splitties.resources.color

@AndroidEntryPoint
class CleanerActivity : Hilt_CleanerActivity() {
    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding: ActivityCleanBinding by lazy {
        ActivityCleanBinding.inflate(layoutInflater)
    }
    @Inject
    lateinit var interstitialAdManager : InterstitialAdManager
    private val viewModel: CleanViewModel by viewModels()
    private val androidDataPermissionLauncher = AndroidDataPermissionRequestLauncher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        window?.statusBarColor = color(R.color.colorAccent)
        interstitialAdManager.loadAd()
        Firebase.analytics.logEvent("start_cleaner", null)
        // These stay hidden until the matching category LiveData emits in initObservers.
        binding.sysCacheCheckBox.visibility = View.INVISIBLE
        binding.appCacheCheckBox.visibility = View.INVISIBLE
        binding.uninstallRedCheckBox.visibility = View.INVISIBLE
        binding.adsSpamCheckBox.visibility = View.INVISIBLE
        binding.apksCheckBox.visibility = View.INVISIBLE

        initObservers()
        requestPermission()
        // A result posted under "scan_stop" ends the scan screen. It first returns to the main
        // screen if the launch came from a shortcut.
        supportFragmentManager.setFragmentResultListener("scan_stop", this) { _, _ ->
            openMainIfFromShortcut()
            finish()
        }
        // Widget launches keep their action and are logged. Any other action, null included, is
        // replaced with "clean_from_app", which the optbutton handler forwards to
        // CleanProcessActivity.
        when (intent.action) {
            "shortcut_clean_4x2" -> {
                Firebase.analytics.logEvent("started_from_widget_42_clean", null)
            }
            "shortcut_clean_4x1" -> {
                Firebase.analytics.logEvent("started_from_widget_41_clean", null)
            }
            else -> {
                intent.action = "clean_from_app"
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is routed through onBackPressed, so it shows the confirm dialog instead of closing
        // the screen directly.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so back never closes the activity by itself. Leaving goes through the
     * dialog's "scan_stop" result.
     */
    override fun onBackPressed() {
        ScanStopConfirmDialog.show(supportFragmentManager)
    }

    override fun requestPermissionCancel() {
        openMainIfFromShortcut()
        finish()
    }

    /**
     * A refusal leaves the screen the same way a cancelled request does.
     */
    override fun storagePermissionGranted(granted: Boolean) {
        if (!granted) {
            openMainIfFromShortcut()
            finish()
        } else {
            // Android/data is read through its document tree from R on; the scan runs whether or
            // not the user grants it.
            androidDataPermissionLauncher.launch { viewModel.searchCache() }
        }

    }

    private fun initObservers() {
        // Only the arrival of a value matters here, and the emitted object is not read. The
        // checkbox appears with isClickable off, and its spinner is removed.
        viewModel.systemCacheLiveData.observe(this) {
            binding.sysCacheCheckBox.apply {
                isClickable = false
                visibility = View.VISIBLE
            }
            binding.sysCacheProgress.visibility = View.GONE
        }
        viewModel.dataAppCacheLiveData.observe(this) {
            binding.appCacheCheckBox.apply {
                isClickable = false
                visibility = View.VISIBLE
            }
            binding.appCacheProgress.visibility = View.GONE
        }
        viewModel.uninstallRedLiveData.observe(this) {
            binding.uninstallRedCheckBox.apply {
                isClickable = false
                visibility = View.VISIBLE
            }
            binding.uninstallRedProgress.visibility = View.GONE
        }

        viewModel.adsSpamLiveData.observe(this) {
            binding.adsSpamCheckBox.apply {
                isClickable = false
                visibility = View.VISIBLE
            }
            binding.adsSpamProgress.visibility = View.GONE
        }
        viewModel.apksLiveData.observe(this) {
            binding.apksCheckBox.apply {
                isClickable = false
                visibility = View.VISIBLE
            }
            binding.apksProgress.visibility = View.GONE
        }
        // The emitted value is the path being scanned. The total is read from viewModel.totalSize,
        // not from the emission.
        viewModel.scanProgressLiveData.observe(this) {
            binding.scanPath.text = it
            updateTotalSize(viewModel.totalSize)
        }
        // Toggle listeners are attached only after the search ends. Each one writes isChecked into
        // its category's current value, or does nothing if that value is null, and then recomputes
        // the button label from the new selection.
        viewModel.searchFinishLiveData.observe(this) {
            optBtnUpdateTotalSize()
            binding.sysCacheCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.systemCacheLiveData.value?.isChecked = isChecked
                optBtnUpdateTotalSize()
            }
            binding.appCacheCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.dataAppCacheLiveData.value?.isChecked = isChecked
                optBtnUpdateTotalSize()
            }
            binding.uninstallRedCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.uninstallRedLiveData.value?.isChecked = isChecked
                optBtnUpdateTotalSize()
            }
            binding.adsSpamCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.adsSpamLiveData.value?.isChecked = isChecked
                optBtnUpdateTotalSize()
            }
            binding.apksCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.apksLiveData.value?.isChecked = isChecked
                optBtnUpdateTotalSize()
            }
            // Forwarding the action tells CleanProcessActivity where the launch came from. finish
            // drops the scan screen, so back from cleaning does not return here.
            binding.optbutton.setOnClickListener {
                val intent = Intent(this, CleanProcessActivity::class.java)
                intent.action = this.intent.action
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The label is the scan string plus the size of the selected categories from
     * getSelectedCacheSize. The button is enabled on every update, even when that size is zero.
     */
    private fun optBtnUpdateTotalSize() {
        val totalSizeText = BytesFormatter(viewModel.getSelectedCacheSize())
            .byteSize(1)
        binding.optbutton.text = getString(R.string.scan) + " (${totalSizeText.format()})"
        binding.optbutton.isEnabled = true
    }

    /**
     * The number and its unit are split across two views, totalSize and sizeType.
     */
    private fun updateTotalSize(totalSize: Long) {
        val byteSize = BytesFormatter(totalSize).byteSize(1)
        binding.totalSize.text = byteSize.size.toString()
        binding.sizeType.text = byteSize.valueType
    }
}
