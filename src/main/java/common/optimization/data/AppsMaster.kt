/*
 * Gathers the non-system apps installed on the device, other than this app, from PackageManager
 * and UsageStatsManager. It caches the results in three lists that the rest of the app can read
 * but not set. Each find function runs on the IO dispatcher, builds a fresh local list and assigns
 * it to the matching property only at the end, so readers keep seeing the previous list until a
 * scan finishes. findLaunchedApps may call findInstallApps to pad its result, and findInstallApps
 * needs the field-injected cleanMaster to be set first. The companion helpers turn package lookup
 * failures into false, null or an empty label instead of exceptions.
 */
package common.optimization.data

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.cylavo.clean.R
import org.cylavo.clean.classes.AppInfo
import org.cylavo.clean.classes.AppPermInfo
import org.cylavo.clean.classes.UsageAppInfo
import org.cylavo.clean.utils.FileUtils
import org.cylavo.clean.utils.result_launchers.permission.UsageAccessSettingPermissionLauncher

import splitties.init.appCtx
import splitties.systemservices.usageStatsManager

@Singleton
class AppsMaster @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Field-injected after construction, so it is only usable once Hilt has finished injecting;
     * findInstallApps reads it to add each app's data directory size.
     */
    @Inject
    lateinit var cleanMaster: CleanMaster

    private val packageManager: PackageManager = context.packageManager

    /**
     * Set only by findLaunchedApps; it holds at least 10 entries when enough installed non-system
     * apps exist, and fewer otherwise.
     */
    var launchedApps: List<AppInfo> = emptyList()
        private set
    /**
     * Replaced wholesale by findInstallApps and empty until that has run once.
     */
    var installApps: List<AppInfo> = emptyList()
        private set

    /**
     * Apps requesting at least one permission named in R.array.sensitive_permissions, set by
     * findSensitivePermApps.
     */
    var sensitivePermApps: List<AppPermInfo> = emptyList()
        private set

    /**
     * @param interval  UsageStatsManager.INTERVAL_*
     */
    suspend fun findUsageApps(
        fromTime: Long, interval: Int
    ): List<UsageAppInfo> = withContext(Dispatchers.IO) {
        // Keyed by package so that the several buckets queryUsageStats can return for one package
        // collapse into a single entry.
        val usageAppsByPackage = mutableMapOf<String, UsageAppInfo>()
        // Without the usage access permission the result is an empty list, not an error.
        if (!UsageAccessSettingPermissionLauncher.checkPermission(context)) return@withContext usageAppsByPackage.values.toList()
        val time = System.currentTimeMillis()
        // Buckets with one second or less of foreground time are dropped before any package
        // lookup.
        usageStatsManager.queryUsageStats(interval, fromTime, time).filter { it.totalTimeInForeground > 1000 }
            .forEach {
                val pkgName: String = it.packageName.orEmpty()
                val ai =
                    runCatching { packageManager.getApplicationInfo(pkgName, 0) }.getOrNull()
                // A null ai gives null != 0, which is true, so unknown packages also count as
                // system; both cases are skipped just below.
                val isSystemApp = ai?.flags?.and(ApplicationInfo.FLAG_SYSTEM) != 0
                if (ai == null) return@forEach
                if (isSystemApp) return@forEach
                val foregroundTime = it.totalTimeInForeground
                val lastTime = it.lastTimeUsed
                // A repeated package adds its foreground time and keeps the later last-used time;
                // for example, buckets of 5000 ms and 3000 ms give 8000 ms.
                usageAppsByPackage[pkgName]?.let {
                    it.usageTime += foregroundTime
                    it.lastTimeUsed = kotlin.math.max(it.lastTimeUsed, lastTime)
                    return@forEach
                }
                // A label or icon failure is printed, and that package is left out of the result.
                runCatching {
                    val appName =
                        packageManager.getApplicationLabel(ai).toString()
                    val appIcon = packageManager.getApplicationIcon(ai.packageName)
                    usageAppsByPackage[pkgName] = UsageAppInfo(
                        packageName = pkgName,
                        name = appName,
                        icon = appIcon,
                        usageTime = foregroundTime,
                        lastTimeUsed = lastTime
                    )
                }.onFailure { it.printStackTrace() }
            }
        // Heaviest users come first.
        return@withContext usageAppsByPackage.values.sortedByDescending { it.usageTime }
    }

    /**
     * Fills launchedApps from ACTIVITY_RESUMED events when usage access is granted, otherwise from
     * the most recently modified APKs, then pads the list with the largest installed apps up to
     * 10.
     */
    suspend fun findLaunchedApps(): Unit = withContext(Dispatchers.IO) {
        val launchedApps: MutableList<AppInfo> = mutableListOf()
        val isOpenUsageAccess = UsageAccessSettingPermissionLauncher.checkPermission(context)
        if (isOpenUsageAccess) {
            val time = System.currentTimeMillis()
            usageStatsManager
                .queryEvents(0, time).apply {
                    while (hasNextEvent()) {
                        val event = UsageEvents.Event()
                        // getNextEvent returns false when no event was copied, and the loop then
                        // moves on without reading the empty object.
                        getNextEvent(event) || continue
                        if (event.eventType != UsageEvents.Event.ACTIVITY_RESUMED) continue
                        val packageName = event.packageName
                        // This app's own resumes are ignored.
                        packageName != context.packageName || continue

                        // find if packageName is an sys app
                        val ai: ApplicationInfo? =
                            runCatching { packageManager.getApplicationInfo(packageName, 0) }
                                .getOrNull()
                        val isSystemApp: Boolean = ai?.flags?.and(ApplicationInfo.FLAG_SYSTEM) != 0
                        if (ai == null || isSystemApp) continue
                        // Keeps one entry per package by scanning the list built so far.
                        if (launchedApps.any { it.packageName == packageName }) continue
                        try {
                            // Size here is only the base APK file length, unlike the measure used
                            // in findInstallApps.
                            val appSize = File(ai.publicSourceDir).length()
                            val appName = packageManager.getApplicationLabel(ai).toString()
                            val appIcon = packageManager.getApplicationIcon(ai.packageName)
                            launchedApps.add(AppInfo(packageName, appName, appSize, appIcon))
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.e("ERROR", "Unable to find icon for package '$packageName': ${e.message}")
                        }
                    }
                }
        } else {
            // Without usage access, ordering falls back to each APK file's modification time,
            // newest first.
            var installedPackages = context.packageManager.getInstalledPackages(0)
            installedPackages = installedPackages.sortedByDescending {
                File(it.applicationInfo!!.publicSourceDir).lastModified()
            }

            for (packageInfo in installedPackages) {
                val packageName = packageInfo.packageName

                // Do not display this app
                if (packageName == context.packageName) {
                    continue
                }
                val ai = packageInfo.applicationInfo!!

                // Do not display system apps
                if (ai.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                    continue
                }
                try {
                    val packageAppSize = File(ai.publicSourceDir).length()
                    val packageAppName = packageManager.getApplicationLabel(ai).toString()
                    val packageAppIcon = packageManager.getApplicationIcon(packageInfo.packageName)
                    launchedApps.add(
                        AppInfo(
                            packageName = packageName,
                            name = packageAppName,
                            size = packageAppSize,
                            icon = packageAppIcon
                        )
                    )
                    // The cap is drawn again on every pass, so the loop stops somewhere between 10
                    // and 20 apps; for example, with 12 added and a draw of 11 it breaks.
                    if (launchedApps.size >= (10..20).random()) {
                        break
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("ERROR", "Unable to find icon for package '$packageName': ${e.message}")
                }
            }
        }

        // Ten or more entries are published as they are; fewer trigger a full install scan to pad
        // the list.
        if (launchedApps.size >= 10) {
            this@AppsMaster.launchedApps = launchedApps
        } else {
            // Replaces installApps as a side effect, and fillApps is read from it next.
            findInstallApps()

            // Packages already present are collected once so padding does not add duplicates; for
            // example, 7 launched apps get the 3 largest installed apps not among them.
            val packages = launchedApps.map { it.packageName }
            val fillApps = installApps
                .sortedByDescending { it.size }

            // Top up with the largest installed apps until there are 10
            for (app in fillApps) {
                if (app.packageName !in packages) {
                    launchedApps.add(app)
                }
                // Checked after each candidate so the list stops at exactly 10, or ends shorter if
                // installApps runs out.
                if (launchedApps.size >= 10) {
                    break
                }
            }

            this@AppsMaster.launchedApps = launchedApps
        }
    }

    /**
     * Rebuilds installApps from every non-system package except this app. Each entry's size is the
     * APK's parent directory size plus the app data directory size reported by cleanMaster.
     */
    suspend fun findInstallApps(): Unit = withContext(Dispatchers.IO) {
        val installedApps: MutableList<AppInfo> = mutableListOf()
        val installedPackages = context.packageManager.getInstalledPackages(0)
        for (packageInfo in installedPackages) {
            val packageName = packageInfo.packageName

            // Do not display this app
            if (packageName == context.packageName) {
                continue
            }
            val ai = packageInfo.applicationInfo!!

            // Do not display system apps
            if (ai.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                continue
            }
            try {
                val packageAppName = packageManager.getApplicationLabel(ai).toString()
                val packageAppIcon = packageManager.getApplicationIcon(packageName)
                val apkSize = FileUtils.fileSize(File(ai.publicSourceDir).parentFile) + cleanMaster.getAppDataDirSize(packageName)
                installedApps.add(
                    AppInfo(
                        packageName, packageAppName, apkSize, packageAppIcon, packageInfo.lastUpdateTime
                    ).apply {
                        // Every entry starts unselected.
                        isSelect = false
                    }
                )
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("ERROR", "Unable to find icon for package '$packageName': ${e.message}")
            }
        }

        // Assigned only after the loop, so an exception during the scan leaves the previous list
        // in place.
        installApps = installedApps
    }


    /**
     * Delegates to the companion check using this instance's PackageManager.
     */
    fun isAppInstalled(packageName: String): Boolean {
        return isPackageInstalled(packageName, packageManager)
    }

    suspend fun findSensitivePermApps() = withContext(Dispatchers.IO) {
        val sensitivePermApps = mutableListOf<AppPermInfo>()
        // Names in this resource array are matched exactly against each app's requested permission
        // strings.
        val sensitivePermissions = appCtx.resources.getStringArray(R.array.sensitive_permissions)

        val installedPackages = context.packageManager.getInstalledPackages(0)
        for (packageInfo in installedPackages) {
            val packageName = packageInfo.packageName

            // Do not display this app
            if (packageName == context.packageName) {
                continue
            }
            val ai = packageInfo.applicationInfo!!

            // Do not display system apps
            if (ai.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                continue
            }
            try {
                val packageAppName = packageManager.getApplicationLabel(ai).toString()
                val packageAppIcon = packageManager.getApplicationIcon(packageName)
                val permissions = retrievePermissions(context, packageName)
                    .filter {
                        sensitivePermissions.contains(it)
                    }
                // Apps with no matching permission are left out.
                if (permissions.isNotEmpty()) {
                    sensitivePermApps.add(
                        AppPermInfo(
                            packageName, packageAppName, packageAppIcon, permissions
                        )
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        this@AppsMaster.sensitivePermApps = sensitivePermApps
    }

    /**
     * Returns the permissions the package requests; a missing package, or an app that requests
     * none, yields an empty list.
     */
    fun retrievePermissions(context: Context, packageName: String): List<String> {
        try {
            val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val permissions = info?.requestedPermissions

            return permissions?.toList() ?: listOf()
        } catch (e: PackageManager.NameNotFoundException) {
            return listOf()
        }
    }

    /**
     * Builds permission info for one package. Unlike findSensitivePermApps, it returns an entry
     * even when no sensitive permission matches, with an empty label or a null icon if those
     * lookups fail.
     */
    fun getAppPermissionInfo(packageName: String): AppPermInfo? {
        val sensitivePermissions = appCtx.resources.getStringArray(R.array.sensitive_permissions)
        return try {
            val packageAppName = appLabel(context, packageName)
            val packageAppIcon = appIcon(context, packageName)
            val permissions = retrievePermissions(context, packageName)
                .filter {
                    sensitivePermissions.contains(it)
                }
            AppPermInfo(
                packageName, packageAppName, packageAppIcon, permissions
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * A package counts as installed when getPackageInfo finds it, and NameNotFoundException is
         * mapped to false.
         */
        fun isPackageInstalled(
            packageName: String,
            packageManager: PackageManager
        ): Boolean {
            try {
                packageManager.getPackageInfo(packageName, 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
        }

        /**
         * Any lookup failure is printed and gives null.
         */
        fun appIcon(
            context: Context, packageName: String
        ): Drawable? = runCatching {
            context.packageManager.getApplicationIcon(packageName)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()

        /**
         * The label is read through the package's ApplicationInfo; any failure is printed and
         * gives an empty string.
         */
        fun appLabel(
            context: Context, packageName: String
        ): String = runCatching {
            context.packageManager.getApplicationLabel(
                context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            ).toString()
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault("")
    }
}
