/*
 * A SingleUseCase that runs an ApplicationFlagEmitter, built around this use case, through
 * Single.fromCallable on the IO scheduler.
 */
package app.profile

import app.flag.ApplicationFlagRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class ApplicationFlagSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    val applicationFlagRepository: ApplicationFlagRepository
) : SingleUseCase<Unit> {

    /**
     * Each read of single builds a new emitter, and nothing runs until the Single is subscribed.
     */
    override val single: Single<Unit> get() {
        return ApplicationFlagEmitter(this)
            .let { Single.fromCallable(it) }
            .subscribeOn(Schedulers.io())
    }

}
