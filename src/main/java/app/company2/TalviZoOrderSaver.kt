/*
 * Stores the chosen company search sort order in preferences. The write is deferred inside
 * fromCallable, so nothing is saved before subscription, and every subscription writes again.
 */
package app.company2

import talvizo.TalviZoOrder
import app.companylist.PreferencesHolder
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class TalviZoOrderSaver(
    override val dispatcher: UseCaseExecutor,
    internal val repository: PreferencesHolder,
) : ParamUseCase<TalviZoOrder, Unit> {

    override fun singleFor(sortOrder: TalviZoOrder): Single<Unit> {
        return Single.fromCallable { repository.companySearchSortOrder = sortOrder }
    }
}
