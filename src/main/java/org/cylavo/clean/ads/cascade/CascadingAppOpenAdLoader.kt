/*
 * Loads a portrait app open ad by trying ad unit ids in order, and moves to the next id only when
 * a request returns no fill. Each load call pops one id from the copied queue, so ids already
 * tried are not put back for later calls. The callback gets the loaded ad, or null when the queue
 * runs out or any other error occurs.
 */
package org.cylavo.clean.ads.cascade

import android.content.Context
import android.util.Log
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.LinkedList
import org.cylavo.clean.ads.PaidListener

class CascadingAppOpenAdLoader(
    private val context: Context,
    unitIdList: Collection<String>
) :
    CascadingLoader<AppOpenAd>(LinkedList(unitIdList)) {
    init {
        // Rejects an empty list at construction, so the first load always has an id to pop.
        if (unitIdList.isEmpty()) throw NegativeArraySizeException("Unit id list must not be empty")
    }

    override fun load(loadCallback: (AppOpenAd?) -> Unit) {
        val adUnitId = adUnitIdList.pop()

        AppOpenAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("SPC", "AppOpen onAdFailedToLoad: ${loadAdError.message}")
                    val bundle = Bundle()
                    bundle.putString("message", loadAdError.message)
                    Firebase.analytics.logEvent("ad_show_appopen_onAdFailedToLoad", bundle)

                    if (loadAdError.code == AdRequest.ERROR_CODE_NO_FILL) {
                        Firebase.analytics.logEvent("ad_show_appopen_error_no_fill", null)

                        // Example: with ids A, B and C, a no-fill on A retries with B, then with
                        // C, and a no-fill on C yields null.
                        if (adUnitIdList.isNotEmpty()) {
                            load(loadCallback)
                        } else {
                            loadCallback(null)
                        }
                    } else {
                        loadCallback(null)
                    }
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d("SPC", "AppOpen  onAdLoaded")
                    ad.onPaidEventListener =
                        PaidListener(ad.adUnitId, ad.responseInfo)
                    loadCallback(ad)
                }
            })
    }
}
