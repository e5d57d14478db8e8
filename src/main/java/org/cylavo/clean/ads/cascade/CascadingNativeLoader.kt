/*
 * Loads a native ad with video starting muted, cascading through ad unit ids the same way as the
 * other loaders. A successful load is delivered through the forNativeAd block, which attaches a
 * paid event listener keyed by the popped id before passing the ad on. The ad listener only logs
 * success and handles failures. A no-fill failure pops the next id and builds a fresh loader for
 * it, while any other error, or an empty queue, reports null.
 */
package org.cylavo.clean.ads.cascade

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.LinkedList
import org.cylavo.clean.ads.PaidListener

/**
 * Loads native ads.
 */
class CascadingNativeLoader(
    private val context: Context,
    unitIdList: Collection<String>
) :
    CascadingLoader<NativeAd>(LinkedList(unitIdList)) {
    init {
        if (unitIdList.isEmpty())
            throw NegativeArraySizeException("Unit id list must not be empty")
    }

    override fun load(loadCallback: (NativeAd?) -> Unit) {
        // The id is kept in a local so the paid listener below is tagged with the id that served
        // this ad, even after later retries pop further ids.
        val unitId = adUnitIdList.pop()

        val adLoader = AdLoader.Builder(context, unitId)
            .forNativeAd { nativeAd ->
                nativeAd.setOnPaidEventListener(
                    PaidListener(unitId, nativeAd.responseInfo))
                loadCallback(nativeAd)
            }

            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(
                        VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                    )
                    .build()
            )

            .withAdListener(object : AdListener() {
                // Only logs, because the success callback already runs from forNativeAd; calling
                // it here as well would deliver the ad twice.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d("SPC", "Native onAdLoaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)

                    val bundle = Bundle()
                    bundle.putString("message", loadAdError.message)
                    Firebase.analytics.logEvent("ad_native_onAdFailedToLoad", bundle)

                    if (loadAdError.code == AdRequest.ERROR_CODE_NO_FILL) {
                        Firebase.analytics.logEvent("ad_native_error_no_fill", null)

                        if (adUnitIdList.isNotEmpty()) {
                            load(loadCallback)
                        } else {
                            loadCallback(null)
                        }
                    } else {
                        loadCallback(null)
                    }
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
        Log.d("SPC", "native loadAd()")
    }
}
