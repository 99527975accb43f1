package app.rx

import android.content.SharedPreferences
import app.util4.ChangeStreamMapper
import app.util4.ListenerRemover
import app.util4.PreferenceListenerProvider
import io.reactivex.rxjava3.core.Observable

/**
 * Emits each change of these preferences as the preferences and the changed key, on the main
 * thread. The change listener is registered on subscription and unregistered on dispose.
 */
fun SharedPreferences.observe(): Observable<Pair<SharedPreferences, String>> =
    Observable.using(PreferenceListenerProvider(this), ChangeStreamMapper, ListenerRemover(this))
