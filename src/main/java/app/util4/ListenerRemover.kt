/*
 * An RxJava consumer that unregisters the given PreferenceChangeNotifier from the stored
 * preferences.
 */
package app.util4

import android.content.SharedPreferences
import io.reactivex.rxjava3.functions.Consumer

class ListenerRemover(private val preferences: SharedPreferences) : Consumer<Any> {
    override fun accept(it: Any) {
        preferences.unregisterOnSharedPreferenceChangeListener(it as PreferenceChangeNotifier)
    }
}
