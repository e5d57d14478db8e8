/*
 * Base class for ad loaders driven by an Android Lifecycle. It observes the lifecycle from
 * construction, loads through the throttled request() on ON_CREATE, forwards resume, pause and
 * destroy to overridable hooks, and hides the bound view while a subscription exists. Subclasses
 * supply loadAd() and may override the hooks. On ON_CREATE it also registers for a local
 * "removeAds" broadcast, whose receiver refreshes the options menu and hides the ad view. On
 * ON_DESTROY it releases the ad and unregisters the receiver.
 */
package org.cylavo.clean.ads

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import org.cylavo.clean.utils.SubscriptionProvider

abstract class AdsLoader<VB : ViewBinding>(
    protected val activity: Activity,
    protected val lifecycle: Lifecycle,
    protected val viewBinding: VB?
) : LifecycleEventObserver {
    /**
     * Secondary constructor for loaders with no view binding; hideAdView then does nothing.
     */
    constructor(activity: Activity, lifecycle: Lifecycle) : this(activity, lifecycle, null)

    /**
     * Epoch millis of the last load that request() let through; it stays zero until then.
     */
    private var lastRequestTime: Long = 0


    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(activity)
    }

    /**
     * Any non-null intent delivered for the "removeAds" action triggers the menu refresh and the
     * hiding.
     */
    private val removeAdReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                activity.invalidateOptionsMenu()
                hideAdView()
            }
        }
    }

    init {
        // LifecycleRegistry replays events up to the current state for a new observer, so
        // ON_CREATE arrives even if the owner has already been created.
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // With a subscription, every event but destroy only hides the ad view, so no load, pause
        // or resume hook runs.
        if (!SubscriptionProvider.hasSubscription() || event == Lifecycle.Event.ON_DESTROY) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_DESTROY -> {
                    destroy()
                    // Unregisters the receiver that ON_CREATE registered, if it did.
                    localBroadcastManager.unregisterReceiver(removeAdReceiver)
                }
                Lifecycle.Event.ON_CREATE -> {
                    request()
                    localBroadcastManager.registerReceiver(removeAdReceiver, IntentFilter("removeAds"))
                }
                else -> {
                }
            }
        } else {
            hideAdView()
        }
    }

    open fun destroy() {}

    open fun onResume() {}

    open fun onPause() {}

    /**
     * At most one load per 30 seconds. The first call always loads because lastRequestTime starts
     * at zero.
     */
    fun request() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRequestTime > AD_DELAY) {
            lastRequestTime = currentTime
            loadAd()
        }
    }

    abstract fun loadAd()

    protected fun hideAdView() {
        viewBinding?.root?.visibility = View.GONE
    }
}

private const val AD_DELAY = 30_000L
