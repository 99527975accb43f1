/*
 * Runs the counter reload repository's fetch on the IO scheduler when subscribed, as a Single of
 * Unit.
 */
package app.submit

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.CounterReloadRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class LoadFollowingUsersAction(
    override val dispatcher: UseCaseExecutor,
    @JvmField val repository: CounterReloadRepository,
) : SingleUseCase<Unit> {

    override fun buildSingle(): Single<Unit> {
        // An exception thrown by fetch reaches subscribers as the Single's error.
        return Single.fromCallable {
            repository.fetch()
        }.subscribeOn(Schedulers.io())
    }
}
