package app.util4

import android.content.SharedPreferences
import mc.e_2

class ListenerRemover(private val preferences: SharedPreferences) : e_2<Any> {
    override fun accept(it: Any) {
        // Any argument other than a PreferenceChangeNotifier throws ClassCastException.
        preferences.unregisterOnSharedPreferenceChangeListener(it as PreferenceChangeNotifier)
    }
}
