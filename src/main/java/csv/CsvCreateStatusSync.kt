/*
 * Loads the latest CSV download status and turns its JSON into a CsvDownloadStatus with a phase
 * and an optional URL. Before emitting, it saves that status as Gson JSON under
 * SHARED_KEY_CSV_DOWNLOAD_STATUS. CsvDownloadFlow runs this Single on each poll, and
 * CsvDownloadUrlSync writes to the same key.
 */
package csv

import app.api.ApiBuilder
import app.api.ExportCsvApi
import app.preferences.AppPreferences
import app.util4.getIntOr
import app.util4.getStringOrNull
import app.util4.putStringPref
import com.fasterxml.jackson.databind.JsonNode
import csvdownload.CsvDownloadStatus.CsvDownloadPhase
import csvdownload.CsvDownloadStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class CsvCreateStatusSync(
    private val eightSharedPreferences: AppPreferences,
    private val apiProvider: ApiBuilder<ExportCsvApi>,
    override val dispatcher: UseCaseExecutor
) : SingleUseCase<CsvDownloadStatus> {
    override val executor get() = dispatcher

    object CsvStatusParser : Function<Any, CsvDownloadStatus> {
        override fun apply(t: Any): CsvDownloadStatus {
            val node = t as JsonNode
            // A missing status field counts as NotYetOrdered, so only a status number that matches
            // no phase reaches the throw below.
            val status = node.getIntOr("status", CsvDownloadPhase.NotYetOrdered.value)

            // status should always be a valid value.  Crash if it is not
            val enumStatus = CsvDownloadPhase.values().find { it.value == status } ?: throw IllegalArgumentException()

            return CsvDownloadStatus(
                status = enumStatus,
                url = node.getStringOrNull("url")
            )
        }
    }

    //IN  ()
    //OUT (CsvDownloadStatus)
    override val single: Single<CsvDownloadStatus> get() {
        return apiProvider.create().getLatestCsvDownload()
            .map(CsvStatusParser)
            .doOnNext {
                eightSharedPreferences.sharedPreferences.putStringPref(
                    "SHARED_KEY_CSV_DOWNLOAD_STATUS",
                    eightSharedPreferences.gson.toJson(it)
                )
            }
            .singleOrError()

    }

}
