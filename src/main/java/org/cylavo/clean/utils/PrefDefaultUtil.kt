/*
 * Exposes persisted app flags, counters and timestamps as plain properties, each bound through a
 * delegate helper to one key of the default SharedPreferences with a default value. Hilt supplies
 * one shared instance.
 */
package org.cylavo.clean.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.cylavo.clean.utils.delegates.booleanDelegate
import org.cylavo.clean.utils.delegates.intDelegate
import org.cylavo.clean.utils.delegates.longDelegate

@Singleton
class PrefDefaultUtil @Inject constructor(@ApplicationContext context: Context) {

  private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

  /**
   * The key string, not the property name, identifies the stored value, so renaming a key drops
   * what was saved under the old one.
   */
  var isRatedFromFinished by pref.booleanDelegate("is_first_finished", false)

  /**
   * The default System.currentTimeMillis() is evaluated once, when the instance is built, so an
   * absent key reads as that construction time rather than the time of the read.
   */
  var appLastOpenTime by pref.longDelegate("app_hided_time", System.currentTimeMillis())

  var lastEventNotTime by pref.longDelegate("last_event_not_time", System.currentTimeMillis())

  /**
   * A default of 0L is the value for an absent key.
   */
  var lastCleanTime by pref.longDelegate("last_clean_time", 0L)

  var lastBoostTime by pref.longDelegate("last_boost_time", 0L)

  var lastCoolTime by pref.longDelegate("last_cool_time", 0L)

  var lastBatteryTime by pref.longDelegate("last_power_saver_time", 0L)

  var lastBoostNotTime by pref.longDelegate("last_boost_not_time", System.currentTimeMillis())

  var lastCleanNotTime by pref.longDelegate("last_clean_not_time", System.currentTimeMillis())

  var lastCoolNotTime by pref.longDelegate("last_cool_not_time", System.currentTimeMillis())

  var lastBatteryNotTime by pref.longDelegate("last_power_saver_not_time", System.currentTimeMillis())

  var lastDefaultNotTime by pref.longDelegate("last_default_not_time", System.currentTimeMillis())

  var rateLaterTime by pref.longDelegate("rate_late_time", 0L)

  var isRated: Boolean by pref.booleanDelegate("rated", false)

  var appOpenCount by pref.intDelegate("app_open_count", 0)

  var appOpenCountForWidget by pref.intDelegate("app_open_count_for_widget", 0)

}
