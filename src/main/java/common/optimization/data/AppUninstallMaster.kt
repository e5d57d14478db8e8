package common.optimization.data

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.cylavo.clean.utils.result_launchers.AppUninstallLauncher

class AppUninstallMaster
@Inject
constructor(@ActivityContext context: Context) {

    @Inject
    lateinit var appsMaster: AppsMaster

    // Construction throws ClassCastException unless the context is an AppCompatActivity, whose
    // lifecycle scope runs the uninstalls.
    private val activity = context as AppCompatActivity
    private val uninstallLauncher = AppUninstallLauncher(activity)

    private var uninstallJob: Job? = null

    interface UninstallCallback {
        fun uninstall(packageName: String)

        fun uninstallFinish()
    }

    fun uninstallApps(apps: List<String>, uninstallCallback: UninstallCallback) {
        val prevJob = uninstallJob
        var job: Job? = null
        // Started only once stored below: on the main thread the immediate dispatcher would
        // otherwise run the whole body before job is assigned.
        job = activity.lifecycleScope.launch(start = CoroutineStart.LAZY) {
            // Wait for the previous uninstall run before starting this one
            prevJob?.join()
            for (packageName in apps) {
                if (appsMaster.isAppInstalled(packageName)) {
                    // Suspends until the uninstall result arrives, so only one uninstall prompt is
                    // shown at a time.
                    suspendCoroutine<Unit> { continuation ->
                        uninstallLauncher.launch(packageName) {
                            // Rechecks because the user can cancel, so the callback reports only
                            // apps actually removed.
                            if (!appsMaster.isAppInstalled(packageName)) {
                                uninstallCallback.uninstall(packageName)
                            }
                            continuation.resume(Unit)
                        }
                    }
                }
            }
            // Only the most recently started run reports completion
            if (job == uninstallJob) {
                uninstallCallback.uninstallFinish()
            }
        }
        // Stored so the next call waits for this run.
        uninstallJob = job
        job.start()
    }

}
