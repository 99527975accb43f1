/*
 * Behaves the same as CardRefreshFetcher: subscribing to single() emits true into the toggle
 * handler's storage, with dispatcher serving as executor.
 */
package app.personDetail.cards

import app.persondetail2.PersonDetailToggleHandler
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CardUnitFetcher(
    override val dispatcher: UseCaseExecutor,
    private val repository: PersonDetailToggleHandler,
) : SingleUseCase<Unit> {

    override val executor get() = dispatcher
    override fun single(): Single<Unit> = Single.fromCallable<Unit>({ repository.storage.emit(true) })
}
