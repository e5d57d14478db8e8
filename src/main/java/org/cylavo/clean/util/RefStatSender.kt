/*
 * Reports this install to the app's backend in two one-shot HTTPS GET requests, each guarded by
 * its own flag in the "APP" preferences. send() first makes sure a random uuid is stored. Unless
 * send_stat is set, it sends device info (uuid, Play services status, installer) to api/stats.
 * Unless send_ref is set, it asks the Play install referrer service for the referrer and the click
 * and install times, then sends them to api/referrer. Each flag is written only after the server
 * answers with status "ok", so a failed step runs again on the next send().
 */
package org.cylavo.clean.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.edit
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import org.cylavo.clean.R

/**
 * A singleton, so every injection point shares one preferences handle; send() may be called on
 * each launch and sends nothing once both flags are set.
 */
@Singleton
class RefStatSender @Inject constructor(
    @ApplicationContext
    private val context: Context
) {

    companion object {
        private const val TAG = "SPC"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("APP", Context.MODE_PRIVATE)

    fun send() {
        val client = OkHttpClient()
        // The uuid is created on the first call only, then reused by both requests on every later
        // call. edit {} applies asynchronously but updates the in-memory map at once, so the read
        // below already sees the new value.
        if (sharedPreferences.contains("uuid").not()) {
            sharedPreferences.edit {
                putString("uuid", UUID.randomUUID().toString())
            }
        }
        val uuid = sharedPreferences.getString("uuid", "")
        // The stats block and the referrer block below are independent; neither waits for the
        // other, so their requests can finish in either order.
        if (sharedPreferences.contains("send_stat").not()) {
            val installerPackage = getInstallerString()
            // The request goes to the host named by R.string.apiUrl. gpstatus carries the Play
            // services result code, or -1 if the check threw; installer carries a package name,
            // "none" or "unknown".
            val statUrl = (HttpUrl.Builder())
                .scheme("https")
                .host(context.getString(R.string.apiUrl))
                .addPathSegment("api")
                .addPathSegment("stats")
                .addQueryParameter("uuid", uuid)
                .addQueryParameter("gpstatus", getGoogleServiceStatus().toString())
                .addQueryParameter("version", "1.02")
                .addQueryParameter("installer", installerPackage)
                .build()
            val request: Request = Request.Builder().url(statUrl).build()
            // enqueue runs the call on OkHttp's worker threads and returns at once, so send()
            // never waits for a response.
            client.newCall(request).enqueue(
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {//не получилось подключиться
                        e.printStackTrace()
                    }

                    override fun onResponse(call: Call, response: Response) = response.use {
                        // A non-2xx status aborts the callback here; response.use still closes the
                        // body, and send_stat stays unset for a later retry.
                        if (!response.isSuccessful) throw IOException("Unexpected code $response")
                        // A body that is not JSON fails like a bad status: OkHttp logs it, no crash
                        val jsonResponse = try { JSONObject(response.body!!.string()) } catch (e: JSONException) { throw IOException(e) }
                        // Only a body whose status is exactly "ok" counts as delivered; any other
                        // value, or no status key, leaves the flag unset.
                        if (jsonResponse.has("status")) {
                            val status = jsonResponse.getString("status")
                            if (status == "ok") {
                                // This callback runs on an OkHttp thread, so the flag write is
                                // posted to the main looper and happens on the main thread.
                                Handler(Looper.getMainLooper()).post {
                                    sharedPreferences.edit { putString("send_stat", "1") }
                                }
                            }
                        }
                    }
                }
            )
        }
        // Connecting to the Play install referrer service is asynchronous; the result arrives
        // later in onInstallReferrerSetupFinished.
        if (sharedPreferences.contains("send_ref").not()) {
            val referrerClient: InstallReferrerClient =
                InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {

                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // The referrer details can only be read while the connection is open,
                            // so all three values are copied out before endConnection().
                            val referrerDetails: ReferrerDetails = referrerClient.installReferrer
                            val referrerUrl: String = referrerDetails.installReferrer
                            val referrerClickTime: Long = referrerDetails.referrerClickTimestampSeconds
                            val appInstallTime: Long = referrerDetails.installBeginTimestampSeconds
                            referrerClient.endConnection()
                            // Uses the same host as the stats call. Both timestamps are in seconds
                            // and are sent as text formatted by getDateTime.
                            val refStatUrl = HttpUrl.Builder().scheme("https")
                                .host(context.getString(R.string.apiUrl))
                                .addPathSegment("api")
                                .addPathSegment("referrer")
                                .addQueryParameter("uuid", uuid)
                                .addQueryParameter("referrer", referrerUrl)
                                .addQueryParameter("date_click", getDateTime(referrerClickTime))
                                .addQueryParameter("date_install", getDateTime(appInstallTime))
                                .build()

                            val request: Request = Request.Builder()
                                .url(refStatUrl)
                                .build()
                            client.newCall(request).enqueue(
                                object : Callback {
                                    override fun onFailure(call: Call, e: IOException) {//не получилось подключиться
                                        e.printStackTrace()
                                    }

                                    override fun onResponse(call: Call, response: Response) =
                                        response.use {
                                            // Status handling matches the stats call: only a 2xx
                                            // response whose status is "ok" sets send_ref.
                                            if (!response.isSuccessful) throw IOException("Unexpected code $response")
                                            val jsonResponse = try { JSONObject(response.body!!.string()) } catch (e: JSONException) { throw IOException(e) }
                                            if (jsonResponse.has("status")) {
                                                val status = jsonResponse.getString("status")
                                                if (status == "ok") {
                                                    Handler(Looper.getMainLooper()).post {
                                                        sharedPreferences.edit {
                                                            putString(
                                                                "send_ref",
                                                                "1"
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                }
                            )
                        }
                        // These codes only log and close the connection. send_ref stays unset, so
                        // the lookup runs again on the next send().
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                            Log.d(TAG, "FEATURE_NOT_SUPPORTED")
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                            Log.d(TAG, "SERVICE_UNAVAILABLE")
                        InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR ->
                            Log.d(TAG, "DEVELOPER_ERROR")
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED ->
                            Log.d(TAG, "SERVICE_DISCONNECTED")
                    }
                    // Closes the connection for every code other than OK, including codes the when
                    // above does not list; the OK branch already closed it before sending.
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {

                }
            })


        }
    }

    /**
     * Returns the installing package name, "none" when the package manager reports no installer,
     * or "unknown" when the lookup throws, so the installer parameter always has a value.
     */
    private fun getInstallerString(): String? {
        var installer: String? = "unknown"
        try {
            installer =
                context.packageManager.getInstallerPackageName(context.packageName).also {
                    Log.d(TAG, "$it<-----")
                } ?: "none"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return installer
    }

    /**
     * Returns the Play services availability code (0 means available), or -1 if the check throws.
     */
    private fun getGoogleServiceStatus(): Int {
        var result = -1
        try {
            result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context).also{
                Log.d(TAG, "$it<======")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Multiplies seconds by 1000 because Date takes milliseconds (d = 90 becomes 90000 ms). The
     * text uses the device's default time zone and locale. If formatting fails, an empty string is
     * returned and sent as the parameter value.
     */
    private fun getDateTime(d: Long): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(d * 1000))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
