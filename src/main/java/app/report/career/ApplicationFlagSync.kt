/*
 * Use case whose single, when subscribed, marks the event report tooltip as displayed in the
 * application flag repository on the io scheduler.
 */
package app.report.career

import app.flag.ApplicationFlagRepository
import io.reactivex.rxjava3.disposables.Disposable
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ApplicationFlagSync(
    override val dispatcher: UseCaseExecutor,
    val applicationFlagRepository: ApplicationFlagRepository,
) : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor get() = dispatcher
    override fun execute(): Disposable {
        throw NullPointerException()
    }


    /**
     * Each read builds a new Single, so nothing runs until it is subscribed.
     */
    override val single: Single<Unit> get() = Single.fromCallable(ApplicationFlagCallable(this))
        .subscribeOn(Schedulers.io())
}
