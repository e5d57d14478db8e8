/*
 * Keeps one app-wide Play Billing client and records in private SharedPreferences whether the user
 * owns one of three subscription products. init must run first, because it sets the context, the
 * preferences and the client, then starts the connection. When setup finishes,
 * onBillingSetupFinished scans the subscriptions the account already owns. onPurchasesUpdated
 * handles new purchases, and both paths acknowledge purchases that are not yet acknowledged and
 * write HAS_SUBSCRIPTION. getSubscriptions and startSubscription query product details
 * asynchronously: the first reports prices to a listener, the second opens the purchase screen.
 * The month and year ids are read from FireConfig on every call, next to one fixed older id.
 */
package org.cylavo.clean.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import org.cylavo.clean.activities.paywall.SubsData
import org.cylavo.clean.activities.paywall.SubsFetchListener
import org.cylavo.clean.remote_config.FireConfig

/**
 * The object keeps the Context passed to init for as long as it lives, and this annotation
 * silences the lint warning about holding it in a static field.
 */
@SuppressLint("StaticFieldLeak")
object SubscriptionProvider : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * This id only counts when checking owned purchases; getSubscriptions never requests it, so it
     * never reaches the paywall list.
     */
    private const val SUBSCRIPTION_MONTH_ID_OLD = "disableads"
    private fun getSubsMonthID(): String = FireConfig.string("sub_month")
    private fun getSubsYearID(): String = FireConfig.string("sub_year")

    /**
     * These fields are lateinit, so calling hasSubscription or any billing method before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var preferences: SharedPreferences

    /**
     * These are keys in the "subscription" preferences file. In this object, IS_APPROVED is only
     * ever set to true.
     */
    private const val HAS_SUBSCRIPTION = "has_subscription"
    private const val IS_APPROVED = "is_approved"

    /**
     * The order matters here: the client must exist before connectToPlayBillingService reads
     * isReady. This object is registered as both the purchase listener and the connection
     * listener, and calling init again replaces the client.
     */
    fun init(context: Context) {
        mContext = context
        preferences = context.getSharedPreferences("subscription", Context.MODE_PRIVATE)
        playStoreBillingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        connectToPlayBillingService()
        Log.d("SPC", "SubscriptionProvider Init")
    }

    private lateinit var playStoreBillingClient: BillingClient

    /**
     * Returns the last stored value without asking Play, and it is false until a billing callback
     * has written it.
     */
    fun hasSubscription(): Boolean =
            preferences.getBoolean(HAS_SUBSCRIPTION, false)

    /**
     * Returns true when a connection attempt was started and false when the client was already
     * ready. The attempt's result arrives in onBillingSetupFinished.
     */
    private fun connectToPlayBillingService(): Boolean {
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Log.d("SPC", "onPurchasesUpdated")
        // A non-OK result or a null list leaves the stored flag unchanged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            var subsFound = false
            for (purchase in purchases) {
                // Kotlin's infix or evaluates all three operands, so every id check runs and
                // FireConfig is read twice per purchase. Purchases that are not in the PURCHASED
                // state do not count.
                if (
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    && (purchase.skus.contains(SUBSCRIPTION_MONTH_ID_OLD)
                    or purchase.skus.contains(getSubsMonthID())
                    or purchase.skus.contains(getSubsYearID()))
                ) {
                    // The broadcast is sent once for each matching purchase, so two matching
                    // purchases send it twice.
                    val localIntent = Intent("removeAds")
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent)
                    subsFound = true
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // The acknowledgement result arrives asynchronously in onPurchaseAcknowledged,
                    // which can clear HAS_SUBSCRIPTION after the write below.
                    if (!purchase.isAcknowledged)
                        playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                            onPurchaseAcknowledged(it)
                        }
                }
            }
            // The flag reflects only this update's list. For example, an update holding only
            // non-matching purchases stores false.
            if (subsFound)
                preferences.edit()
                    .putBoolean(HAS_SUBSCRIPTION, true)
                    .apply()
            else
                preferences.edit()
                    .putBoolean(HAS_SUBSCRIPTION, false)
                    .apply()
        }
    }

    /**
     * A response code of zero sets IS_APPROVED. Any other code sets HAS_SUBSCRIPTION to false,
     * which can override the true just written by onPurchasesUpdated.
     */
    private fun onPurchaseAcknowledged(it: BillingResult) {
        if (it.responseCode == 0) {
            preferences.edit().putBoolean(IS_APPROVED, true).apply()
            Log.d("SPC", "acknowledgePurchase1 - true")
        } else {
            Log.d("SPC", "acknowledgePurchase1 - false")
            preferences.edit().putBoolean(HAS_SUBSCRIPTION, false).apply()
        }
    }

    /**
     * This only logs. connectToPlayBillingService runs only from init, so reconnecting needs
     * another init call.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("SPC", "onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("SPC", "onBillingSetupFinished")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // This query runs synchronously. If purchasesList is null, subsFound stays false and
            // false is stored.
            val purchasesResult = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
            var subsFound = false
            purchasesResult.purchasesList?.forEach {
                Log.d("SPC", it.toString())
                if (
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                    && (it.skus.contains(SUBSCRIPTION_MONTH_ID_OLD)
                    or it.skus.contains(getSubsMonthID())
                    or it.skus.contains(getSubsYearID()))
                ) {
                    subsFound = true
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(it.purchaseToken)
                        .build()
                    if (!it.isAcknowledged)
                        playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                            onBillingSetupAcknowledged(it)
                        }
                }
            }
            // This write happens for every OK setup, so an account with no matching owned
            // subscription resets the flag to false. A non-OK setup leaves the flag untouched.
            preferences.edit()
                .putBoolean(HAS_SUBSCRIPTION, subsFound)
                .apply()
        }
    }

    /**
     * Same outcome as onPurchaseAcknowledged, except that the failing response code is also
     * logged.
     */
    private fun onBillingSetupAcknowledged(
        it: BillingResult
    ) {
        if (it.responseCode == 0) {
            preferences.edit().putBoolean(IS_APPROVED, true).apply()
            Log.d("SPC", "acknowledgePurchase - true")
        } else {
            Log.d("SPC", "acknowledgePurchase - false")
            Log.d("SPC", it.responseCode.toString())
            preferences.edit().putBoolean(HAS_SUBSCRIPTION, false).apply()
        }
    }

    /**
     * Only the month and year ids are requested, and the result goes to onSkuDetailsFetched.
     */
    fun getSubscriptions(listener: SubsFetchListener) {
        val skuList = ArrayList<String>()
        skuList.add(getSubsMonthID())
        skuList.add(getSubsYearID())
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(skuList)
            .build()
        playStoreBillingClient.querySkuDetailsAsync(params) { result, skuDetails ->
            onSkuDetailsFetched(listener, result, skuDetails)
        }
    }

    /**
     * Any id other than the month id becomes SubsYear. For example, details for month and year
     * yield SubsMonth and SubsYear, in the order Play returns them. A null list still calls
     * fetched, with an empty list, and a non-OK result calls error instead.
     */
    private fun onSkuDetailsFetched(
        listener: SubsFetchListener,
        result: BillingResult,
        skuDetails: MutableList<SkuDetails>?
    ) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            val subsData = arrayListOf<SubsData>()
            skuDetails?.forEach { details ->
                val skuID = details.sku
                if (skuID == getSubsMonthID()) {
                    val priceAndroid = details.price
                    val priceAndroidUnicode = details.priceCurrencyCode
                    subsData.add(
                        SubsData.SubsMonth(skuID, priceAndroid, priceAndroidUnicode)
                    )
                } else {
                    val priceAndroid = details.price
                    val priceAndroidUnicode = details.priceCurrencyCode
                    subsData.add(
                        SubsData.SubsYear(skuID, priceAndroid, priceAndroidUnicode)
                    )
                }
            }
            listener.fetched(subsData)
        } else listener.error()
    }

    /**
     * The details are queried again for the chosen id because launching a flow needs a SkuDetails
     * object. The purchase outcome arrives in onPurchasesUpdated.
     */
    fun startSubscription(activity: Activity, subsData: SubsData) {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(arrayListOf(subsData.subsID))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        playStoreBillingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
            onStartSubscriptionDetails(activity, billingResult, skuDetailsList)
        }
    }

    private fun onStartSubscriptionDetails(
        activity: Activity,
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                // Every returned detail launches a flow, although the query asks for just one id.
                // A null or empty list launches nothing and logs nothing.
                for (flowPurchase in skuDetailsList) {
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(flowPurchase).build()
                    playStoreBillingClient.launchBillingFlow(activity, billingFlowParams)
                }
            }
        } else
            Log.d("SPC", "err")
    }

}
