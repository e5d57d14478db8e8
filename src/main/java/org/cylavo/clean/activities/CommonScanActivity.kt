/*
 * Base for scan screens that drives the end of a scan through three fragment results.
 * "scan_finish" swaps in AppKillerFragment and recolours the screen. "app_killed" kills background
 * processes and refreshes RAM usage off the main thread, then opens FinishedActivity with texts
 * supplied by the subclass, runs the scanFinished hook, updates the tools notification and closes.
 * "scan_stop" closes the screen early. Back presses only ask for confirmation.
 */
package org.cylavo.clean.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.cylavo.clean.R
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.fragments.optimization.AppKillerFragment
import org.cylavo.clean.notification.tools.ToolState
import org.cylavo.clean.service.MainService
import org.cylavo.clean.util.OptimizationUtil
import org.cylavo.clean.util.RamStateUtil
import org.cylavo.clean.utils.PrefDefaultUtil
import splitties.resources.color

abstract class CommonScanActivity<VB: ViewBinding> : ThemeColorizeActivity<VB>() {

    protected abstract fun scanFinishedTitle(): String
    protected abstract fun scanFinishedSubTitle(): String
    /**
     * Hook run after FinishedActivity starts and before the tools notification is rebuilt, so
     * preferences written here are reflected in it.
     */
    protected open fun scanFinished() { }

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var prefDefaultUtil: PrefDefaultUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected manager is used right after super.onCreate, so injection must already be
        // complete at that point.
        interstitialAdManager.loadAd()

        supportFragmentManager.setFragmentResultListener("scan_finish", this) { _, _->
            FragmentHelper.replaceFragment(this, R.id.fragment_container, AppKillerFragment())
            setThemeColor(
                color(R.color.background_app_kill),
                color(R.color.text_primary)
            )
        }

        supportFragmentManager.setFragmentResultListener("app_killed", this) { _, _->
            lifecycleScope.launch {
                // Killing processes and reading RAM state run on the IO dispatcher; the later UI
                // steps resume on the main thread.
                withContext(Dispatchers.IO) {
                    OptimizationUtil.killAllBackgroundProcesses(this@CommonScanActivity)
                    RamStateUtil.updateRamUsage() // update ram usage
                }
                val intent = Intent(this@CommonScanActivity, FinishedActivity::class.java)
                // Carries this screen's launch action over to FinishedActivity.
                intent.action = this@CommonScanActivity.intent.action
                intent.putExtra("title", scanFinishedTitle())
                intent.putExtra("sub_title", scanFinishedSubTitle())
                startActivity(intent)
                scanFinished()
                // ToolState is read from preferences only after scanFinished, so values that hook
                // stores are included.
                MainService.updateToolsNotification(this@CommonScanActivity, ToolState.get(prefDefaultUtil))
                finish()
            }
        }

        supportFragmentManager.setFragmentResultListener("scan_stop", this) { _, _->
            openMainIfFromShortcut()
            // Leaving is confirmed through the "scan_stop" result rather than through the default
            // back handling.
            finish()
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; it only shows the
        // stop-confirmation dialog.
        ScanStopConfirmDialog.show(supportFragmentManager)
    }
}
