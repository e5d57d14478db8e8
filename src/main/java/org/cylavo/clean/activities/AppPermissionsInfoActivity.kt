/*
 * Shows one app's sensitive permissions and lets the user open its system settings page or
 * uninstall it. onCreate reads the package from the launching intent, fills the header and list
 * from AppsMaster, and wires the click handlers. Uninstall goes through a confirmation dialog
 * whose fragment result starts AppUninstallMaster. The companion start method supplies both the
 * extra and the request code the caller checks.
 */
package org.cylavo.clean.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import common.optimization.data.AppUninstallMaster
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.adapters.AppSensPermAdapter
import org.cylavo.clean.classes.SensitivePermission
import org.cylavo.clean.databinding.ActivityAppPermissionsInfoBinding
import org.cylavo.clean.dialog.UninstallConfirmDialog
import splitties.toast.toast

@AndroidEntryPoint
class AppPermissionsInfoActivity : Hilt_AppPermissionsInfoActivity() {

    @Inject
    lateinit var appsMaster: AppsMaster

    @Inject
    lateinit var uninstallMaster: AppUninstallMaster

    private val binding by lazy { ActivityAppPermissionsInfoBinding.inflate(layoutInflater) }
    private val adapter = AppSensPermAdapter()

    /**
     * Read once on first use; throws if the activity was launched without the "package_name"
     * extra, which start supplies.
     */
    internal val appPackage: String by lazy {
        intent.getStringExtra("package_name")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        with(binding) {
            sensPermRecycler.adapter = adapter
        }

        val permKeys = resources.getStringArray(R.array.sensitive_permissions)
        val permDescriptions = resources.getStringArray(R.array.sensitive_permission_descriptions)

        // A null result skips all header and list filling, but the click and uninstall handlers
        // below are still wired.
        val appInfo = appsMaster.getAppPermissionInfo(appPackage)

        if (appInfo != null) {

            val requestedPermissions = appsMaster.retrievePermissions(this, appPackage)
            val sensitivePermissions = appInfo.permissions
            val permNum = sensitivePermissions.size.toString()

            binding.appIconImg.setImageDrawable(appInfo.icon)
            binding.appName.text = appInfo.name
            binding.permissions.text = getString(R.string.num_sensitive_permissions, permNum)
            // Normal count is the requested permissions not in the sensitive list; for example, 10
            // requested with 3 sensitive among them shows 7.
            binding.normPermSize.text = requestedPermissions.filter {
                !sensitivePermissions.contains(it)
            }.size.toString()
            binding.sensPermSize.text = permNum

            val permissionInfoList = sensitivePermissions.map {
                // Turns a full permission name into a label, so "android.permission.READ_CONTACTS"
                // becomes "READ CONTACTS".
                val niceName = it.substringAfterLast('.').replace('_', ' ')
                // Descriptions are matched by position, so both string arrays must list keys and
                // descriptions in the same order.
                SensitivePermission(niceName, permDescriptions[permKeys.indexOf(it)])
            }

            adapter.setData(permissionInfoList)
        }

        // click actions
        binding.detail.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", appPackage, null)
            }
            startActivity(intent)
        }

        binding.delete.setOnClickListener {
            UninstallConfirmDialog.show(
                supportFragmentManager,
                R.string.uninstall_one_app_confirm_msg
            )
        }

        // Any result posted under "uninstall" starts removal of this one package; the result
        // bundle is ignored.
        supportFragmentManager.setFragmentResultListener("uninstall", this) { _, _ ->
            // uninstall if confirmed yes
            uninstallMaster.uninstallApps(listOf(appPackage), object : AppUninstallMaster.UninstallCallback {
                override fun uninstall(packageName: String) {
                    // runOnUiThread keeps the toast, setResult and finish on the main thread,
                    // whatever thread the callback comes from.
                    runOnUiThread {
                        this@AppPermissionsInfoActivity.toast(R.string.deleted)
                        val result = Intent().apply {
                            putExtra("deleted_package", appPackage)
                        }
                        // The caller receives the removed package under "deleted_package" with
                        // request code 33, only once it is really gone.
                        setResult(RESULT_OK, result)
                    }
                }

                override fun uninstallFinish() {
                    runOnUiThread {
                        finish()
                    }
                }
            })
        }
    }

    companion object {
        fun start(context: Activity, packageName: String) {
            val intent = Intent(context, AppPermissionsInfoActivity::class.java)
            intent.putExtra("package_name", packageName)
            // Request code 33 must match the check in the caller's onActivityResult.
            context.startActivityForResult(intent, 33)
        }
    }
}
