/*
 * Keeps at most one preloaded interstitial ad for the app and shows it only when it is loaded,
 * AdTimes allows it and there is no subscription; otherwise the caller's close block runs at once.
 * Loading goes through CascadingInterLoader with one unit id. show attaches a revenue listener and
 * a fullscreen callback. After the ad is dismissed or fails to show, the callback clears the
 * stored ad and starts the next load, so show, loadAd and the callback all share the interstitial
 * and isLoading fields.
 */
package org.cylavo.clean.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.cylavo.clean.R
import org.cylavo.clean.ads.cascade.CascadingInterLoader
import org.cylavo.clean.utils.SubscriptionProvider

@Singleton
class InterstitialAdManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private var interstitial: InterstitialAd? = null
    /**
     * Blocks a second load while one is running; only the load callback resets it.
     */
    private var isLoading = false

    fun loadAd() {
        if(SubscriptionProvider.hasSubscription()) return
        // Repeated calls do nothing while an ad is stored or a load is pending.
        if (interstitial == null && !isLoading) {
            isLoading = true
            Log.d("SPC", "load start")
            startLoad()
        }
    }

    private fun startLoad() {
        val adsId = context.getString(R.string.adsInterstitial_v2)
        CascadingInterLoader(context, listOf(adsId))
            .load {
                // Clearing the flag here is what lets a later loadAd start another load if no ad
                // was stored.
                isLoading = false
                interstitial = it
            }
    }

    fun show(activity: Activity, closeBlock: () -> Unit) {
        // In every skipped case closeBlock still runs so the caller's flow continues, and loadAd
        // fetches an ad if none is held.
        if(interstitial == null || !AdTimes.timeToInterstitial() || SubscriptionProvider.hasSubscription()) {
            closeBlock()
            loadAd()
        }else {
            // The time is stamped before show, so the AdTimes gate counts from this attempt even
            // if showing then fails.
            AdTimes.lastInterstitialTime = System.currentTimeMillis()
            // Both listeners are attached just before show, so revenue is tagged with this ad's
            // unit id and response info.
            interstitial?.onPaidEventListener =
                PaidListener(interstitial?.adUnitId, interstitial?.responseInfo)
            interstitial?.fullScreenContentCallback =
                FullscreenCallback(closeBlock)
            interstitial?.show(activity)
        }
    }

    inner class FullscreenCallback(private val closeBlock: () -> Unit) :
        FullScreenContentCallback() {

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            Firebase.analytics.logEvent("ad_show_inter", null)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Bundle().apply {
                putString("message", adError.message)
            }.also {
                Firebase.analytics.logEvent("ad_show_inter_onAdFailedToShowFullScr", it)
            }
            closeBlock.invoke()
            // An ad that failed to show is not reused: drop it and preload the next one.
            interstitial = null
            loadAd()
        }

        override fun onAdDismissedFullScreenContent() {
            closeBlock.invoke()
            // The ad is shown only once; clearing it lets loadAd pass its null check and preload a
            // replacement.
            interstitial = null
            loadAd()
        }
    }

}
