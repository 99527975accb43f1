/*
 * Saves a chosen exchange date through ContactDateRepository on the IO scheduler, wrapped as a
 * Single that the UseCaseExecutor exposed as executor runs.
 */
package app.image2

import app.cardscan.photo.ContactDateRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import java.util.Date
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ExchangeDateUseCase(
    override val dispatcher: UseCaseExecutor,
    private val repository: ContactDateRepository
) : ParamUseCase<Date, Unit> {

    /**
     * Stores the given date as the exchange date.
     */
    override fun buildSingle(arg: Date): Single<Unit> {
        // fromCallable defers repository.set until subscription, so building the Single alone
        // writes nothing.
        return Single.fromCallable({
            repository.set(arg)
        }).subscribeOn(Schedulers.io())
    }

    override val executor: UseCaseExecutor get() = dispatcher
}
