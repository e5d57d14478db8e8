/*
 * Reports whether the app holds storage permissions, choosing between the legacy read and write
 * grants and the all-files access introduced in Android 11.
 */
package org.cylavo.clean.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

object PermissionUtil {

    var isRequestPerm: Boolean = false

    /**
     * Below Android 11 (API 30, R) all-files access does not exist, so this reports false.
     */
    fun isStorageManager(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            false
        }
    }

    /**
     * True when READ_EXTERNAL_STORAGE was denied before and the user can still be shown an
     * explanation.
     */
    fun isShouldShowRationale(activity: Activity): Boolean {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun isReadPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isWritePermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On Android 11 and later only all-files access counts and the read and write grants are
     * ignored; on earlier versions both grants are required.
     */
    fun isAllFilePermissionGranted(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isStorageManager()
        } else {
            isReadPermissionGranted(context) && isWritePermissionGranted(context)
        }
    }
}
