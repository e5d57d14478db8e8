/*
 * Gives app-wide access to the private prefs_store SharedPreferences, opened on first use of the
 * object.
 */
package org.cylavo.clean.utils

import android.content.Context
import android.content.SharedPreferences
import org.cylavo.clean.MainApplication

object PreferencesProvider {

  private val preferences = MainApplication.instance
    .getSharedPreferences("prefs_store", Context.MODE_PRIVATE)

  val instance: SharedPreferences
    get() = preferences

}
