/*
 * Sets up the process-wide application object: it exposes itself through a static holder and a
 * top-level property, receives four injected helpers, and runs a fixed sequence of one-time setup
 * calls at startup. Hilt fills the injected fields during super.onCreate, so the helpers and the
 * static instance can be used only after that point.
 */
package org.cylavo.clean

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.cylavo.clean.receivers.AppListenerReceiver
import org.cylavo.clean.receivers.UserPresentReceiver
import org.cylavo.clean.util.BatteryStateManager
import org.cylavo.clean.util.NotificationUtil
import org.cylavo.clean.util.RefStatSender
import org.cylavo.clean.utils.AppLifecycleHandler
import org.cylavo.clean.utils.LocaleHelper
import org.cylavo.clean.utils.PrefDefaultUtil
import org.cylavo.clean.utils.SubscriptionProvider
import org.cylavo.clean.widget.WidgetUpdater
import org.cylavo.clean.workers.OptimizationCheckWorker
import org.cylavo.clean.workers.ToolsUpdateWorker
import splitties.init.appCtx

val app: MainApplication
    get() = (appCtx as MainApplication)

@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {

    companion object {
        const val TAG = "SPC"
        /**
         * Assigned in onCreate; reading instance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sInstance: MainApplication
        val instance: MainApplication
            get() = sInstance

        fun getInstance(activity: Activity): MainApplication {
            return activity.application as MainApplication
        }
    }

    @Inject
    lateinit var appLifecycleHandler: AppLifecycleHandler

    @Inject
    lateinit var batteryStateManager: BatteryStateManager

    @Inject
    lateinit var prefDefaultUtil: PrefDefaultUtil

    @Inject
    lateinit var refStatSender: RefStatSender

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"))
    }

    // Order matters here: super.onCreate must run first so the injected fields are set before
    // refStatSender is used, and sInstance is assigned before the setup calls that follow.
    override fun onCreate() {
        super.onCreate()
        sInstance = this
        SubscriptionProvider.init(this)
        refStatSender.send()
        initialize()
        // Fixes the app to the non-night theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun initialize() {
        NotificationUtil.createNotificationChannels(this)
        OptimizationCheckWorker.runAutoChecking(this)
        ToolsUpdateWorker.runAutoChecking(this)
        UserPresentReceiver.register(this)
        AppListenerReceiver.register(this)
        WidgetUpdater.startUpdating(this)
    }
}
