/*
 * Asks ActivityManager to kill the background processes of every installed app that lacks the
 * system flag, except this app.
 */
package org.cylavo.clean.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import splitties.systemservices.activityManager

object OptimizationUtil {

    fun killAllBackgroundProcesses(context: Context) {
        val pm: PackageManager = context.packageManager
        // The list covers only the packages this app is able to see.
        val packages = pm.getInstalledApplications(0)
        val selfPkg = context.packageName
        for (appInfo in packages) {
            // Masking with FLAG_SYSTEM keeps only apps without the system flag; the app's own
            // package is excluded from the kill calls.
            if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM) {
                if (appInfo.packageName != selfPkg) {
                    activityManager.killBackgroundProcesses(
                        appInfo.packageName
                    )
                }
            }
        }
    }
}
