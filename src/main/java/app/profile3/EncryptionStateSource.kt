/*
 * Exposes the database encryption state as DbEncryptionInfo, pairing the pending change request
 * with an encrypted flag. observe emits once immediately, then again for every preference change
 * that passes the filter, and delivers on the main thread.
 */
package app.profile3

import app.dbencryption.DbEncryptionSettings
import app.dbencryption.EncryptionStatusFilter
import app.personDetail.ralriNex.ContextHolder
import app.rx.zip.observeOnMainObservable
import app.settings.DbEncryptionChange
import app.settings.DbEncryptionInfo
import io.reactivex.rxjava3.core.Observable
import json.toStore
import observable.store.StateSource

class EncryptionStateSource(
    private val repository: DbEncryptionSettings
) : StateSource<DbEncryptionInfo> {
    /**
     * map { value } discards whatever reached it, so every emission is a fresh read of value.
     */
    override fun observe(): Observable<DbEncryptionInfo> =
        repository.prefs.toStore()
            .filter(EncryptionStatusFilter)
            .map(ContextHolder(repository))
            .startWithItem(repository.changeRequestStatus)
            .map { value }
            .observeOnMainObservable()

    override val value: DbEncryptionInfo
        get() = when (repository.changeRequestStatus) {
            DbEncryptionChange.CHANGE_TO_ENCRYPTED_DB -> true
            DbEncryptionChange.CHANGE_TO_NORMAL_DB -> false
            DbEncryptionChange.NONE -> repository.prefs.getBoolean(
                "KEY_IS_ENCRYPTED_DB_WHEN_LAST_LAUNCH",
                false
            )
        }.let { isEncrypted -> DbEncryptionInfo(repository.changeRequestStatus, isEncrypted) }
}
