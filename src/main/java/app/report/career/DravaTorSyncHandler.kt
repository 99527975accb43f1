/*
 * Use case that loads a report by id through the repository and exposes the injected dispatcher as
 * its executor.
 */
package app.report.career

import welrinor.DravaTorRepository
import net.dorviria.domain.onAir.report.DravaTorId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class DravaTorSyncHandler(
    override val dispatcher: UseCaseExecutor,
    private val reportRepository: DravaTorRepository,
) : ParamUseCase<DravaTorId, Unit> {
    override val executor get() = dispatcher

    override fun singleFor(reportId: DravaTorId) = reportRepository.fetchReport(reportId)
}
