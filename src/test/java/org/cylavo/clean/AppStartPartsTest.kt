package org.cylavo.clean

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.cylavo.clean.util.NotificationUtil
import org.cylavo.clean.utils.SubscriptionProvider
import org.cylavo.clean.workers.OptimizationCheckWorker
import org.cylavo.clean.workers.ToolsUpdateWorker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

/** MainApplication.onCreate, as the host runs it before every test, does each of its parts. */
@RunWith(HostRunner::class)
class AppStartPartsTest {
    @Test
    fun applicationStartMakesChannelsWorkersAndBilling() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        with(NotificationUtil) {
            assertTrue(channels.toString(), channels.containsAll(listOf(CHANNEL_ID_MAIN, CHANNEL_ID_CHARGE, CHANNEL_ID_RAM,
                CHANNEL_ID_CPU_TEMP, CHANNEL_ID_MANY_JUNK_FILES, CHANNEL_ID_LOW_BATTERY, CHANNEL_ID_UNINSTALL)))
        }
        val workManager = WorkManager.getInstance(app)
        for ((name, worker) in listOf("opt_check_worker" to OptimizationCheckWorker::class.java,
                "tools_update_worker" to ToolsUpdateWorker::class.java)) {
            val works = workManager.getWorkInfosForUniqueWork(name).get(10, TimeUnit.SECONDS)
            // A periodic work with no constraints may already be on its first run.
            assertTrue(name, works.single().state in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
            assertTrue(name, worker.name in works.single().tags)
        }
        // SubscriptionProvider was initialised: it reads its prefs, and its billing client was
        // built and connected (no store is bound here, so the setup finishes unpaid).
        assertFalse(SubscriptionProvider.hasSubscription())
        assertTrue(ShadowLog.getLogsForTag("SPC").any { it.msg == "onBillingSetupFinished" })
    }
}
