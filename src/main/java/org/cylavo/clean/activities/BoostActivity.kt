/*
 * Starts a RAM boost by showing BoostFragment and records where the launch came from. Widget
 * launches are logged by their action, and the onboarding offer action is left untouched. Every
 * other launch has its action rewritten to "boost_from_app", so later readers see one value for
 * in-app starts. When the scan finishes, the boost time is saved and RAM usage is refreshed
 * through RamStateUtil.
 */
package org.cylavo.clean.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityBoostBinding
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.fragments.optimization.BoostFragment
import org.cylavo.clean.util.RamStateUtil
import splitties.resources.color

@AndroidEntryPoint
class BoostActivity: Hilt_BoostActivity<ActivityBoostBinding>() {

    override val toolbar: Toolbar get() = binding.toolbar

    override val binding: ActivityBoostBinding by lazy{ ActivityBoostBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The status bar colour is set directly on the window to match the boost background.
        window?.statusBarColor = color(R.color.boost_background_light)
        Firebase.analytics.logEvent("start_boost", null)
        FragmentHelper.replaceFragment(this, binding.fragmentContainer.id, BoostFragment())
        when (intent.action) {
            "shortcut_boost_4x2" -> {
                Firebase.analytics.logEvent("started_from_widget_42_boost", null)
            }
            "shortcut_boost_1x1" -> {
                Firebase.analytics.logEvent("started_from_widget_11_boost", null)
            }
            // The onboarding action is kept, so the finish screen can still open Main afterwards.
            "startFromBoostOffer" -> { }
            else -> {
                // This branch also covers a null action, so intent.action is never null after
                // onCreate.
                intent.action = "boost_from_app"
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun scanFinishedTitle(): String = getString(R.string.optimized)

    override fun scanFinishedSubTitle(): String = getString(R.string.ram_freed)

    override fun scanFinished() {
        prefDefaultUtil.lastBoostTime = System.currentTimeMillis()
        // The refresh runs after the boost, so RAM figures read later reflect the state after it.
        RamStateUtil.updateRamUsage()
    }
}
