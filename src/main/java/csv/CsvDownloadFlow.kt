/*
 * Orders a CSV export, polls its status until the server reports it finished, and then requests
 * the download URL. The two injected use cases save the status and the URL to preferences, so this
 * Single carries only Unit.
 */
package csv

import app.api.ApiBuilder
import app.api.ExportCsvApi
import csvdownload.CsvDownloadStatus.CsvDownloadPhase
import csvdownload.CsvDownloadStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import java.util.concurrent.TimeUnit

/**
 * Polling starts only after the order call completes, and the first status request comes 5 seconds
 * later. firstElement stops the interval at the first Finished status. Any failed order, status or
 * URL call ends the whole Single with that error. If no Finished status ever arrives, polling goes
 * on until the subscriber disposes it.
 */
class CsvDownloadFlow(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<ExportCsvApi>,
    private val loadCsvCreateStatusUseCase: CsvCreateStatusSync,
    private val loadCsvDownloadUrlUseCase: CsvDownloadUrlSync
) : SingleUseCase<Unit> {
    override val executor get() = dispatcher


    /**
     * Only statuses in the Finished phase get through. Earlier phases are dropped, and polling
     * continues.
     */
    object CsvFinishedPredicate: Predicate<CsvDownloadStatus> {
        override fun test(t: CsvDownloadStatus): Boolean  {
            return t.status == CsvDownloadPhase.Finished
        }
    }

    object UnitMapper: Function<Unit, Unit> {
        override fun apply(t: Unit) { }
    }

    //IN  ()
    //OUT ()
    override val single: Single<Unit> get() {
        // Orders the CSV, polls its status every 5 seconds until finished, then loads the download URL
        return apiProvider.create().createCsvOrders()
            .andThen(
                Observable.interval(5, 5, TimeUnit.SECONDS, Schedulers.io())
                    .flatMapSingle { loadCsvCreateStatusUseCase.single }
                    .filter(CsvFinishedPredicate)
                    .firstElement()
            ).flatMapSingle { loadCsvDownloadUrlUseCase.single }.toSingle()
            .map(UnitMapper)

    }

}
