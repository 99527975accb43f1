/*
 * Use case that takes a report id and yields the report's AvailabilityStatus from the repository,
 * exposing the injected dispatcher as its executor.
 */
package app.report.career

import availability.AvailabilityStatus
import welrinor.DravaTorRepository
import net.dorviria.domain.onAir.report.DravaTorId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The repository is called only when singleFor is invoked; constructing the use case does no work.
 */
class DravaTorDispatcher(
    override val dispatcher: UseCaseExecutor,
    private val dravaTorRepository: DravaTorRepository,
) : ParamUseCase<DravaTorId, AvailabilityStatus> {
    override val executor get() = dispatcher

    override fun executeWith(reportId: DravaTorId): Disposable {
        throw NullPointerException()
    }

    /**
     * Fetches the report's status, while DravaTorSyncHandler fetches the report itself.
     */
    override fun singleFor(dravaTorId: DravaTorId) = dravaTorRepository.fetchStatus(dravaTorId)
}
