package util

import android.content.SharedPreferences

/** Reads and writes one string value of a SharedPreferences by its key name. */
object PreferenceUtils {
    fun getString(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun remove(preferences: SharedPreferences, key: String) {
        preferences.edit().remove(key).apply()
    }
}
