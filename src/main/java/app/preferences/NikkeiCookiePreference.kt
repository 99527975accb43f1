/*
 * Delegate for one nullable string under a fixed key. There is no default other than null.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferenceに特別Cookieを保存する
 */
class NikkeiCookiePreference(
    val preferences: SharedPreferences,
) : ReadWriteProperty<Any, String?> {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): String? =
        preferences.getString("SHARED_KEY_NIKKEI_SPECIAL_COOKIE", null)

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Editor.putString with null removes the key, so a later read returns null again.
        preferences.edit { putString("SHARED_KEY_NIKKEI_SPECIAL_COOKIE", value) }
    }
}
