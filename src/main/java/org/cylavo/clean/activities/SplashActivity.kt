/*
 * Runs the launch screen: each start bumps a stored open counter, begins loading an app-open ad,
 * logs analytics and fetches remote config, then after a one-second delay picks where to go. On
 * the first launch that reaches that point the privacy screen opens. Subscribers go straight to
 * MainActivity, and everyone else gets the app-open ad, which opens MainActivity when it closes.
 * If the ad is not ready, showAppOpen polls the shared appOpenManager for up to 30 seconds and
 * then falls back to MainActivity.
 */
package org.cylavo.clean.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.cylavo.clean.R
import org.cylavo.clean.ads.AppOpenManager
import org.cylavo.clean.remote_config.FireConfig
import org.cylavo.clean.utils.PrefDefaultUtil
import org.cylavo.clean.utils.PreferencesProvider
import org.cylavo.clean.utils.SubscriptionProvider

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var appOpenManager: AppOpenManager

    @Inject
    lateinit var defaultUtil: PrefDefaultUtil

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Runs on every onCreate, so a recreated splash screen also adds one.
        defaultUtil.appOpenCount += 1
        // The load is started here so it can progress during the DEFAULT_TIMEOUT delay and any
        // later polling in showAppOpen.
        appOpenManager.loadAd()

        Firebase.analytics.logEvent("start_splash", null)
        // This must be assigned before logExtra runs, since logExtra uses this lateinit field.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        FireConfig.fetchConfig()
        logExtra()
        mockProgressAndShowAd()
    }

    /**
     * Launched in lifecycleScope, so the routing is cancelled if the activity is destroyed before
     * the delay ends.
     */
    private fun mockProgressAndShowAd() = lifecycleScope.launch {
        delay(DEFAULT_TIMEOUT)
        val prefs = PreferencesProvider.instance
        val isAccepted = prefs.getBoolean("privacy_police_accepted", false)
        if (!isAccepted) {
            // The flag is stored before navigating, so later launches skip this branch.
            prefs.edit().putBoolean("privacy_police_accepted", true).apply()

            val intent = Intent(this@SplashActivity, PrivacyPoliceActivity::class.java)
            startActivity(intent)
            finish()
        } else if (SubscriptionProvider.hasSubscription()) {
            navigateToMain()
        } else {
            showAppOpen()
        }
    }

    private fun showAppOpen() {
        if (appOpenManager.isAvailable()) {
            // A lifecycle observer added while the activity is already started receives onStart at
            // once. If the activity is not started, the ad waits until it returns to the
            // foreground.
            lifecycle.addObserver(object : DefaultLifecycleObserver{
                override fun onStart(owner: LifecycleOwner) {
                    Thread.sleep(50)
                    // The white foreground covers the splash layout while the ad is shown.
                    window.decorView.foreground = ColorDrawable(Color.WHITE)

                    appOpenManager.showAd(this@SplashActivity) {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        // CLEAR_TOP removes any activities above an existing MainActivity in the
                        // task.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finish()
                    }

                    // The observer is removed so that a later onStart, for example after returning
                    // from the ad, does not show the ad a second time.
                    lifecycle.removeObserver(this)
                }
            })
        } else {
            // Poll once a second until the ad is ready, loading stops or the time limit is reached
            lifecycleScope.launch(Dispatchers.IO) {
                // This makes at most APP_OPEN_LOAD_TIME_SEC one-second checks, so with 30 the wait
                // is about 30 seconds. If the ad is neither available nor still loading, the loop
                // stops early.
                for (i in 0 until APP_OPEN_LOAD_TIME_SEC) {
                    delay(1000)
                    if (!appOpenManager.isAvailable()) {
                        if (!appOpenManager.isLoadingProgress()) {
                            break
                        }
                    } else {
                        // Lifecycle and window work must happen on the main thread. The recursive
                        // call now takes the available branch.
                        withContext(Dispatchers.Main) {
                            showAppOpen()
                        }
                        // Returning here skips the fallback navigation below.
                        return@launch
                    }
                }

                // Reached after a timeout or a failed load.
                withContext(Dispatchers.Main) {
                    navigateToMain()
                }
            }
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun logExtra() {
        // Only these three "startFrom" extras are logged; a null or any other value logs nothing.
        val startFrom: String? = intent.getStringExtra("startFrom")
        if (startFrom != null) {
            val bundle = Bundle()
            when (startFrom) {
                "serviceNotification" -> {
                    bundle.putString("click", "service_notification")
                    mFirebaseAnalytics.logEvent("app_open_service_notification", bundle)
                }

                "alarmError" -> {
                    bundle.putString("click", "alarm_error")
                    mFirebaseAnalytics.logEvent("app_open_alarm_error", bundle)
                }

                "optimize_charging" -> {
                    bundle.putString("click", "power_connected")
                    mFirebaseAnalytics.logEvent("app_open_power_connected", bundle)
                }
            }
        }
    }

    companion object {
        /**
         * Used as a loop count, one check per second.
         */
        private const val APP_OPEN_LOAD_TIME_SEC = 30
        private const val DEFAULT_TIMEOUT = 1000L
    }
}
