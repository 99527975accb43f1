/*
 * Ignores the SharedPreferences it is given and instead applies transform to store.preferences,
 * returning that result.
 */
package app.preferences

import android.content.SharedPreferences

class PreferencesFunctionInvoker(
        private val transform: Function1<SharedPreferences, Any?>,
        private val store: AppPreferences) : Function1<SharedPreferences, Any?> {
    override fun invoke(it: SharedPreferences): Any? {
        return store.preferences.let(transform)
    }
}
