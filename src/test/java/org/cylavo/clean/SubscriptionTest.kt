/*
 * Runs the paywall and SubscriptionProvider against the real billing client, with no store to
 * answer it. The first test lets PayWallLauncher choose the paywall activity from the
 * remote-config key paywall_type. It checks the default choice, V1, and how that screen shows the
 * billing error. It then swaps the config defaults map by reflection to get V2 and puts the old
 * value back in a finally block. The second test feeds purchase updates straight into
 * SubscriptionProvider.onPurchasesUpdated. It checks hasSubscription after each update and counts
 * the "removeAds" local broadcasts.
 */
package org.cylavo.clean

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.cylavo.clean.Screens.followFor
import org.cylavo.clean.activities.AboutActivity
import org.cylavo.clean.activities.paywall.PayWallActivityV1
import org.cylavo.clean.activities.paywall.PayWallActivityV2
import org.cylavo.clean.activities.paywall.PayWallLauncher
import org.cylavo.clean.utils.SubscriptionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The paywall and SubscriptionProvider on the real Play Billing client, with no store bound. */
@RunWith(HostRunner::class)
class SubscriptionTest {
    /**
     * Application context, needed to register the local broadcast receiver.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun paywallAsRemoteConfigSaysAnswersUnpaid() {
        val from = Screens.launch(AboutActivity::class.java)
        // The launcher only starts an intent; the shadow of the About screen records it for the
        // next line.
        PayWallLauncher.launch(from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(PayWallActivityV1::class.java.name, intent.component!!.className)

        // The month and year query gets the billing client's own error: the paywall says so.
        val paywall = Screens.launch(intent).followFor(1) as PayWallActivityV1
        // The failed query leaves a toast with this exact text.
        assertEquals("Error fetching subscription info", ShadowToast.getTextOfLatestToast())
        // The spinner is hidden once the error comes back, so the screen does not look busy.
        assertEquals(View.GONE, paywall.findViewById<View>(R.id.progressBar).visibility)
        // Without product details, the continue button gets no click listener, so an unpaid user
        // cannot go on.
        assertFalse(paywall.findViewById<View>(R.id.continueBtn).hasOnClickListeners())
        assertFalse(SubscriptionProvider.hasSubscription())

        // No config server here: the test plays its part and serves "v2".
        @Suppress("UNCHECKED_CAST")
        val values = FirebaseRemoteConfig::class.java.getDeclaredField("defaults")
            .apply { isAccessible = true }.get(Firebase.remoteConfig) as MutableMap<String, String>
        // put returns the earlier default; the !! requires the key to have one, so there is a
        // value to restore.
        val saved = values.put("paywall_type", "v2")!!
        // Firebase.remoteConfig is one shared instance, so the finally block restores the default
        // even when the assert fails.
        try {
            PayWallLauncher.launch(from)
            // With "v2" in the defaults, the same launcher call starts the second paywall.
            assertEquals(PayWallActivityV2::class.java.name, shadowOf(from).nextStartedActivity.component!!.className)
        } finally {
            values["paywall_type"] = saved
        }
    }

    @Test
    fun onlyAPurchasedKnownSubscriptionCountsAsPaid() {
        // Counts "removeAds" broadcasts; they are delivered on the main looper and counted only
        // after the idle below.
        var removeAds = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { removeAds++ }
        }, IntentFilter("removeAds"))
        // Sends one purchase built from JSON with an empty signature; state defaults to 0 and the
        // response code comes from code.
        fun update(code: Int, sku: String, state: Int = 0) = SubscriptionProvider.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(code).build(),
            mutableListOf(Purchase("""{"productId":"$sku","purchaseState":$state,"purchaseToken":"t","acknowledged":true}""", "")))

        // A purchased year subscription with an OK answer counts as paid.
        update(BillingResponseCode.OK, "premium_year")
        assertTrue(SubscriptionProvider.hasSubscription())
        update(BillingResponseCode.ERROR, "other_product") // an error answer changes nothing
        assertTrue(SubscriptionProvider.hasSubscription())
        // An OK answer that carries only a pending month purchase replaces the paid state with
        // unpaid.
        update(BillingResponseCode.OK, "premium_month", state = 4) // pending
        assertFalse(SubscriptionProvider.hasSubscription())
        update(BillingResponseCode.OK, "premium_month")
        assertTrue(SubscriptionProvider.hasSubscription())
        // An OK answer with only an unknown product drops the subscription, so only known product
        // ids count.
        update(BillingResponseCode.OK, "other_product")
        assertFalse(SubscriptionProvider.hasSubscription())
        // Delivers the queued local broadcasts; the count of 2 matches the two OK updates, year
        // and month, that made hasSubscription true.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, removeAds)
    }
}
