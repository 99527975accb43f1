/*
 * Provides a use case that, for a company id, returns a Single that clears that company's stored
 * colleagues on the io scheduler and then succeeds with Unit.
 */
package app.company.subscriptions

import employee.cache.EmployeeDataSources
import net.dorviria.domain.company.CompanyId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ColleaguesHandler(
    override val dispatcher: UseCaseExecutor,
    val colleaguesRepository: EmployeeDataSources
) : ParamUseCase<CompanyId, Unit> {
    /**
     * Nothing runs until subscription, and each subscription clears again.
     */
    override fun singleFor(companyId: CompanyId): Single<Unit> =
        Single.create(ColleaguesLoadSubscriber(
                this,
                companyId
            )).subscribeOn(Schedulers.io())
}
