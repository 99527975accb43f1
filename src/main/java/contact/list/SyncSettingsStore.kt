/*
 * Exposes the contacts-sync flag as a stream that emits the current value first. After that it
 * reads the flag again on each change to the "SHARED_CONTACTS_SYNC" preference key, while changes
 * to other keys emit nothing.
 */
package contact.list

import app.contact.FlagSource
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Observable
import json.toStore

class SyncSettingsStore(private val sharedPreferences: AppPreferences) : FlagSource {
    override fun observe(): Observable<Boolean> {
        return sharedPreferences.preferences
            .toStore()
            .filter { (_, key) -> key == "SHARED_CONTACTS_SYNC" }
            .map { sharedPreferences.isContactsSyncEnabled }
            .startWithItem(sharedPreferences.isContactsSyncEnabled)
    }

    /**
     * value and isEnabled both read the same preference, so they always agree.
     */
    override val value: Boolean get() = sharedPreferences.isContactsSyncEnabled

    override val isEnabled: Boolean get() = sharedPreferences.isContactsSyncEnabled
}
