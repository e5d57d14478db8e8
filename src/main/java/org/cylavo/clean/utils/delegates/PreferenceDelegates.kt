/*
 * Property delegates that store typed values in SharedPreferences under an explicit key, or else
 * under the property's own name. Each getter reads with a fallback default, and each setter writes
 * through edit().apply(), which updates memory at once and writes to disk in the background. The
 * long delegate differs: its default is evaluated once, when longDelegate is called, and reading
 * that default writes it back.
 */
package org.cylavo.clean.utils.delegates

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The following delegates are used to interact with a SharedPreferences
 *
 * Usage:
 *
 *     private val prefs by lazy {
 *         requireContext().getSharedPreferences("name_of_prefs_file", Context.MODE_PRIVATE)
 *     }
 *     var someInt by prefs.intDelegate()
 *
 */

fun SharedPreferences.booleanDelegate(
  key: String? = null,
  defaultValue: Boolean = false
): ReadWriteProperty<Any, Boolean> =
  object : ReadWriteProperty<Any, Boolean> {
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
      // With no key given, `var someInt by prefs.intDelegate()` stores under "someInt", so
      // renaming the property orphans the old stored value.
      edit().putBoolean(key ?: property.name, value).apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
      return getBoolean(key ?: property.name, defaultValue)
    }
  }

fun SharedPreferences.longDelegate(
  key: String? = null,
  defaultValue: Long = System.currentTimeMillis()
): ReadWriteProperty<Any, Long> =
  object : ReadWriteProperty<Any, Long> {
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
      edit().putLong(key ?: property.name, value).apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
      // A missing key returns the creation-time default; storing it makes later reads, even
      // through a new delegate with a newer timestamp, return that first value; a stored value
      // equal to the default is simply rewritten.
      val value = getLong(key ?: property.name, defaultValue)
      // Persist the default so it stays fixed on later reads
      if (value == defaultValue) {
        edit().putLong(key ?: property.name, value).apply()
      }
      return value
    }
  }

fun SharedPreferences.intDelegate(
  key: String? = null,
  defaultValue: Int = 0
): ReadWriteProperty<Any, Int> =
  object : ReadWriteProperty<Any, Int> {
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
      edit().putInt(key ?: property.name, value).apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
      return getInt(key ?: property.name, defaultValue)
    }
  }

fun SharedPreferences.stringDelegate(
  key: String? = null,
  defaultValue: String = ""
): ReadWriteProperty<Any, String> =
  object : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
      // getString is nullable from Kotlin, so the fallback keeps the result non-null.
      return getString(key ?: property.name, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
      edit().putString(key ?: property.name, value).apply()
    }
  }
