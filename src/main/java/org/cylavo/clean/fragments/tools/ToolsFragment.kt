/*
 * Builds the toolkit screen: after the view is created, it hides the upgrade box and gives each
 * tool button a click handler that logs a distinct Firebase Analytics event and then opens the
 * matching activity. The usage-time button is the one handler with a branch: it opens its screen
 * only when usage access is already granted, and otherwise shows a dialog instead. Hilt injects
 * the two lateinit fields when the fragment attaches. The binding comes from
 * ToolsFragmentBindingInflater, given to the generated base class.
 */
package org.cylavo.clean.fragments.tools

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.activities.AppManagerActivity
import org.cylavo.clean.activities.AppSensitivePermActivity
import org.cylavo.clean.activities.BatteryAboutActivity
import org.cylavo.clean.activities.BatteryMonitorActivity
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.DeepCleanerActivity
import org.cylavo.clean.activities.GameBoosterActivity
import org.cylavo.clean.activities.ImageCleanerActivity
import org.cylavo.clean.activities.UsageTimeManagerActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.activities.duplicates.DuplicateFileScannerActivity
import org.cylavo.clean.activities.large_file.LargeFileScannerActivity
import org.cylavo.clean.databinding.FragmentToolsBinding
import org.cylavo.clean.dialog.UsageDataAccessDialog
import org.cylavo.clean.util.BatteryStateManager
import org.cylavo.clean.utils.PrefDefaultUtil
import org.cylavo.clean.utils.SubscriptionProvider
import org.cylavo.clean.utils.result_launchers.permission.UsageAccessSettingPermissionLauncher

@AndroidEntryPoint
class ToolsFragment : Hilt_ToolsFragment<FragmentToolsBinding>(ToolsFragmentBindingInflater()) {
    /**
     * Set by Hilt during attach; like any lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var batteryStateManager: BatteryStateManager

    @Inject
    lateinit var prefDefaultUtil: PrefDefaultUtil

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Every handler keeps the same order, logging first and navigating second, so the event is
     * recorded even if the launch that follows fails.
     */
    private fun initViews() = useVB {
        upgradePremBox.visibility = View.GONE
        SubscriptionProvider.hasSubscription()

        batteryMonitorBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_batterymonitor", null)
            // An explicit intent naming the target class, so no chooser or intent-filter matching
            // is involved, unlike the feedback flow on the profile screen.
            startActivity(Intent(activity, BatteryMonitorActivity::class.java))
        }

        boostBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_phoneboost", null)
            startActivity(Intent(activity, BoostActivity::class.java))
        }

        junkCleanBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_junkclean", null)
            startActivity(Intent(activity, CleanerActivity::class.java))
        }

        deepCleanBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_deepclean", null)
            startActivity(Intent(activity, DeepCleanerActivity::class.java))
        }

        imageCleanBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_imageclean", null)
            startActivity(Intent(activity, ImageCleanerActivity::class.java))
        }

        largeFileCleanBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_largefilecleaner", null)
            startActivity(Intent(activity, LargeFileScannerActivity::class.java))
        }

        duplicateFileCleanBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_duplicatefilecleaner", null)
            startActivity(Intent(activity, DuplicateFileScannerActivity::class.java))
        }

        batteryInfoBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_batteryinfo", null)
            startActivity(Intent(activity, BatteryAboutActivity::class.java))
        }

        uninstallAppsBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_uninstallapps", null)
            startActivity(Intent(activity, AppManagerActivity::class.java))
        }

        sensitiveAppsBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_sensitivepermissions", null)
            startActivity(Intent(activity, AppSensitivePermActivity::class.java))
        }

        gameBoostBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_gamebooster", null)
            startActivity(Intent(activity, GameBoosterActivity::class.java))
        }

        usageTimeBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_toolkit_usagetime", null)

            // requireContext throws if the fragment is detached. When access is granted, the tap
            // opens UsageTimeManagerActivity; otherwise the dialog appears on
            // parentFragmentManager. Nothing here reopens the screen after access is granted
            // later, so the user has to tap the button again.
            if (UsageAccessSettingPermissionLauncher.checkPermission(requireContext()))
                startActivity(Intent(activity, UsageTimeManagerActivity::class.java))
            else
                UsageDataAccessDialog.show(parentFragmentManager)
        }
    }
}
