/*
 * Keeps at most one app-open ad preloaded and shows it over an activity. An application-level
 * lifecycle callback tracks the most recently started or resumed activity. loadAd() fetches
 * through CascadingAppOpenAdLoader unless a load is running, a fresh ad is held, or the user is
 * subscribed. showAd() attaches a full-screen callback that clears the ad and starts the next load
 * after a dismissal or a failed show. Ads older than four hours count as unavailable, which also
 * lets loadAd() replace them.
 */
package org.cylavo.clean.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import org.cylavo.clean.MainApplication
import org.cylavo.clean.R
import org.cylavo.clean.ads.cascade.CascadingAppOpenAdLoader
import org.cylavo.clean.util.callback.DefaultActivityLifecycleCallbacks
import org.cylavo.clean.utils.SubscriptionProvider

@Singleton
class AppOpenManager @Inject constructor(
    @ApplicationContext context: Context
) {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowingAd = false
    private var currentActivity: Activity? = null
    /**
     * The injected application context must be MainApplication; the cast throws otherwise.
     */
    private val app = context as MainApplication
    /**
     * Epoch millis when the current appOpenAd arrived; the four-hour expiry check uses it.
     */
    private var loadTime: Long = 0

    init {
        app.registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

        })
    }

    fun isLoadingProgress(): Boolean = isLoadingAd

    private fun requireShowOpenAd() {
        if (isAvailable()) {
            showAd(currentActivity!!)
        } else {
            loadAd()
        }
    }

    /**
     * Calls dismissCallback right away when there is no ad or the user is subscribed, so callers
     * can go on with their flow even when no ad is shown.
     */
    fun showAd(activity: Activity, dismissCallback: () -> Unit = {}) {
        if (appOpenAd == null || SubscriptionProvider.hasSubscription()) {
            dismissCallback()
            return
        }

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                dismissCallback()
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                val bundle = Bundle()
                bundle.putString("message", adError.message)
                Firebase.analytics.logEvent("ad_show_appopen_onAdFailedToShowFullScr", bundle)
                dismissCallback()
                // An ad that failed to show is not reused: drop it and load the next one.
                appOpenAd = null
                loadAd()
            }

            override fun onAdShowedFullScreenContent() {
                // AdTimes.timeToAppOpen() compares against this timestamp.
                AdTimes.lastAppOpenTime = Date().time
                isShowingAd = true
                Firebase.analytics.logEvent("ad_show_appopen", null)
            }
        }
        appOpenAd?.show(activity)
    }

    fun isAvailable(): Boolean {
        // Adds the is-showing and subscription checks to isAdAvailable(), for callers deciding
        // whether to show an ad now.
        return !isShowingAd && isAdAvailable() && !SubscriptionProvider.hasSubscription()
    }

    fun loadAd() {
        val context = app.applicationContext

        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable() || SubscriptionProvider.hasSubscription()) {
            return
        }

        // Set before the asynchronous load so that overlapping calls return early; only the load
        // callback clears it.
        isLoadingAd = true

        CascadingAppOpenAdLoader(context, listOf(context.getString(R.string.adsAppOpen_v2)))
            .load {
                appOpenAd = it
                isLoadingAd = false
                loadTime = Date().time
            }
    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean =
        appOpenAd != null && wasLoadTimeLessThanNHoursAgo(AD_EXPIRE_PERIOD)

    /** Check if ad was loaded less than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean =
        (Date().time - loadTime) < (numHours * 3_600_000L)


}

private const val AD_EXPIRE_PERIOD = 4L
