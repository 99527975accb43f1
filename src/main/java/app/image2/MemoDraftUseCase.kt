/*
 * Hands a memo draft to MemoDraftTask together with this use case; the callable runs on the io
 * scheduler once the returned Single is subscribed.
 */
package app.image2

import app.cardscan.photo.MemoDraftStoreAdapter
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import net.dorviria.domain.memo.MemoDraft

class MemoDraftUseCase(
    override val dispatcher: UseCaseExecutor,
    val repository: MemoDraftStoreAdapter,
) : ParamUseCase<MemoDraft, Unit>
{

    override fun buildSingle(arg: MemoDraft): Single<Unit>
    {
        val task = MemoDraftTask(this, arg)
        return Single.fromCallable(task)
            .subscribeOn(Schedulers.io())
    }
}
