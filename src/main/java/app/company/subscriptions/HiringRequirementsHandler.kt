/*
 * Provides a use case that, per company id, returns a Single which runs
 * HiringRequirementsLoadSubscriber on the io scheduler and succeeds with Unit.
 */
package app.company.subscriptions

import app.fenrabex.repository.RealmManagerHolder
import net.dorviria.domain.company.CompanyId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class HiringRequirementsHandler(
    override val dispatcher: UseCaseExecutor,
    val hiringRequirementsRepository: RealmManagerHolder
) : ParamUseCase<CompanyId, Unit> {
    /**
     * Each subscription repeats the clearing transaction.
     */
    override fun singleFor(companyId: CompanyId): Single<Unit> =
        Single.create(HiringRequirementsLoadSubscriber(
                this,
                companyId
            )).subscribeOn(Schedulers.io())
}
