/*
 * Requests a CSV download and, when the reply has a url field, writes that URL into the saved
 * download status. The Single emits Unit whether or not a URL came back.
 */
package csv

import app.api.ApiBuilder
import app.api.ExportCsvApi
import app.preferences.AppPreferences
import app.util4.getStringOrNull
import app.util4.putStringPref
import csvdownload.CsvDownloadStatus
import io.reactivex.rxjava3.core.Single
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class CsvDownloadUrlSync(
    private val eightSharedPreferences: AppPreferences,
    private val apiProvider: ApiBuilder<ExportCsvApi>,
    override val dispatcher: UseCaseExecutor
) : SingleUseCase<Unit> {
    override val executor get() = dispatcher

    //IN  ()
    //OUT ()
    override val single: Single<Unit> get() {
        return apiProvider.create().createCsvDownloads()
            .map {
                // With no url the apply block is skipped, so the stored status stays unchanged.
                it.getStringOrNull("url")?.apply {
                    // Keeps the stored phase and replaces only the URL
                    val status = eightSharedPreferences.getCsvDownloadStatus().copy(
                        url = this
                    )
                    eightSharedPreferences.sharedPreferences.putStringPref(
                        "SHARED_KEY_CSV_DOWNLOAD_STATUS",
                        eightSharedPreferences.gson.toJson(status)
                    )
                }
                // apply yields the URL string, so Unit is given explicitly to keep the map's
                // result type Unit.
                Unit
            }
            .singleOrError()

    }

}
