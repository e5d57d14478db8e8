/*
 * Shows tabbed daily, weekly and monthly usage-time pages once usage access is granted. onCreate
 * sets up the toolbar and asks for permission through the launcher. Only a granted result builds
 * the pager; a refusal closes the screen.
 */
package org.cylavo.clean.activities

import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.adapters.viewpager.UsageTimeViewPagerAdapter
import org.cylavo.clean.databinding.ActivityUsageTimeBinding
import org.cylavo.clean.utils.result_launchers.permission.UsageAccessSettingPermissionLauncher

@AndroidEntryPoint
class UsageTimeManagerActivity : Hilt_UsageTimeManagerActivity() {
    /**
     * The binding is inflated lazily on its first use in onCreate.
     */
    private val binding by lazy { ActivityUsageTimeBinding.inflate(layoutInflater) }
    private val usageAccessPermissionLauncher = UsageAccessSettingPermissionLauncher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Firebase.analytics.logEvent("start_usage_time_manager", null)

        // The pager is never built without permission, so the pages can assume usage access is
        // granted.
        usageAccessPermissionLauncher.launch { granted ->
            if (granted) initView() else finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        with(binding) {
            // Keeps up to three pages on each side of the current one alive.
            pager.offscreenPageLimit = 3
            pager.adapter = UsageTimeViewPagerAdapter(supportFragmentManager, lifecycle)
            // Tab titles come from the position: 0 is daily, 1 is weekly, and any other position
            // is monthly.
            TabLayoutMediator(tabs, pager) { tab, position ->
                tab.setText(
                    when (position) {
                        0 -> R.string.str_daily
                        1 -> R.string.str_weekly
                        else -> R.string.str_monthly
                    }
                )
            }.attach()
        }
    }
}
