/*
 * Delegate for a Long under one key. Every access goes straight to the store, and defaultValue is
 * returned only while the key is absent.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * long値をSharedPreferenceに保存するプロパティデリゲート
 */
class LongPreferenceProperty(val preferences: SharedPreferences, val name: String, val defaultValue: Long) : ReadWriteProperty<Any, Long> {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Long =
            preferences.getLong(name, defaultValue)

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // The edit extension applies by default, so the disk write is queued while the in-memory
        // value changes immediately.
        preferences.edit { putLong(name, value) }
    }
}
