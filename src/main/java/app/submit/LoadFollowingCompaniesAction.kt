/*
 * Runs the repository fetch on the IO scheduler when subscribed, as a Single of Unit.
 */
package app.submit

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.IncrementRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class LoadFollowingCompaniesAction(
    override val dispatcher: UseCaseExecutor,
    private val repository: IncrementRepository,
) : SingleUseCase<Unit> {

    override fun buildSingle(): Single<Unit> {
        // An exception thrown by fetch is delivered as the Single's error.
        return Single.fromCallable {
            repository.fetch()
        }.subscribeOn(Schedulers.io())
    }
}
