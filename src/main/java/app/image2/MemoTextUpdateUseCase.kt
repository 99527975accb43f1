/*
 * Replaces the text of one memo draft, chosen by index, through UpdateMemoTextTask on the IO
 * scheduler. The task reaches MemoDraftStore through this use case's repository property, so that
 * property must stay visible to it.
 */
package app.image2

import app.cardscan.photo.MemoDraftStore
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class MemoTextUpdateUseCase(
    override val dispatcher: UseCaseExecutor,
    val repository: MemoDraftStore
) : TwoParamUseCase<Int, String, Unit> {

    override fun buildSingle(param0: Int, text: String): Single<Unit> = Single.fromCallable(UpdateMemoTextTask(this, param0, text)).subscribeOn(Schedulers.io())

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
