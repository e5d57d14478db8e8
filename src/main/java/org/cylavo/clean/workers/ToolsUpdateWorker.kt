/*
 * Every fifteen minutes, refreshes RAM usage, builds the tool state from the app's default
 * preferences and pushes it to MainService's tools notification. runAutoChecking registers it as
 * unique periodic work with KEEP, so calling it again leaves the running schedule in place.
 */
package org.cylavo.clean.workers

import android.content.Context

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import org.cylavo.clean.app
import org.cylavo.clean.notification.tools.ToolState
import org.cylavo.clean.service.MainService
import org.cylavo.clean.util.RamStateUtil

class ToolsUpdateWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        RamStateUtil.updateRamUsage()

        val toolState = ToolState.get(app.prefDefaultUtil)
        MainService.updateToolsNotification(app, toolState)

        // Success is returned unconditionally, so runs are never retried; fifteen minutes is also
        // WorkManager's shortest allowed period.
        return Result.success()
    }

    companion object {
        fun runAutoChecking(context: Context) {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "tools_update_worker",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(
                    ToolsUpdateWorker::class.java, 15, TimeUnit.MINUTES
                ).build()
            )
        }
    }
}
