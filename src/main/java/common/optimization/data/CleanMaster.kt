/*
 * Scans and clears reclaimable storage: per-app system cache sizes, cache folders under
 * Android/data, and APK files on shared storage. Each find method runs on the IO dispatcher,
 * replaces one of three lists and reports each entry it finds through a suspend progress callback.
 * totalCacheSize sums those lists. clearCache first sends a system-wide cache request, then
 * deletes only what the Android/data and APK scans stored, so those scans must run first. On R and
 * later, Android/data is read through the Storage Access Framework tree from
 * AndroidDataPermissionRequestLauncher; older versions read the folder directly.
 */
package common.optimization.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.IPackageDataObserver
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log

import androidx.documentfile.provider.DocumentFile

import common.optimization.data.files.AppCacheFile
import common.optimization.data.files.CacheDocFile
import common.optimization.data.files.CacheFile
import common.optimization.data.files.CommonCacheFile

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.lang.reflect.Method

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.cylavo.clean.utils.result_launchers.permission.AndroidDataPermissionRequestLauncher
import org.cylavo.clean.utils.result_launchers.permission.UsageAccessSettingPermissionLauncher

import splitties.systemservices.storageStatsManager

/**
 * One instance holds the results of the latest scans, so every class that injects it sees the same
 * lists.
 */
@Singleton class CleanMaster @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Root of shared storage; findApks walks from here, and the Android/data paths below are built
     * from it.
     */
    private val externalDirectory = File(Environment.getExternalStorageDirectory().absolutePath)

    internal val externalAndroidDirectory = File(externalDirectory, "Android")

    /**
     * Package folders sit directly under this path; the pre-R scan builds "<package>/cache" paths
     * from it, and findApks never enters it.
     */
    internal val externalDataDirectory = File(externalAndroidDirectory, "data")

    /**
     * Filled by findSystemAppsCache; each entry stores the package name as its path, together with
     * that app's cache size.
     */
    var appsCacheList: List<AppCacheFile> = emptyList()
        private set

    var appsAndroidDataCacheList: List<CommonCacheFile> = emptyList()
        private set

    /**
     * Every APK found by findApks, with no size threshold.
     */
    var apks: List<CommonCacheFile> = emptyList()
        private set

    val totalCacheSize: Long
        get() {
            // Recomputed on each read by calling size() on every entry of the three lists; it is 0
            // until a scan has filled them.
            return apks.sumOf { it.size() } + appsCacheList.sumOf { it.size() } + appsAndroidDataCacheList.sumOf { it.size() }
        }

    /**
     * Measures each launcher app's cache and reports every measured app through progress, but
     * keeps only those above 10240 bytes; an app with 8000 bytes is reported but not kept, and one
     * with 20000 bytes is both reported and kept.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun findSystemAppsCache(progress: suspend (AppCacheFile) -> Unit = {}) =
        withContext(Dispatchers.IO) {
            appsCacheList = buildList {
                val pm = context.packageManager

                // Each resolved launcher activity is handled separately, so a package with two
                // launcher activities is measured and handled twice.
                Intent(Intent.ACTION_MAIN, null)
                    .apply {
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }
                    .let { pm.queryIntentActivities(it, 0) }
                    .forEach { info ->
                        val pName = info.activityInfo.packageName
                        // Set by one of the branches below; it stays null when the size could not
                        // be read, and then the app is neither reported nor kept.
                        var currentAppCacheData: AppCacheFile? = null
                        // From O on StorageStatsManager is used; older APIs take the reflection
                        // branch below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                // A package that is no longer installed makes this throw; the
                                // catch leaves the value null and the loop moves on.
                                val appInfo = pm.getApplicationInfo(pName, 0)
                                currentAppCacheData =
                                    if (UsageAccessSettingPermissionLauncher.checkPermission(context)) {
                                        // Stats are queried per UID, so apps that share a UID
                                        // report their combined cache.
                                        val size = storageStatsManager.queryStatsForUid(
                                            appInfo.storageUuid,
                                            appInfo.uid
                                        ).cacheBytes
                                        AppCacheFile(path = pName, size = size)
                                    } else {
                                        // Without usage access the size is unknown, so the app is skipped
                                        null
                                    }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Older APIs expose package sizes only through the hidden getPackageSizeInfo
                            suspendCoroutine<Unit> { continuation ->
                                try {
                                    // Where the method is absent, the lookup throws, and the catch
                                    // resumes the continuation so the scan continues without a
                                    // size for this app.
                                    @SuppressLint("PrivateApi") val method = pm.javaClass
                                        .getMethod(
                                            "getPackageSizeInfo",
                                            String::class.java,
                                            IPackageStatsObserver::class.java
                                        )
                                    method.invoke(
                                        pm, pName, object : IPackageStatsObserver.Stub() {
                                            override fun onGetStatsCompleted(
                                                pStats: PackageStats,
                                                succeeded: Boolean
                                            ) = AppCacheFile(
                                                path = pName,
                                                size = pStats.cacheSize
                                            ).let {
                                                currentAppCacheData = it
                                                continuation.resume(Unit)
                                            }

                                        }
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    continuation.resume(Unit)
                                }
                            }
                        }
                        currentAppCacheData?.let {
                            progress(it)
                            // Threshold of 10 * 1024 = 10240 bytes.
                            if (it.size() > 10 * 1024L) {
                                add(it)
                            }
                        }
                    }
            }
        }

    /**
     * Reports every existing cache folder through progress, keeps those above 10240 bytes, and
     * waits 50 ms per found folder, so 100 cache folders add at least 5 seconds.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun findAndroidDataAppsCache(progress: suspend (CommonCacheFile) -> Unit) =
        withContext(Dispatchers.IO) {
            appsAndroidDataCacheList = buildList {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Template filled per package; for example, a folder named com.example gives
                    // .../Android/data/com.example/cache.
                    val path = externalDataDirectory.absolutePath + "/%s/cache"
                    if (externalDataDirectory.isDirectory) {
                        // Null when the folder cannot be listed; in that case nothing is added.
                        val packages = externalDataDirectory.listFiles()
                        if (packages != null && packages.isNotEmpty()) {
                            val files = packages.map { File(String.format(path, it.name)) }
                            files.forEach {
                                if (it.exists()) {
                                    CacheFile(it)?.let {
                                        if (it.size() > 10 * 1024L) {
                                            add(it)
                                        }
                                        progress(it)
                                        delay(50L)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val treeUri: Uri =
                        AndroidDataPermissionRequestLauncher.androidTreeUri
                    val androidDataChildrenUri = DocumentsContract
                        .buildChildDocumentsUriUsingTree(
                            treeUri, AndroidDataPermissionRequestLauncher.ANDROID_DATA_DOC_ID
                        )
                    try {
                        // A null tree or a null listing ends the scan with an empty list.
                        val tree = DocumentFile.fromTreeUri(
                            context,
                            androidDataChildrenUri
                        ) ?: return@buildList
                        val packageDocs = tree.listFiles() ?: return@buildList
                        packageDocs.indices.forEach { i ->
                            val currentFile = packageDocs[i]
                            // Matches by display name; packages without a cache document are
                            // skipped.
                            val cacheDoc = currentFile.findFile("cache")
                            if (cacheDoc != null && cacheDoc.exists()) {
                                CacheDocFile(cacheDoc)
                                    ?.let {
                                        if (it.size() > 10 * 1024L) {
                                            add(it)
                                        }
                                        progress(it)
                                        delay(50L)
                                    }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    /**
     * onEnter returning false prunes that folder and everything below it, so hidden folders and
     * the Android folders are never searched. Matching lowercases the extension, so "Game.APK" is
     * found. Every match is kept, followed by a 100 ms wait.
     */
    suspend fun findApks(progress: suspend (CommonCacheFile) -> Unit) = withContext(Dispatchers.IO) {
        apks = buildList {
            File(externalDirectory.absolutePath)
                .walk()
                .onEnter { current ->
                    !current.isHidden
                            && current != externalAndroidDirectory
                            && current != externalDataDirectory
                }
                .filter { it.extension.lowercase() == "apk" }
                .forEach {
                    CacheFile(it).let {
                        add(it)
                        progress(it)
                        delay(100L)
                    }
                }
        }
    }

    /**
     * The system request comes first; the two lists are then deleted entry by entry and left
     * unchanged afterwards. appsCacheList has no direct deletion here, so those caches are
     * affected only by the system request.
     */
    suspend fun clearCache() = withContext(Dispatchers.IO) {
        clearSystemCache()
        appsAndroidDataCacheList.forEach { it.delete() }
        apks.forEach {
            it.delete()
        }
    }

    // Calls every hidden freeStorageAndNotify overload to trim system caches
    private fun clearSystemCache() {
        val pm = context.packageManager
        // declaredMethods includes non-public methods declared on PackageManager; matching by name
        // alone collects every overload.
        val allMethods = PackageManager::class.java.declaredMethods
        val clearMethods = mutableListOf<Method>()
        allMethods.forEach { method ->
            if (method.name == "freeStorageAndNotify") clearMethods.add(method)
        }
        clearMethods.forEach { method ->
            try {
                // Long.MAX_VALUE is passed as the requested amount. An overload whose parameters
                // do not fit (Long, observer) makes invoke throw IllegalArgumentException, which
                // is caught so the other overloads are still tried.
                method.invoke(pm, Long.MAX_VALUE, object : IPackageDataObserver.Stub() {
                    // Only logs the outcome; nothing waits for it, so it may run after clearCache
                    // has returned.
                    override fun onRemoveCompleted(packageName: String?, succeeded: Boolean) {
                        Log.d("CleanMaster", "onRemoveCompleted: package name: $packageName")
                        Log.d("CleanMaster", "onRemoveCompleted: success: $succeeded")
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the size of the whole Android/data/<package> folder, not only its cache. It returns
     * 0 when the folder is missing, cannot be listed, or an error occurs.
     */
    fun getAppDataDirSize(packageName: String): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val treeUri = AndroidDataPermissionRequestLauncher.androidTreeUri
            val androidDataChildrenUri = DocumentsContract
                .buildChildDocumentsUriUsingTree(
                    treeUri, AndroidDataPermissionRequestLauncher.ANDROID_DATA_DOC_ID
                )
            try {
                val treeDocFile =
                    DocumentFile.fromTreeUri(context, androidDataChildrenUri)
                        ?: return 0L
                // Lists every package document under the tree and takes the first one whose name
                // equals packageName.
                val packageDataDir = treeDocFile.listFiles()?.find { it.name == packageName }
                return packageDataDir.let { docFile ->
                    if (docFile == null || !docFile.exists()) {
                        return 0L
                    }
                    return CacheDocFile(docFile).size()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (externalDataDirectory.isDirectory) {
                // An empty or unreadable listing gives null, which the next step turns into 0.
                val packageDataDir = externalDataDirectory.listFiles()
                    ?.takeIf { it.isNotEmpty() }
                    ?.find { it.name == packageName }
                packageDataDir.let { file ->
                    if (file == null || !file.exists()) return 0L
                    return CacheFile(file).size()
                }
            }
        }
        // Reached after a caught exception on R and later, or before R when Android/data is not a
        // directory.
        return 0L
    }
}
