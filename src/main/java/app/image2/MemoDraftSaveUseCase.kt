/*
 * Builds a Single that removes the given memo draft from the draft store on the IO scheduler,
 * through RemoveMemoDraftCallable, each time it is subscribed.
 */
package app.image2

import app.cardscan.photo.MemoDraftStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.memo.MemoDraft
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class MemoDraftSaveUseCase(
    override val dispatcher: UseCaseExecutor,
    val repository: MemoDraftStore
) : ParamUseCase<MemoDraft, Unit> {

    override fun singleFor(memoDraft: MemoDraft): Single<Unit> {
        // fromCallable defers the removal until subscription, so calling singleFor by itself
        // changes nothing.
        return Single.fromCallable(RemoveMemoDraftCallable(this, memoDraft))
            .subscribeOn(Schedulers.io())
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
