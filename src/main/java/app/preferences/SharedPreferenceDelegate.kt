/*
 * Delegates a String property to one SharedPreferences key, reading with a default and writing
 * through apply.
 */
package app.preferences

import android.content.SharedPreferences
import app.util4.Preconditions
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: String
) :
    ReadWriteProperty<Any,
            String> {
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): String {
        // getString's return type is nullable, hence the requireNonNullValue wrap.
        return Preconditions.requireNonNullValue(preferences.getString(name, defaultValue))
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: String
    ) {
        preferences.edit().let {
            it.putString(name, value)
            // apply updates memory now and writes to disk in the background.
            it.apply()
        }
    }
}
