/*
 * Handles fetchReport failures through the repository's LiveRealm. On 404 it returns Unit, so
 * subscribers see a missing report as a normal success.
 */
package welrinor

import app.api.ApiError
import app.feed.mapper.CareerReportCleaner
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.onAir.report.DravaTorId

/**
 * エラーハンドラ。404の場合は CareerReportCleaner を登録し、それ以外は再スローする
 */
internal class ReportErrorHandler(
    private val repository: DravaTorRepositoryImpl,
    private val reportId: DravaTorId,
) : Function<Throwable, Unit> {
    override fun apply(throwable: Throwable): Unit {
        if (throwable is ApiError && throwable.hasStatus(404)) {
            // A new cleaner is added on every 404, so repeated fetches of the same missing report
            // each register one.
            repository.realmManager.addListener(CareerReportCleaner(reportId))
            return
        }
        throw throwable
    }
}
