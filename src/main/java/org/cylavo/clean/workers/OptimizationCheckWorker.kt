/*
 * Schedules a background check every three hours and, on each run while the device is unlocked,
 * hands a user-present intent to UserPresentReceiver. runAutoChecking first cancels three older
 * unique works by name, then enqueues this worker under one unique name, so only one periodic
 * schedule of it exists.
 */
package org.cylavo.clean.workers

import android.content.Context
import android.content.Intent

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import org.cylavo.clean.receivers.UserPresentReceiver

import splitties.systemservices.keyguardManager

class OptimizationCheckWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        if (keyguardManager.isDeviceLocked.not()) {
            // The receiver acts only on USER_PRESENT, a protected broadcast an app may not send,
            // so it is run directly with an intent carrying that action.
            UserPresentReceiver().onReceive(
                applicationContext, Intent(Intent.ACTION_USER_PRESENT)
            )
        }

        // Success is returned whether or not the receiver ran, so a locked device never triggers a
        // retry.
        return Result.success()
    }

    companion object {
        fun runAutoChecking(context: Context) {
            WorkManager.getInstance(context).apply {
                cancelOldWorks()
                // KEEP leaves an existing schedule untouched, so repeated calls don't restart the
                // three-hour period.
                enqueueUniquePeriodicWork(
                    "opt_check_worker",
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequest.Builder(
                        OptimizationCheckWorker::class.java, 3, TimeUnit.HOURS
                    ).build()
                )
            }
        }

        private fun WorkManager.cancelOldWorks() {
            cancelUniqueWork("last_clean_check_worker")
            cancelUniqueWork("temp_check_worker")
            cancelUniqueWork("ram_check_worker")
        }
    }
}
