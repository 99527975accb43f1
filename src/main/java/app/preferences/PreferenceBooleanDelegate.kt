/*
 * Maps a Boolean property onto one SharedPreferences key and reads the key on every get, so the
 * delegate caches nothing.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceBooleanDelegate(
		private val preferences: SharedPreferences,
		private val name: String,
		private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

	override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = preferences.getBoolean(name, defaultValue)

	/**
	 * The androidx edit extension applies asynchronously by default, so later reads see the value
	 * at once while the disk write finishes in the background.
	 */
	override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) = preferences.edit { putBoolean(name, value) }
}
