/*
 * Takes one reading of storage size when constructed and exposes total, free and used bytes as
 * read-only properties. On Android O and later it queries StorageStatsManager for each storage
 * volume and uses StatFs only if that gives no positive total. Older releases go straight to
 * StatFs.
 */
package org.cylavo.clean.util

import android.app.usage.StorageStatsManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import splitties.init.appCtx
import splitties.systemservices.storageManager
import java.util.UUID

class DiskStat {

    var totalSpace: Long = 0
        private set

    var freeSpace: Long = 0
        private set

    var usedSpace: Long = 0
        private set

    /**
     * The measurement runs in the constructor, so each instance is a snapshot; create a new
     * DiskStat to get fresh numbers.
     */
    init {
        calculateInternalSpace()
    }

    private fun calculateInternalSpace() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageStatsManager: StorageStatsManager? =
                ContextCompat.getSystemService(appCtx, StorageStatsManager::class.java)
            val volumes = storageManager.storageVolumes
            for (volume in volumes) {
                val uuidStr = volume.uuid
                // A null UUID maps to StorageManager.UUID_DEFAULT; a string that UUID.fromString
                // rejects becomes null, and that volume is skipped below.
                val uuid = if (uuidStr == null) {
                    StorageManager.UUID_DEFAULT
                } else {
                    try {
                        UUID.fromString(uuidStr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // Each volume that reads successfully overwrites all three fields, so the result
                // comes from the last such volume and is not a sum across volumes.
                if (storageStatsManager != null && uuid != null) {
                    try {
                        freeSpace = storageStatsManager.getFreeBytes(uuid)
                        totalSpace = storageStatsManager.getTotalBytes(uuid)
                        usedSpace = totalSpace - freeSpace
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // A non-positive total means no volume's total was obtained (no manager, no usable
            // UUID, or every query threw), so StatFs is tried instead.
            if (totalSpace <= 0L) {
                oldMethod()
            }
        } else {
            oldMethod()
        }
    }

    // Falls back to StatFs on the external storage, then on the data directory.
    private fun oldMethod() {
        val stat: StatFs? = try {
            StatFs(Environment.getExternalStorageDirectory().path)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                StatFs(Environment.getDataDirectory().path)
            } catch (e1: Exception) {
                e1.printStackTrace()
                null
            }
        }
        if (stat != null) {
            // Bytes are block counts times block size; for example, 1,000,000 available blocks of
            // 4096 bytes give 4,096,000,000 free bytes. Used is total minus available blocks.
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val freeBlocks = stat.availableBlocksLong
            val usedBlocks = totalBlocks - freeBlocks
            totalSpace = totalBlocks * blockSize
            usedSpace = usedBlocks * blockSize
            freeSpace = freeBlocks * blockSize
        }
    }
}
