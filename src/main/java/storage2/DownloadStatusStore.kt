/*
 * Exposes the CSV download status preference as a state source. Each emission from the preference
 * observation for its key is turned into a fresh read of the stored status.
 */
package storage2

import app.preferences.AppPreferences
import app.preferences.observePreference
import csvdownload.CsvDownloadStatus
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class DownloadStatusStore(private val eightSharedPreferences: AppPreferences) : StateSource<CsvDownloadStatus> {

    override fun observe(): Observable<CsvDownloadStatus> {
        // The final map discards whatever the observation emitted and reads the preference again.
        return eightSharedPreferences.observePreference("SHARED_KEY_CSV_DOWNLOAD_STATUS") { value }.map { value }
    }

    override val value: CsvDownloadStatus
        get() {
            return eightSharedPreferences.getCsvDownloadStatus()
        }
}
