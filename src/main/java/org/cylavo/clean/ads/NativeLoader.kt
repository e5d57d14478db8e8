/*
 * Loads one native ad through CascadingNativeLoader when the user has no subscription and shows it
 * in the bound template view. Each newly loaded ad destroys and replaces the one held before it.
 * If the lifecycle is already destroyed when the ad arrives, the ad is destroyed instead of shown,
 * and destroy releases whatever ad is held.
 */
package org.cylavo.clean.ads

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import org.cylavo.clean.R
import org.cylavo.clean.ads.cascade.CascadingNativeLoader
import org.cylavo.clean.databinding.NativeAdsBinding
import org.cylavo.clean.utils.SubscriptionProvider

class NativeLoader @JvmOverloads constructor(
    context: Activity,
    lifecycle: Lifecycle,
    nativeViewBinding: NativeAdsBinding? = null,
) : AdsLoader<NativeAdsBinding>(context, lifecycle, nativeViewBinding) {
    /**
     * The ad this loader owns; it must be destroyed before it is replaced or dropped.
     */
    private var nativeAd: NativeAd? = null

    override fun loadAd() {
        if (!SubscriptionProvider.hasSubscription()) {
            val adsId = activity.getString(R.string.adsNative_v2)
            CascadingNativeLoader(activity, listOf(adsId)).load {
                // A null result leaves the current ad and view unchanged.
                it?.let {
                    nativeAd?.destroy()
                    nativeAd = it
                    // The load is asynchronous, so the screen may already be gone when the ad
                    // arrives.
                    if(lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        destroy()
                    }else {
                        showNative()
                    }
                }
            }
        }
    }

    override fun destroy() {
        if (nativeAd != null) {
            nativeAd?.destroy()
            nativeAd = null
        }
    }

    private fun showNative() {
        val nativeAd = nativeAd ?: return
        val styles = NativeTemplateStyle.Builder().build()
        // Without a binding the ad is kept but not displayed; the template becomes visible only
        // once an ad is ready.
        val viewBinding = viewBinding ?: return
        viewBinding.adTemplate.visibility = View.VISIBLE
        viewBinding.adTemplate.setStyles(styles)
        viewBinding.adTemplate.setNativeAd(nativeAd)
    }

}
