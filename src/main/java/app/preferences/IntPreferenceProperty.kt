/*
 * Property delegate binding an Int to one SharedPreferences key: each read fetches the stored
 * value or the default, and each write goes through the androidx edit extension.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreferenceProperty(val preferences: SharedPreferences, val name: String, val defaultValue: Int) : ReadWriteProperty<Any, Int> {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Int =
            preferences.getInt(name, defaultValue)

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        preferences.edit { putInt(name, value) }
    }
}
