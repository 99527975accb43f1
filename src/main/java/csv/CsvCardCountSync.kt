/*
 * Fetches the CSV download listing and stores its downloadable_card_count field as the
 * downloadable-count preference. The Single emits Unit, and singleOrError makes it fail if the
 * call emits no result or more than one.
 */
package csv

import app.api.ApiBuilder
import app.api.ExportCsvApi
import app.preferences.AppPreferences
import app.util4.getRequiredInt
import io.reactivex.rxjava3.core.Single
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class CsvCardCountSync(
    private val eightSharedPreferences: AppPreferences,
    private val apiProvider: ApiBuilder<ExportCsvApi>,
    override val dispatcher: UseCaseExecutor
) : SingleUseCase<Unit> {
    override val executor get() = dispatcher

    //IN  ()
    //OUT ()
    override val single: Single<Unit> get() {
        return apiProvider.create().listCsvDownloads()
            .map {
                // The assignment is the lambda's last statement, so each mapped item becomes Unit.
                eightSharedPreferences.csvDownloadableCount = it.getRequiredInt("downloadable_card_count")
            }
            .singleOrError()
    }

}
