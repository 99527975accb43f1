/*
 * Small SharedPreferences helpers for reads, writes and removals, plus an Observable built over a
 * preference listener.
 */
@file:JvmName("SharedPreferencesKt")

package app.util4

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Observable

fun SharedPreferences.getStringPref(key: String): String? {
    return getString(key, null)
}

fun SharedPreferences.putBooleanPref(key: String, set: Boolean) {
    // apply updates memory at once and writes to disk in the background, so no write result is
    // returned.
    edit().putBoolean(key, set).apply()
}

fun SharedPreferences.putStringPref(key: String, string: String?) {
    // Android treats a null value here the same as removing the key.
    edit().putString(key, string).apply()
}

fun SharedPreferences.removePref(key: String) {
    edit().remove(key).apply()
}

fun SharedPreferences.toStore(): Observable<Pair<SharedPreferences, String>> {
    // Observable.using creates the listener resource on each subscription, builds the stream from
    // it with ChangeStreamMapper, and passes it to ListenerRemover on disposal.
    return Observable.using(PreferenceListenerProvider(this), ChangeStreamMapper, ListenerRemover(this))
}
