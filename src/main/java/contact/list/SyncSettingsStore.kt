package contact.list

import app.contact.FlagSource
import app.preferences.AppPreferences
import jc.Observable
import json.toStore

class SyncSettingsStore(private val sharedPreferences: AppPreferences) : FlagSource {
    /**
     * Emits the current flag first, then re-reads it whenever the SHARED_CONTACTS_SYNC key
     * changes. Changes to other keys are ignored.
     */
    override fun observe(): Observable<Boolean> {
        return sharedPreferences.preferences
            .toStore()
            .filter { (_, key) -> key == "SHARED_CONTACTS_SYNC" }
            .map { sharedPreferences.isSharedContactsSyncEnabled() }
            .startWithItem(sharedPreferences.isSharedContactsSyncEnabled())
    }

    override fun getValue(): Boolean = sharedPreferences.isSharedContactsSyncEnabled()

    override fun isEnabled(): Boolean = sharedPreferences.isSharedContactsSyncEnabled()
}
