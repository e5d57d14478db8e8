/*
 * Wraps the Firebase Remote Config singleton. The first call to a member function runs the
 * initializer, which installs defaults from an XML resource and a 60-second minimum fetch
 * interval. fetchConfig pulls and activates remote values, and string and boolean read whatever
 * value is currently active.
 */
package org.cylavo.clean.remote_config

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.cylavo.clean.R

object FireConfig {
	private const val TAG = "SPC"

	/**
	 * These are key constants for string and boolean. Reading them is inlined at compile time, so
	 * it does not run the initializer.
	 */
	const val show_onboarding_boost = "onboarding_boost"
	const val show_finish_ad_unit = "show_finish_ad_unit"

	init {
		Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
		Firebase.remoteConfig.setConfigSettingsAsync(
			FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(60L)
				.build()
		)
	}

	fun fetchConfig() {
		Firebase.remoteConfig.fetchAndActivate().addOnSuccessListener {
			Log.d(TAG, "fetchConfig: success")
		}.addOnFailureListener {
			Log.e(TAG, "fetchConfig: failure: $it")
		}
	}

	fun string(key: String): String {
		return Firebase.remoteConfig.getString(key)
	}

	fun boolean(key: String): Boolean {
		return Firebase.remoteConfig.getBoolean(key)
	}
}
