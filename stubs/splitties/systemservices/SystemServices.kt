// Stand-in for Splitties systemservices (not served here): system services of appCtx.
package splitties.systemservices

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.BatteryManager
import android.os.storage.StorageManager
import splitties.init.appCtx

val activityManager: ActivityManager
    get() = appCtx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

val batteryManager: BatteryManager
    get() = appCtx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

val keyguardManager: KeyguardManager
    get() = appCtx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

val notificationManager: NotificationManager
    get() = appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

val storageManager: StorageManager
    get() = appCtx.getSystemService(Context.STORAGE_SERVICE) as StorageManager

val storageStatsManager: StorageStatsManager
    get() = appCtx.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager

val usageStatsManager: UsageStatsManager
    get() = appCtx.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
