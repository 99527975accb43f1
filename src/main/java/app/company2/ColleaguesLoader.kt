/*
 * Loads a company's colleagues only when a company id is present. A callable built around this
 * loader yields an optional CompanyId: None completes with Unit at once, and Some delegates to the
 * syncer's Single for that id.
 */
package app.company2

import employee.cache.EmployeeDataSources
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId
import option.NoneOption
import option.Option
import option.SomeOption
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.schedulers.Schedulers

class ColleaguesLoader(
    override val dispatcher: UseCaseExecutor,
    private val loadCompanyPersonsUseCase: CompanyEmployeesSyncer,
    val colleaguesRepository: EmployeeDataSources,
) : SingleUseCase<Unit> {

    /**
     * The getter builds a new chain on every access. subscribeOn(io) makes both the callable and
     * the syncer start run on the IO scheduler instead of the subscribing thread.
     */
    override val single: Single<Unit> get() = Single.fromCallable(ColleaguesLoadCallable(this))
        .flatMap { culture: Option<CompanyId> ->
            when (culture) {
                is NoneOption -> Single.just(Unit)
                is SomeOption -> loadCompanyPersonsUseCase.singleFor(culture.value)
            }
        }
        .subscribeOn(Schedulers.io())
}
