/*
 * Exposes the CSV downloadable count preference as a state source. Each emission for its key is
 * mapped to a fresh read of the stored count.
 */
package storage2

import app.preferences.AppPreferences
import app.preferences.observePreference
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class DownloadableCountStore(private val eightSharedPreferences: AppPreferences) : StateSource<Int> {

    override fun observe(): Observable<Int> {
        return eightSharedPreferences.observePreference("SHARED_KEY_CSV_DOWNLOADABLE_COUNT") { value }.map { value }
    }

    override val value: Int
        get() {
            return eightSharedPreferences.csvDownloadableCount
        }
}
