/*
 * Runs TagStreamTask for one tag on the io scheduler once subscribed and passes its result through
 * observeOnMainSingle. With no map step, the task must itself yield Unit.
 */
package app.label2

import app.chat.hiring.TagStreamTask
import app.rx.zip.observeOnMainSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.tag.TagId
import tag.TagRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor

internal class TagStreamLoader<T : TagId>(
    override val dispatcher: UseCaseExecutor,
    val repository: TagRepository<T>,
) : ParamUseCase<T, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun load(param: T): Single<Unit> = Single.fromCallable(TagStreamTask(this, param))
        .subscribeOn(Schedulers.io())
        .observeOnMainSingle()
}
