/*
 * Shows a timed scanning screen for one app, given by package name: two images spin while the
 * app's icon fades in. After five seconds an interstitial ad is shown, and its completion callback
 * opens the permissions screen for that package and closes this one. Back presses ask for
 * confirmation through a dialog, and the dialog's "scan_stop" fragment result ends the screen. The
 * companion start method is the entry point that supplies the package name extra.
 */
package org.cylavo.clean.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.databinding.ActivityInstalledAppScannerBinding
import org.cylavo.clean.dialog.ScanStopConfirmDialog

@AndroidEntryPoint
class AppInstallScannerActivity : Hilt_AppInstallScannerActivity() {

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    private val binding by lazy { ActivityInstalledAppScannerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Firebase.analytics.logEvent("start_app_install_scanner", null)

        // Without a package name, the app returns to MainActivity, closes this screen and leaves
        // onCreate before the ad loads or any animation starts.
        val packageName = intent.getStringExtra("package_name") ?: run {
            startActivity(Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            finish()
            return
        }

        // The ad is requested as soon as the screen opens, so loading can go on during the
        // five-second wait before show is called.
        interstitialAdManager.loadAd()
        initAnimate(packageName)

        // The dialog is shown with this activity's fragment manager, so its result arrives here
        // under this key, and the screen then finishes.
        supportFragmentManager.setFragmentResultListener("scan_stop", this) { _, _ ->
            openMainIfFromShortcut()
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the default back behaviour. Super is not called, so the screen closes only through
     * the dialog's result or the ad callback.
     */
    override fun onBackPressed() {
        ScanStopConfirmDialog.show(supportFragmentManager)
    }

    private fun initAnimate(packageName: String) {
        animateScanner()
        animateLoading()
        // lifecycleScope cancels this coroutine when the activity is destroyed, so leaving during
        // the delay stops both the ad and the next screen from opening.
        lifecycleScope.launch {
            binding.appIconImg.setImageDrawable(AppsMaster.appIcon(this@AppInstallScannerActivity, packageName))
            binding.appIconImg.animate().alpha(1f).setDuration(350).start()

            delay(5000L) // emulate scanning

            // Navigation to the permissions screen happens inside the callback passed to show, not
            // directly after the call.
            interstitialAdManager.show(this@AppInstallScannerActivity) {
                AppPermissionsInfoActivity.start(this@AppInstallScannerActivity, packageName)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled animation runs no end action, so both loops below end with the screen.
        binding.scanImg.animate().cancel()
        binding.progressImg.animate().cancel()
    }

    /**
     * Each 2000 ms turn restarts itself in its end action, so rotation runs until onDestroy
     * cancels it. rotationBy adds to the current angle, so turns accumulate.
     */
    private fun animateScanner() {
        binding.scanImg.animate().setDuration(2000)
            .setInterpolator(LinearInterpolator())
            .rotationBy(360f)
            .withEndAction(this::animateScanner)
            .start()
    }

    private fun animateLoading() {
        binding.progressImg.animate().setDuration(2000)
            .setInterpolator(LinearInterpolator())
            .rotationBy(360f)
            .withEndAction(this::animateLoading)
            .start()
    }

    companion object {

        fun start(context: Context, packageName: String) {
            context.startActivity(Intent(context, AppInstallScannerActivity::class.java)
                .putExtra("package_name", packageName))
        }
    }
}
