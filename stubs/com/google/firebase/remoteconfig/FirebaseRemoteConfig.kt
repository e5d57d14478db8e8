// Stand-in for Firebase Remote Config (not served here): there is no config server, so the values
// are the in-app defaults that setDefaultsAsync reads from the XML resource
// (<defaultsMap><entry><key/><value/></entry></defaultsMap>); fetchAndActivate completes at once,
// activating nothing new. The tasks are real play-services-tasks Tasks.
// Reads resources through splitties appCtx, which the application sets at start.
package com.google.firebase.remoteconfig

import android.content.res.Resources
import android.util.Log
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser
import splitties.init.appCtx

class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void> {
        defaults.putAll(parseDefaults(appCtx.resources, resourceId))
        return Tasks.forResult<Void>(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult<Void>(null)
    }

    /** No server to fetch from: succeeds with false (no newer values were activated). */
    fun fetchAndActivate(): Task<Boolean> {
        Log.d(TAG, "fetchAndActivate: no config server, keeping ${defaults.size} default values")
        return Tasks.forResult(false)
    }

    fun getString(key: String): String = defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = defaults[key]?.let { TRUE_REGEX.matches(it) } ?: false

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        private fun parseDefaults(resources: Resources, resourceId: Int): Map<String, String> {
            val result = HashMap<String, String>()
            try {
                resources.getXml(resourceId).use { parser ->
                    var tag: String? = null
                    var key: String? = null
                    var value: String? = null
                    var event = parser.eventType
                    while (event != XmlPullParser.END_DOCUMENT) {
                        when (event) {
                            XmlPullParser.START_TAG -> tag = parser.name
                            XmlPullParser.TEXT -> when (tag) {
                                "key" -> key = parser.text
                                "value" -> value = parser.text
                            }
                            XmlPullParser.END_TAG -> {
                                if (parser.name == "entry") {
                                    if (key != null && value != null) result[key] = value
                                    key = null
                                    value = null
                                }
                                tag = null
                            }
                        }
                        event = parser.next()
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error while parsing the defaults XML", e)
            }
            return result
        }
    }
}
