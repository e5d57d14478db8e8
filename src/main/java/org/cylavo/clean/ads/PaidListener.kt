/*
 * Reports each paid ad event to Firebase Analytics in two ways. An ad_revenue event carries the
 * value of that single event. An ad_roas event fires once the revenue accumulated in
 * SharedPreferences reaches 0.01. Both paths use limitedValue, which converts micros to currency
 * units and counts values above a per-SDK cap as zero. Exceptions in either path are caught and
 * logged.
 */
package org.cylavo.clean.ads

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.utils.PreferencesProvider

class PaidListener(private val unitId: String?, private val info: ResponseInfo?) :
    OnPaidEventListener {

    /**
     * Holds the running revenue total, so it persists across listener instances.
     */
    private val preference: SharedPreferences = PreferencesProvider.instance

    override fun onPaidEvent(value: AdValue) {
        // Runs outside this method's try because sendRoas catches its own errors.
        sendRoas(value)
        try {
            val revenue = limitedValue(value)
            // Zero values, including capped ones, are not reported.
            if (revenue > 0) {
                Bundle().apply {
                    putDouble("value", revenue)
                    putString("currency", value.currencyCode)
                    putInt("precision", value.precisionType)
                    putString("adunitid", unitId)
                    putString("network", info?.mediationAdapterClassName)
                }.also { bundle ->
                    Firebase.analytics.logEvent("ad_revenue", bundle)
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "onPaidEvent: error send event; ex: $ex")
            Firebase.analytics.logEvent(
                "ad_onPaidEvent_error",
                bundleOf("msg" to ex.message)
            )
        }
    }

    private fun sendRoas(adValue: AdValue) {
        try {
            val value = accumulatedValue(adValue)
            // Example: a stored 0.006 plus a new 0.005 gives 0.011, so the event is sent with
            // 0.011 and the store resets to 0. A new 0.003 would instead save 0.009 and send
            // nothing.
            if(value >= 0.01) {
                setAccRev(0.0)
                Bundle().apply {
                    putDouble("value", value)
                    putString("currency", adValue.currencyCode)
                    putInt("precision", adValue.precisionType)
                    putString("adunitid", unitId)
                    putString("network", info?.mediationAdapterClassName)
                }.also { bundle ->
                    Firebase.analytics.logEvent("ad_roas", bundle)
                }
            }else {
                setAccRev(value)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "sendRoasEvent: error send event; ex: $ex")
        }
    }

    private fun accumulatedValue(value: AdValue): Double {
        return limitedValue(value) + getAccRev()
    }

    /**
     * The total is stored as a Float, so the sum carries float precision only.
     */
    private fun getAccRev() = preference.getFloat(ACC_REV_KEY, 0f)

    private fun setAccRev(value: Double) {
        preference.edit().apply {
            putFloat(ACC_REV_KEY, value.toFloat())
            // apply writes asynchronously, so the new total is not yet on disk when this returns.
            apply()
        }
    }

    // Values above the per-SDK limit are treated as implausible and counted as zero.
    private fun limitedValue(adValue: AdValue): Double {
        val limit =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) 1.0 else 0.25
        // Example: 400,000 micros is 0.4, which is kept on SDK O_MR1 and above (cap 1.0) and
        // zeroed below (cap 0.25). 2,500,000 micros is 2.5 and is zeroed on both.
        val value = adValue.valueMicros / 1000000.0
        return if(value > limit) 0.0 else value
    }

    companion object {
        private const val TAG = "SPC"
        private const val ACC_REV_KEY = "acc_ad_revenue"
    }

}
