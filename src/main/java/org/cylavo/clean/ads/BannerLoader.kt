/*
 * Loads one banner ad into the bound BannerAdsBinding layout. As an AdsLoader it is driven by the
 * owning lifecycle. loadAd() builds an AdView with the chosen size and the adsBanner unit, and on
 * a successful load it reveals the container and badge, attaches the view and installs a
 * PaidListener. The resume, pause and destroy hooks forward to the AdView once it exists.
 */
package org.cylavo.clean.ads

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import org.cylavo.clean.R
import org.cylavo.clean.databinding.BannerAdsBinding

class BannerLoader(
    activity: AppCompatActivity,
    lifecycle: Lifecycle,
    bannerViewBinding: BannerAdsBinding,
    private val bannerSize: BannerSize,
) : AdsLoader<BannerAdsBinding>(
    activity,
    lifecycle,
    bannerViewBinding
) {

    /**
     * Stays null until the posted block in loadAd() runs, which is why the hooks use safe calls.
     */
    var banner: AdView? = null

    override fun onResume() {
        banner?.resume()
    }

    override fun onPause() {
        banner?.pause()
    }

    override fun destroy() {
        banner?.destroy()
    }

    override fun loadAd() {
        val adUnitId = activity.getString(R.string.adsBanner)
        // Deferred with post so it runs later on the root view's UI thread; the adaptive size
        // reads bannerContainer's width at that point.
        viewBinding?.root?.post {
            banner = AdView(activity).also { bannerAdView ->
                bannerAdView.adSize = bannerSize()
                bannerAdView.adUnitId = adUnitId
                bannerAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        viewBinding!!.apply {
                            bannerContainer.visibility = View.VISIBLE
                            adBadge.visibility = View.VISIBLE
                            // The view is added only once it has an ad, so a failed load leaves
                            // the container as it was.
                            bannerContainer.addView(bannerAdView)
                            bannerAdView.onPaidEventListener =
                                PaidListener(adUnitId, bannerAdView.responseInfo)
                        }
                        Log.d(TAG, "Native onAdLoaded")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.d(TAG, "onAdFailedToLoad: error: $adError")
                    }

                }
            }
            val request = AdManagerAdRequest.Builder()
            banner?.loadAd(request.build())
        }
    }

    private fun bannerSize(): AdSize {
        return when (bannerSize) {
            BannerSize.MEDIUM -> AdSize.MEDIUM_RECTANGLE

            BannerSize.ADAPTIVE -> {
                // Use the banner container width, in dp, as the ad width.
                val displayMetrics = activity.resources.displayMetrics
                val density = displayMetrics.density

                // Falls back to 0 when there is no binding.
                val adWidthPixels = viewBinding?.bannerContainer?.width ?: 0

                // Converts pixels to dp: for example, a 1080 px container at density 3.0 gives
                // 360.
                val adWidth = (adWidthPixels / density).toInt()

                // Get adaptive ad size and return for setting on the ad view.
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity,
                    adWidth
                )
            }
        }
    }

    enum class BannerSize {
        ADAPTIVE, MEDIUM
    }

    companion object {
        private const val TAG = "Banner loader"
    }
}
