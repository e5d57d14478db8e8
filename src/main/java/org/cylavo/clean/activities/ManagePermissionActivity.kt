/*
 * Shows two permission rows, storage access and usage-data access, each drawn from the current
 * grant state: an accent-tinted icon and a check mark when granted, or a muted icon and an enable
 * button when not. Pressing the button logs an analytics event and starts the matching permission
 * launcher. The launcher's callback re-runs the same update method, so the row shows the new
 * state. Both update methods also run once in onCreate, after the content view is set, because
 * they write into the inflated binding.
 */
package org.cylavo.clean.activities

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityPermissionsBinding
import org.cylavo.clean.utils.PermissionUtil
import org.cylavo.clean.utils.result_launchers.permission.StorageManagerLauncher
import org.cylavo.clean.utils.result_launchers.permission.StoragePermissionLauncher
import org.cylavo.clean.utils.result_launchers.permission.UsageAccessSettingPermissionLauncher
import splitties.resources.colorSL

@AndroidEntryPoint
class ManagePermissionActivity : Hilt_ManagePermissionActivity() {

    /**
     * Its result callback redraws the storage row; it is launched only below API 30.
     */
    private val storagePermissionLauncher = StoragePermissionLauncher(this) { updateStorageView() }

    /**
     * Launched on API 30 and later instead of the runtime-permission launcher; its callback also
     * redraws the storage row.
     */
    private val storageManagerLauncher = StorageManagerLauncher(this) { updateStorageView() }

    /**
     * Unlike the storage launchers, this one gets its completion callback on each launch call
     * rather than when it is built.
     */
    private val usageAccessPermissionLauncher = UsageAccessSettingPermissionLauncher(this)

    /**
     * Inflated on first access, which happens in setContentView; the update methods depend on that
     * having run.
     */
    private val binding: ActivityPermissionsBinding by lazy {
        ActivityPermissionsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Firebase.analytics.logEvent("start_appscanner", null)
        updateStorageView()
        updateUsageView()
    }

    /**
     * Rewrites the label, text and icon on every call, and always sets checkEnabled and
     * enableNowBtn as an exclusive visible/gone pair, so repeated calls after each permission
     * result leave the row consistent.
     */
    private fun updateStorageView(): Unit = with(binding.storageAccess) {
        name.setText(R.string.storage_access)
        text.setText(R.string.grant_storage_perm_text)
        icon.setImageResource(R.drawable.ic_storage)

        // The grant is checked again on every call rather than cached.
        if (PermissionUtil.isAllFilePermissionGranted(this@ManagePermissionActivity)) {
            icon.imageTintList =
                this@ManagePermissionActivity.colorSL(R.color.colorAccent)
            icon.backgroundTintList =
                this@ManagePermissionActivity.colorSL(
                    R.color.colorAccent_tr_16
                )

            checkEnabled.isVisible = true
            enableNowBtn.isGone = true
        } else {
            icon.imageTintList =
                this@ManagePermissionActivity.colorSL(
                    R.color.icon_tint_disabled
                )
            icon.backgroundTintList =
                this@ManagePermissionActivity.colorSL(
                    R.color.icon_background_disabled
                )
            checkEnabled.isGone = true
            enableNowBtn.isVisible = true
            // The click listener is attached only in the not-granted branch; in the granted branch
            // the button is hidden instead.
            enableNowBtn.setOnClickListener {
                Firebase.analytics.logEvent("click_storage_access", null)
                // Build.VERSION_CODES.R is API 30. On API 29 the runtime-permission launcher runs;
                // on API 30 or 33 the storage-manager launcher runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    storageManagerLauncher.launch()
                else
                    storagePermissionLauncher.launch()
            }
        }
    }

    fun updateUsageView(): Unit = with(binding.usageAccess) {
        name.setText(R.string.usage_data_access)
        text.setText(R.string.grant_usage_perm_text)
        icon.setImageResource(R.drawable.ic_usage_access)

        // Same pattern as the storage row, but the grant check comes from the launcher's companion
        // checkPermission.
        if (UsageAccessSettingPermissionLauncher.checkPermission(this@ManagePermissionActivity)) {
            icon.imageTintList = this@ManagePermissionActivity.colorSL(R.color.colorAccent)
            icon.backgroundTintList =
                this@ManagePermissionActivity.colorSL(
                    R.color.colorAccent_tr_16
                )

            checkEnabled.isVisible = true
            enableNowBtn.isGone = true
        } else {
            icon.imageTintList = this@ManagePermissionActivity.colorSL(R.color.icon_tint_disabled)
            icon.backgroundTintList =
                this@ManagePermissionActivity.colorSL(
                    R.color.icon_background_disabled
                )
            checkEnabled.isGone = true
            enableNowBtn.isVisible = true
            enableNowBtn.setOnClickListener {
                Firebase.analytics.logEvent("click_usage_data", null)
                // The lambda calls this method again after the launcher returns, which re-reads
                // the grant state.
                usageAccessPermissionLauncher.launch { updateUsageView() }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow, enabled in onCreate, is handled as a back press; super still runs
        // for every item.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
