/*
 * Requests an event report from the API service using the raw id inside the given EventReportId
 * and returns a Single of Unit. The response passes through MapToMiniReport, built with this use
 * case, and DoOnMiniReport, built with this use case and the same report id, in that order.
 */
package net.dorviria.common.domain.usecase.onAir

import app.core.api.service.ApiProvider
import app.core.api.service.ApiService
import app.core.data.usecase.onair.report.DoOnMiniReport
import app.core.data.usecase.onair.report.MapToMiniReport
import app.core.domain.onair.report.ReportRepository
import app.core.domain.usecase.UseCase
import app.core.domain.usecase.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.onAir.miniReport.EventReportId

class LoadEventMiniReportUseCase(
    override val dispatcher: UseCaseDispatcher,
    private val apiProvider: ApiProvider<ApiService>,
    val reportRepository: ReportRepository
) : UseCase<EventReportId, Unit> {
    override fun createSingle(reportId: EventReportId): Single<Unit> {
        // apiProvider.get() is called each time createSingle runs, so every new chain uses
        // whatever service the provider returns at that moment.
        return apiProvider.get().getEventReport(reportId.id)
            .h(MapToMiniReport(this))
            .r(DoOnMiniReport(this, reportId))
            .o { }
    }

    object EventNotFound : Exception()
}
