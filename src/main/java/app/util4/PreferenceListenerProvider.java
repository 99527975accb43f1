/*
 * Each get() creates a new PreferenceChangeNotifier and registers it with the shared preferences
 * before returning it. Callers should keep the returned listener, because SharedPreferences holds
 * listeners weakly.
 */
package app.util4;

import android.content.SharedPreferences;

import injection.ValueProvider;

public final class PreferenceListenerProvider implements ValueProvider {
    public final SharedPreferences prefs;

    public PreferenceListenerProvider(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Object get() {
        PreferenceChangeNotifier listener = new PreferenceChangeNotifier();
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
        return listener;
    }
}
