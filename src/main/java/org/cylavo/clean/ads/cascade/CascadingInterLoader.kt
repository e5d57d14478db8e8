/*
 * Loads an interstitial ad through the same cascade as the other loaders: each attempt pops the
 * next ad unit id, a no-fill error retries with the following id, and the callback receives the ad
 * or null.
 */
package org.cylavo.clean.ads.cascade

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.LinkedList

/**
 * Loads interstitial ads.
 */
class CascadingInterLoader(
    private val context: Context,
    unitIdList: Collection<String>
) :
    CascadingLoader<InterstitialAd>(LinkedList(unitIdList)) {

    init {
        if (unitIdList.isEmpty()) throw NegativeArraySizeException("Unit id list must not be empty")
    }

    override fun load(loadCallback: (InterstitialAd?) -> Unit) {
        // The id is popped inline, so it leaves the queue before the request is sent and is not
        // tried again on later calls.
        InterstitialAd.load(context, adUnitIdList.pop(), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("SPC", "onAdFailedToLoad: ${adError.message}")
                    val bundle = Bundle()
                    bundle.putString("message", adError.message)
                    Firebase.analytics.logEvent("ad_show_inter_onAdFailedToLoad", bundle)

                    // Only no fill moves down the queue; any other error ends the cascade at once
                    // with null.
                    if (adError.code == AdRequest.ERROR_CODE_NO_FILL) {
                        Firebase.analytics.logEvent("ad_show_inter_error_no_fill", null)

                        if (adUnitIdList.isNotEmpty()) {
                            load(loadCallback)
                        } else {
                            loadCallback(null)
                        }
                    } else {
                        loadCallback(null)
                    }
                }

                // Unlike the app open and native loaders, this one hands the ad to the callback
                // without attaching a paid event listener.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    Log.d("SPC", "onAdLoaded!")
                    loadCallback(interstitialAd)
                }
            })
    }
}
