/*
 * Wraps ApplicationFlagCallable, handed this use case, in a Single that runs it again on each
 * subscription on the RxJava IO scheduler.
 */
package app.company2

import app.flag.ApplicationFlagRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ApplicationFlagUpdater(
    override val dispatcher: UseCaseExecutor,
    val applicationFlagRepository: ApplicationFlagRepository,
) : SingleUseCase<Unit> {
    override fun single(): Single<Unit> = Single.fromCallable(ApplicationFlagCallable(this))
        .subscribeOn(Schedulers.io())
}
