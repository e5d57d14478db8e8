// Stand-in for Firebase Analytics (not served here): nothing is sent anywhere; every logged event
// is kept in memory (loggedEvents, for tests) and written to logcat.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.Collections

class FirebaseAnalytics private constructor() {

    /** One logEvent call: the event name and a copy of its parameters. */
    class LoggedEvent(val name: String, val params: Bundle?) {
        override fun toString(): String = "$name ${params?.let { describe(it) } ?: "{}"}"
    }

    /** Every event logged since start (or since a test cleared it), oldest first. */
    val loggedEvents: MutableList<LoggedEvent> = Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        val event = LoggedEvent(name, params?.let { Bundle(it) })
        loggedEvents.add(event)
        Log.d(TAG, "logEvent: $event")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"

        internal val instance = FirebaseAnalytics()

        /** The context is not needed: events stay in this process. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        @Suppress("DEPRECATION")
        private fun describe(bundle: Bundle): String =
            bundle.keySet().sorted().joinToString(prefix = "{", postfix = "}") { "$it=${bundle.get(it)}" }
    }
}
