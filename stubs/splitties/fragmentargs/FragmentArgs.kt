// Stand-in for Splitties fragmentargs (not served here): property delegates kept in the
// Fragment's arguments Bundle under the property's name (String, Int, Float, Boolean, and enums or
// other Serializable values).
package splitties.fragmentargs

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The argument must be set before it is read. */
fun <T : Any> Fragment.arg(): ReadWriteProperty<Fragment, T> = FragmentArg(null)

/** Reads [defaultValue] while the argument is not set. */
fun <T> Fragment.argOrDefault(defaultValue: T): ReadWriteProperty<Fragment, T> = FragmentArg(Default(defaultValue))

private class Default<T>(val value: T)

private class FragmentArg<T>(private val default: Default<T>?) : ReadWriteProperty<Fragment, T> {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val args = thisRef.arguments
        if (args != null && args.containsKey(property.name)) return args.get(property.name) as T
        if (default != null) return default.value
        throw IllegalStateException("Property ${property.name} could not be read: argument not set")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val key = property.name
        when (value) {
            null -> args.remove(key)
            is String -> args.putString(key, value)
            is Int -> args.putInt(key, value)
            is Float -> args.putFloat(key, value)
            is Boolean -> args.putBoolean(key, value)
            is Serializable -> args.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported argument type: ${(value as Any).javaClass}")
        }
    }
}
